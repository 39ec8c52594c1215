package app.task;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.StringUtils;

import com.google.android.material.button.MaterialButton;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

/**
 * Runs on a worker thread. It reads the backup file through a shell and posts the outcome to the
 * handler.
 */
public final class ProfileBackupRunnable implements Runnable {
    public final String backupPath;
    public final Handler handler;
    public final Runnable next;
    public final ProfileBackupRunnable2 parent;
    public final String profileName;
    public final LinearLayout stepContainer;
    public final long startTime;
    public final TextView statusText;
    public final MaterialButton button;

    public ProfileBackupRunnable(ProfileBackupRunnable2 profileBackupRunnable2, String str, long j, Handler handler, String str2, LinearLayout linearLayout, TextView textView, MaterialButton materialButton, Runnable runnable) {
        this.parent = profileBackupRunnable2;
        this.backupPath = str;
        this.startTime = j;
        this.handler = handler;
        this.profileName = str2;
        this.stepContainer = linearLayout;
        this.statusText = textView;
        this.button = materialButton;
        this.next = runnable;
    }

    @Override
    public final void run() {
        boolean hasMarkers;
        // Success needs non-null output containing both section headers. A failed or empty read
        // counts as not ready, not as an error.
        String output = FpsUnlockerFragment.runShell(new String[]{"sh", "-c", StringUtils.concatPair("cat ", this.backupPath)});
        if (output != null && output.contains("[BackUp DeviceProfile]") && output.contains("[UserCustom DeviceProfile]")) {
            hasMarkers = true;
        } else {
            hasMarkers = false;
        }
        // Passes elapsed milliseconds rather than the start time, and the value stored as
        // profileName later goes to "am force-stop".
        long elapsed = System.currentTimeMillis() - this.startTime;
        ProfileBackupRunnable2 profileBackupRunnable2 = this.parent;
        boolean success = hasMarkers;
        String str = this.profileName;
        LinearLayout linearLayout = this.stepContainer;
        TextView textView = this.statusText;
        MaterialButton materialButton = this.button;
        Handler handler = this.handler;
        Runnable runnable = this.next;
        handler.post(new FpsUnlockedRunnable(profileBackupRunnable2, success, str, linearLayout, textView, materialButton, elapsed, handler, runnable));
    }
}
