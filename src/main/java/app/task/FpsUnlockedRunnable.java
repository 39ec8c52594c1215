package app.task;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util2.GameUtils;
import app.dradefen.tasks.ShellException;

import com.google.android.material.button.MaterialButton;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

/**
 * Runs on the handler after a backup check. On success it stops the package and shows the button.
 * Otherwise it retries until the timeout, then stops the package and reports an error.
 */
public final class FpsUnlockedRunnable implements Runnable {
    public final String backupPath;
    public final MaterialButton button;
    public final Handler handler;
    public final Runnable next;
    public final ProfileBackupRunnable2 parent;
    public final LinearLayout stepContainer;
    public final long startTime;
    public final boolean success;
    public final TextView statusText;

    public FpsUnlockedRunnable(ProfileBackupRunnable2 profileBackupRunnable2, boolean success, String str, LinearLayout linearLayout, TextView textView, MaterialButton materialButton, long j, Handler handler, Runnable runnable) {
        this.parent = profileBackupRunnable2;
        this.success = success;
        this.backupPath = str;
        this.stepContainer = linearLayout;
        this.statusText = textView;
        this.button = materialButton;
        // Holds the elapsed milliseconds computed in ProfileBackupRunnable, which is why it is
        // compared directly against 60000.
        this.startTime = j;
        this.handler = handler;
        this.next = runnable;
    }

    @Override
    public final void run() {
        String str = this.backupPath;
        LinearLayout linearLayout = this.stepContainer;
        TextView textView = this.statusText;
        Handler handler = this.handler;
        Runnable runnable = this.next;
        FpsUnlockerFragment fpsUnlockerFragment = this.parent.fragment;
        // The fragment may have been detached while the check ran, and requireContext() would then
        // throw.
        if (!fpsUnlockerFragment.isAdded()) {
            return;
        }
        if (this.success) {
            try {
                // The force-stop comes before any UI change, so a shell failure leaves the step
                // views as they were and shows the offline toast.
                fpsUnlockerFragment.shellSession.runCommand("am force-stop " + str);
                // 8 is View.GONE and 0 is View.VISIBLE. The toast length 0 is Toast.LENGTH_SHORT.
                linearLayout.setVisibility(8);
                textView.setBackgroundResource(R.drawable.bg_step_badge);
                this.button.setVisibility(0);
                Toast.makeText(fpsUnlockerFragment.requireContext(), fpsUnlockerFragment.getString(R.string.fps_unlocked), 0).show();
                return;
            } catch (ShellException unused) {
                GameUtils.showToast(fpsUnlockerFragment, R.string.shizuku_offline, fpsUnlockerFragment.requireContext(), 0);
                return;
            }
        }
        try {
            // Give up after a minute without the expected profile content
            if (this.startTime >= 60000) {
                fpsUnlockerFragment.shellSession.runCommand("am force-stop " + str);
                Toast.makeText(fpsUnlockerFragment.requireContext(), fpsUnlockerFragment.getString(R.string.error_occurred), 0).show();
                return;
            }
            // Reruns the parent's first action one second later.
            handler.postDelayed(runnable, 1000L);
        } catch (ShellException unused2) {
            GameUtils.showToast(fpsUnlockerFragment, R.string.shizuku_offline, fpsUnlockerFragment.requireContext(), 0);
        }
    }
}
