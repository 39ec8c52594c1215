/*
 * Runs one FPS screen action for each instance, picking the branch from the code given at
 * construction and working on the fragment's shell session, package name and views. The caller
 * picks the thread: code 8 blocks for five seconds and code 7 waits on the shell, while codes 1
 * and 21 touch the UI. When the launch under code 7 fails, a second task is built with code 1 and
 * sent to the UI thread through runOnMain.
 */
package app.task;

import android.view.View;
import android.widget.Toast;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import device.DeviceChecker;

/**
 * The FPS screen's actions, chosen by code: 1 reports a shell that failed, 7 starts the game
 * through the shell, 8 checks that the game started, 12 and 13 write the sound and water settings
 * (13 needs Shizuku), 14 opens the 120 FPS dialog, 17 the resolution window, and 21 shows the
 * offline banner.
 */
public final class FpsTask implements Runnable {
    public final FpsUnlockerFragment fragment;
    public final int code;

    public FpsTask(FpsUnlockerFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void run() {
        FpsUnlockerFragment f = fragment;
        switch (code) {
            case 1:
                // requireContext throws once the fragment is detached, so the toast is skipped in
                // that case.
                if (f.isAdded()) {
                    Toast.makeText(f.requireContext(), R.string.shizuku_offline, Toast.LENGTH_SHORT).show();
                }
                return;
            case 7:
                try {
                    // monkey sends one launcher event to the package, which opens the game's
                    // launcher activity.
                    f.shellSession.runCommand("monkey -p " + f.packageName + " -c android.intent.category.LAUNCHER 1");
                } catch (Exception e) {
                    new FpsTask(f, 1).runOnMain();
                }
                return;
            case 8:
                try {
                    // Gives the game time to start before the process check; an interrupt ends the
                    // task with no message.
                    Thread.sleep(5000L);
                } catch (InterruptedException e) {
                    return;
                }
                if (!FpsUnlockerFragment.isProcessRunning(f.requireContext(), f.packageName)) {
                    f.postToast(new android.os.Handler(android.os.Looper.getMainLooper()), R.string.game_not_found);
                }
                return;
            case 12:
                f.applyQualitySettings();
                return;
            case 13:
                if (DeviceChecker.isShizukuAvailable()) {
                    f.applyQualitySettings();
                } else {
                    f.showInstallShizukuDialog();
                }
                return;
            case 14:
                if (DeviceChecker.isShizukuAvailable()) {
                    f.showFpsDialog();
                } else {
                    f.showFpsStepsDialog();
                }
                return;
            case 17:
                f.startFloatingWindow();
                return;
            case 21:
                if (f.isAdded()) {
                    f.offlineBanner.setVisibility(View.VISIBLE);
                    f.showRows(false);
                }
                return;
            default:
        }
    }

    /**
     * Posts this task to the activity's UI thread, or drops it when the fragment has no activity;
     * runOnUiThread runs it at once if the caller is already on that thread.
     */
    private void runOnMain() {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(this);
        }
    }
}
