/*
 * Runs one of three jobs picked by an integer code. The first clears a game's Paks folder off the
 * main thread and posts the outcome back. The second is one tick of a download poll that reports
 * progress and finishes or fails the download, and the third shows a reward dialog once a
 * sensitivity calculation returns. The owner is always the fragment or task the job reports to.
 */
package app.task;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import com.galmezo.dradefen.fragment.SensitivityFragment;

import databinding.SensitivityBinding;
import app.engagement.DialogActionListener;
import app.dradefen.tasks.ShellException;
import device.DeviceChecker;
import app.util2.GameUtils;

import java.io.File;
import java.util.HashMap;

import fendelio.downloader.DownloadService;

/**
 * Runs one of three background or posted jobs, chosen by the action code. The meaning of the Object
 * fields depends on that code.
 */
public final class TaskRunnable implements Runnable {
    public final int action;
    public final Object owner;
    /**
     * Holds the game index for code 0 and the total download size in bytes for code 1. For code 2
     * it is passed unchanged to the DialogTask.
     */
    public final int number;
    public final Object primary;
    public final Object secondary;
    public final Object extra;

    /**
     * The two constructors set the same fields and differ only in parameter order.
     */
    public TaskRunnable(Object owner, int number, Object primary, Object secondary, Object extra, int action) {
        this.action = action;
        this.owner = owner;
        this.number = number;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }

