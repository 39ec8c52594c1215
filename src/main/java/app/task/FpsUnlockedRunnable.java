/*
 * Runs on the handler after each profile check and decides the next step. On success it
 * force-stops the game package, hides the step container, restyles the status text, shows the
 * button and toasts that FPS is unlocked. Without success it force-stops and shows an error once
 * elapsed reaches 60000 ms, or otherwise reposts next after one second. A ShellException in either
 * path shows the shizuku-offline toast instead.
 */
package app.task;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util2.GameUtils;
import app.dradefen.tasks.ShellException;

import com.google.android.material.button.MaterialButton;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

public final class FpsUnlockedRunnable implements Runnable {
    public final String gamePackage;
    public final MaterialButton button;
    public final Handler handler;
    public final Runnable next;
    public final ProfileBackupStarter parent;
    public final LinearLayout stepContainer;
    public final long elapsed;
    public final boolean success;
    public final TextView statusText;

    public FpsUnlockedRunnable(ProfileBackupStarter parent, boolean success, String gamePackage, LinearLayout stepContainer, TextView statusText, MaterialButton button, long elapsed, Handler handler, Runnable next) {
        this.parent = parent;
        this.success = success;
        this.gamePackage = gamePackage;
        this.stepContainer = stepContainer;
        this.statusText = statusText;
        this.button = button;
        this.elapsed = elapsed;
        this.handler = handler;
        this.next = next;
    }

    @Override
    public final void run() {
        FpsUnlockerFragment fpsUnlockerFragment = this.parent.fragment;
        // Checked first, because requireContext and getString below need an attached fragment; a
        // detached fragment also stops the retry loop.
        if (!fpsUnlockerFragment.isAdded()) {
            return;
        }
        if (this.success) {
            try {
                // The force-stop runs before the UI updates; if it throws, those updates are
                // skipped and only the offline toast appears.
                fpsUnlockerFragment.shellSession.runCommand("am force-stop " + gamePackage);
                stepContainer.setVisibility(View.GONE);
                statusText.setBackgroundResource(R.drawable.bg_step_badge);
                this.button.setVisibility(View.VISIBLE);
                Toast.makeText(fpsUnlockerFragment.requireContext(), fpsUnlockerFragment.getString(R.string.fps_unlocked), Toast.LENGTH_SHORT).show();
                return;
            } catch (ShellException unused) {
                GameUtils.showToast(fpsUnlockerFragment, R.string.shizuku_offline, fpsUnlockerFragment.requireContext(), 0);
                return;
            }
        }
        try {
            // Give up after a minute without the expected profile content
            if (this.elapsed >= 60000) {
                // For example, elapsed 60500 ms gives up here, while 59000 ms falls through and
                // schedules another check.
                fpsUnlockerFragment.shellSession.runCommand("am force-stop " + gamePackage);
                Toast.makeText(fpsUnlockerFragment.requireContext(), fpsUnlockerFragment.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                return;
            }
            // next is the first entry of the starter's actions array, so whatever loop the caller
            // put there runs again after one second.
            handler.postDelayed(next, 1000L);
        } catch (ShellException unused2) {
            GameUtils.showToast(fpsUnlockerFragment, R.string.shizuku_offline, fpsUnlockerFragment.requireContext(), 0);
        }
    }
}
