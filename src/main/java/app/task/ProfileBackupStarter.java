/*
 * Starts one profile check. If the fragment is still attached, it runs a ProfileBackupRunnable on
 * a new single-thread executor, passing itself as parent and the first entry of actions as the
 * runnable to repost. The check's result reaches the UI through FpsUnlockedRunnable on the given
 * handler.
 */
package app.task;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProfileBackupStarter implements Runnable {
    public final String backupPath;
    public final Handler handler;
    /**
     * Only index 0 is read, so the array must have at least one element or run throws.
     */
    public final Runnable[] actions;
    public final FpsUnlockerFragment fragment;
    public final String gamePackage;
    public final LinearLayout stepContainer;
    public final long startTime;
    public final TextView statusText;
    public final MaterialButton button;

    public ProfileBackupStarter(FpsUnlockerFragment fragment, Runnable[] actions, String backupPath, long startTime, Handler handler, String gamePackage, LinearLayout stepContainer, TextView statusText, MaterialButton button) {
        this.fragment = fragment;
        this.actions = actions;
        this.backupPath = backupPath;
        this.startTime = startTime;
        this.handler = handler;
        this.gamePackage = gamePackage;
        this.stepContainer = stepContainer;
        this.statusText = statusText;
        this.button = button;
    }

    @Override
    public final void run() {
        // A detached fragment starts no check, which ends the polling cycle.
        if (!this.fragment.isAdded()) {
            return;
        }
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ProfileBackupRunnable(this, this.backupPath, this.startTime, this.handler, this.gamePackage, this.stepContainer, this.statusText, this.button, this.actions[0]));
        // shutdown lets the queued check finish and then ends the executor's thread, so no idle
        // thread is left after each start.
        executor.shutdown();
    }
}
