/*
 * Background check of a profile file. It reads backupPath with "cat" through a shell and counts
 * the check as a success only if both the "[BackUp DeviceProfile]" and "[UserCustom
 * DeviceProfile]" headers appear. It then posts FpsUnlockedRunnable to the handler with that
 * result and the time since startTime, so the UI and shell follow-up run on the handler's thread.
 */
package app.task;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.StringUtils;

import com.google.android.material.button.MaterialButton;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

public final class ProfileBackupRunnable implements Runnable {
    public final String backupPath;
    public final Handler handler;
    public final Runnable next;
    public final ProfileBackupStarter parent;
    public final String gamePackage;
    public final LinearLayout stepContainer;
    public final long startTime;
    public final TextView statusText;
    public final MaterialButton button;

    public ProfileBackupRunnable(ProfileBackupStarter parent, String backupPath, long startTime, Handler handler, String gamePackage, LinearLayout stepContainer, TextView statusText, MaterialButton button, Runnable next) {
        this.parent = parent;
        this.backupPath = backupPath;
        this.startTime = startTime;
        this.handler = handler;
        this.gamePackage = gamePackage;
        this.stepContainer = stepContainer;
        this.statusText = statusText;
        this.button = button;
        this.next = next;
    }

    @Override
    public final void run() {
        boolean hasMarkers;
        String output = FpsUnlockerFragment.runShell(new String[]{"sh", "-c", StringUtils.concatPair("cat ", this.backupPath)});
        // A null output counts as no markers, the same as output missing either header.
        if (output != null && output.contains("[BackUp DeviceProfile]") && output.contains("[UserCustom DeviceProfile]")) {
            hasMarkers = true;
        } else {
            hasMarkers = false;
        }
        // Passes elapsed milliseconds rather than the start time, and the game package later goes to
        // "am force-stop".
        long elapsed = System.currentTimeMillis() - this.startTime;
        // Everything the next step needs, including next for rescheduling, is passed along, since
        // this runnable runs once per check.
        handler.post(new FpsUnlockedRunnable(parent, hasMarkers, gamePackage, stepContainer, statusText, button, elapsed, handler, next));
    }
}