    public TaskRunnable(Object owner, Object primary, Object secondary, int number, Object extra, int action) {
        this.action = action;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.number = number;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Only codes 0, 1 and 2 do anything; any other code returns without work.
        switch (this.action) {
            case 0:
                FpsUnlockerFragment fpsFragment = (FpsUnlockerFragment) this.owner;
                int gameIndex = this.number;
                File paksDir = (File) this.primary;
                Context context = (Context) this.secondary;
                Handler handler = (Handler) this.extra;
                // Stays failed if any step throws, since the catch below swallows the exception.
                // It also stays failed on the direct path when the path exists but is not a
                // directory.
                String result = "failed";
                try {
                    // Up to API 29 without Shizuku, the process check and deletion run in this
                    // process. With Shizuku, or on any newer API, the same work runs as a shell
                    // script through runGameCommand.
                    if (Build.VERSION.SDK_INT <= 29) {
                        // Throws if shellSession is null, and the catch turns that into failed.
                        fpsFragment.shellSession.getClass();
                        if (!DeviceChecker.isShizukuAvailable()) {
                            // A running game is left alone: the result is running and nothing is
                            // deleted.
                            if (FpsUnlockerFragment.isProcessRunning(context, GameUtils.packageName(gameIndex))) {
                                result = "running";
                            } else if (paksDir.exists()) {
                                if (paksDir.isDirectory()) {
                                    FpsUnlockerFragment.deletePaksFolder(paksDir);
                                    result = "deleted";
                                }
                            } else {
                                result = "missing";
                            }
                        } else {
                            // The script takes the package as $1 and the folder as $2. It prints
                            // running if pidof finds the process and exits 1 if pidof fails for
                            // another reason. It refuses a last path part other than Paks and
                            // refuses a symlink, and prints missing if the path is absent. It then
                            // requires a directory whose resolved path equals itself, removes it,
                            // and prints deleted only if the path is gone.
                            result = FpsUnlockerFragment.runGameCommand("120", "if pidof \"$1\" >/dev/null; then printf running; exit 0; else [ \"$?\" -eq 1 ] || exit 1; fi; [ \"${2##*/}\" = Paks ] && [ ! -L \"$2\" ] || exit 1; if [ ! -e \"$2\" ]; then printf missing; exit 0; fi; [ -d \"$2\" ] && [ \"$(readlink -f \"$2\")\" = \"$2\" ] || exit 1; rm -rf -- \"$2\" && [ ! -e \"$2\" ] && printf deleted", GameUtils.packageName(gameIndex), paksDir.getAbsolutePath());
                        }
                    } else {
                        result = FpsUnlockerFragment.runGameCommand("120", "if pidof \"$1\" >/dev/null; then printf running; exit 0; else [ \"$?\" -eq 1 ] || exit 1; fi; [ \"${2##*/}\" = Paks ] && [ ! -L \"$2\" ] || exit 1; if [ ! -e \"$2\" ]; then printf missing; exit 0; fi; [ -d \"$2\" ] && [ \"$(readlink -f \"$2\")\" = \"$2\" ] || exit 1; rm -rf -- \"$2\" && [ ! -e \"$2\" ] && printf deleted", GameUtils.packageName(gameIndex), paksDir.getAbsolutePath());
                    }
                } catch (Exception e) {
                }
                // Copied into an effectively final local so the lambda can capture it; the result
                // is shown on the handler's thread.
                String outcome = result;
                handler.post(() -> fpsFragment.showPaksResult(gameIndex, outcome));
                return;
            case 1:
                PollingTimerTask pollingTimerTask = (PollingTimerTask) this.owner;
                SwitchCompat switchCompat = (SwitchCompat) this.primary;
                String gamePackage = (String) this.secondary;
                String fileName = (String) this.extra;
                FpsUnlockerFragment downloadFragment = pollingTimerTask.fragment;
                // Acts only while this poll is still current: not yet finished, still the
                // fragment's pollTask, and the fragment attached with a view. A stale tick does
                // nothing.
                if (!pollingTimerTask.ticked && downloadFragment.pollTask == pollingTimerTask && downloadFragment.isAdded() && downloadFragment.getView() != null) {
                    DownloadService downloadService = downloadFragment.downloadService;
                    if (downloadService != null) {
                        long bytesDone = downloadService.bytesDone;
                        int totalBytes = this.number;
                        // Computed in long arithmetic before the cast, so 512 of 2048 bytes gives
                        // 25. A zero total gives 0 instead of dividing by zero.
                        int percent = totalBytes != 0 ? (int) ((100 * bytesDone) / totalBytes) : 0;
                        HashMap dataMap = new HashMap();
                        // A fresh map replaces the service's pendingTasks on every tick and is
                        // filled from the service's current fields. State is the attempts count as
                        // text.
                        downloadService.pendingTasks = dataMap;
                        try {
                            dataMap.put("filename", downloadService.pathSuffix);
                            downloadService.pendingTasks.put("progress", downloadService.sizeLabel);
                            downloadService.pendingTasks.put("path", downloadService.downloadDir);
                            downloadService.pendingTasks.put("state", String.valueOf(downloadService.attempts));
                            String downloadResult = downloadService.mimeType;
                            if (downloadResult != null) {
                                downloadService.pendingTasks.put("result", downloadResult);
                            } else {
                                downloadService.pendingTasks.put("result", "Success");
                            }
                            downloadService.pendingTasks.put("err", "none");
                        } catch (Exception e) {
                            downloadService.pendingTasks.put("err", "problem adding valuesto dataMap".concat(e.getMessage()));
                        }
                        HashMap stateMap = downloadService.pendingTasks;
                        Object state;
                        if (stateMap != null) {
                            state = stateMap.get("state");
                        } else {
                            state = null;
                        }
                        if (state != null) {
                            double parsedState;
                            try {
                                // State text that does not parse ends this tick without touching
                                // the progress display.
                                parsedState = Double.parseDouble(state.toString());
                            } catch (NumberFormatException parseError) {
                                return;
                            }
                            int stateCode = (int) parsedState;
                            // Progress is shown on every parsed tick, including the final one.
                            downloadFragment.updateDownloadProgress(percent);
                            // 2 = finished, 4 = failed
                            if (stateCode == 2 || stateCode == 4) {
                                // The poll is marked finished and cancelled, and the fragment's
                                // pending download fields are cleared, before either outcome is
                                // handled, so a later tick cannot act again.
                                pollingTimerTask.ticked = true;
                                pollingTimerTask.cancel();
                                downloadFragment.pollTask = null;
                                downloadFragment.pendingPakName = null;
                                downloadFragment.pendingSwitch = null;
                                if (stateCode == 4) {
                                    downloadFragment.onDownloadError(switchCompat);
                                } else {
                                    try {
                                        downloadFragment.shellSession.getClass();
                                        // With Shizuku, the downloaded file is moved from this
                                        // app's external files folder into the game's Paks folder.
                                        // Without it, finishDownload runs with no move. A
                                        // ShellException from the move is ignored, but any other
                                        // exception reports a download error.
                                        if (DeviceChecker.isShizukuAvailable()) {
                                            String paksPath = "/storage/emulated/0/Android/data/" + gamePackage + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Paks/";
                                            File externalFilesDir = downloadFragment.requireContext().getExternalFilesDir(null);
                                            // getExternalFilesDir can return null when storage is
                                            // unavailable, so the usual path for this package is
                                            // built instead.
                                            if (externalFilesDir == null) {
                                                externalFilesDir = new File("/storage/emulated/0/Android/data/" + downloadFragment.requireContext().getPackageName() + "/files");
                                            }
                                            String absolutePath = new File(externalFilesDir, fileName).getAbsolutePath();
                                            try {
                                                FpsUnlockerFragment.moveWithShell(downloadFragment, absolutePath, paksPath);
                                            } catch (ShellException ignored) {
                                            }
                                        }
                                        downloadFragment.finishDownload(gamePackage, switchCompat);
                                    } catch (Exception finishError) {
                                        downloadFragment.onDownloadError(switchCompat);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 2:
                SensitivityFragment sensitivityFragment = (SensitivityFragment) this.owner;
                SensitivityBinding sensitivityBinding = (SensitivityBinding) this.primary;
                FragmentActivity fragmentActivity = (FragmentActivity) this.secondary;
                com.galmezo.dradefen.util.CoreFeatureStore coreFeatureStore = (com.galmezo.dradefen.util.CoreFeatureStore) this.extra;
                // Runs only if the fragment still has the binding captured when the job was
                // created and the activity is not finishing or destroyed. A recreated view or a
                // closed screen therefore gets no dialog.
                if (sensitivityFragment.binding == sensitivityBinding && !fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
                    // calcRunning is cleared only on this path; when the check above fails it is
                    // left as it was.
                    sensitivityFragment.calcRunning = false;
                    // Built now and handed to the watch button's listener, while the no-thanks
                    // button gets only the dialog.
                    DialogTask dialogTask = new DialogTask(sensitivityFragment, sensitivityBinding, this.number, coreFeatureStore, 0);
                    FragmentActivity hostActivity = sensitivityFragment.requireActivity();
                    Dialog dialog = new Dialog(hostActivity);
                    // Feature 1 is the platform's no-title feature, which must be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setCancelable(true);
                    View rewardView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_reward_ad, null);
                    dialog.setContentView(rewardView);
                    dialog.show();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // Sets a transparent background, full width, wrapped height and 0.65 dim.
                        // From API 31 a blur behind the dialog is added with a 24 px radius, and
                        // the attributes are written back so the blur takes effect.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        window.setLayout(-1, -2);
                        window.setDimAmount(0.65f);
                        if (Build.VERSION.SDK_INT >= 31) {
                            window.addFlags(4);
                            window.getAttributes().setBlurBehindRadius(24);
                            window.setAttributes(window.getAttributes());
                        }
                    }
                    rewardView.findViewById(R.id.btnNoThanks).setOnClickListener(new ShizukuDismissListener(dialog, 10));
                    rewardView.findViewById(R.id.btnWatchAd).setOnClickListener(new DialogActionListener(sensitivityFragment, dialog, dialogTask, 7));
                    return;
                }
                return;
        }
    }
}
