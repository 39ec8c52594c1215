/*
 * Polls file state on a Handler to advance the FPS unlocker walkthrough, reposting itself until a
 * condition is met or a timeout passes. Mode 0 watches step 1: once the profile file has backup
 * markers it marks the step done and calls writeProfileStep; after 60 seconds it shows a timeout
 * and brings back the button; otherwise it checks again in 1 second. Other modes watch step 4:
 * once the profile file is gone it marks step 4 done and starts step 5, restoring from backupPath
 * when that file exists; after 5 minutes it only re-enables the button; otherwise it checks again
 * in 2 seconds.
 */
package app.task;

import android.os.Handler;

import app.engagement.TaskRunnable;
import app.dispatch.DelayedCallback;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FpsStepPoller implements Runnable {
    public final FpsUnlockerFragment fragment;
    public final int mode;
    public final FpsStepViews views;
    public final long startTime;
    public final Handler handler;

    public FpsStepPoller(FpsUnlockerFragment fpsUnlockerFragment, FpsStepViews stepViews, long j, Handler handler, int i) {
        this.mode = i;
        this.fragment = fpsUnlockerFragment;
        this.views = stepViews;
        this.startTime = j;
        this.handler = handler;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Handler handler = this.handler;
        long j = this.startTime;
        FpsStepViews stepViews = this.views;
        FpsUnlockerFragment fpsUnlockerFragment = this.fragment;
        switch (i) {
            case 0:
                // A detached fragment ends polling: no view is touched and nothing is reposted.
                if (!fpsUnlockerFragment.isAdded()) {
                    break;
                } else if (FpsUnlockerFragment.hasBackupMarkers(stepViews.profileFile)) {
                    fpsUnlockerFragment.setStepBadge(stepViews.step1Badge, 3, 1);
                    stepViews.step1Status.setText(fpsUnlockerFragment.getString(R.string.fps_step1_done));
                    stepViews.step1Indicator.setBackgroundColor(fpsUnlockerFragment.getResources().getColor(R.color.success_green));
                    // 8 is View.GONE and 0 is View.VISIBLE, in this method and below.
                    stepViews.step1Button.setVisibility(8);
                    fpsUnlockerFragment.writeProfileStep(stepViews);
                } else if (System.currentTimeMillis() - j >= 60000) {
                    fpsUnlockerFragment.setStepBadge(stepViews.step1Badge, 4, 1);
                    stepViews.step1Status.setText(fpsUnlockerFragment.getString(R.string.fps_step1_timeout));
                    stepViews.step1Button.setEnabled(true);
                    stepViews.step1Button.setVisibility(0);
                } else {
                    // Reposts this same instance, so the mode, views and original startTime carry
                    // over to the next check.
                    handler.postDelayed(this, 1000L);
                }
                break;
            default:
                if (!fpsUnlockerFragment.isAdded()) {
                    break;
                } else if (!stepViews.profileFile.exists()) {
                    stepViews.step4Button.setVisibility(8);
                    fpsUnlockerFragment.setStepBadge(stepViews.step4Badge, 3, 4);
                    stepViews.step4Status.setText(fpsUnlockerFragment.getString(R.string.fps_step4_done));
                    stepViews.step4Indicator.setBackgroundColor(fpsUnlockerFragment.getResources().getColor(R.color.success_green));
                    fpsUnlockerFragment.setStepBadge(stepViews.step5Badge, 2, 5);
                    String backupPath = stepViews.backupPath;
                    // With no backup path, step 5 ends at once with the no-backup message and a
                    // button wired to FpsClickListener mode 4.
                    if (backupPath == null) {
                        fpsUnlockerFragment.setStepBadge(stepViews.step5Badge, 3, 5);
                        stepViews.step5Status.setText(fpsUnlockerFragment.getString(R.string.fps_step5_no_backup));
                        stepViews.step5Button.setVisibility(0);
                        stepViews.step5Button.setOnClickListener(new FpsClickListener(fpsUnlockerFragment, 4));
                    } else {
                        stepViews.step5Status.setText(fpsUnlockerFragment.getString(R.string.fps_step5_running));
                        // Progress is reset to 0% before the restore starts, so a value left from
                        // an earlier run is not shown.
                        stepViews.restoreProgress.setProgress(0);
                        stepViews.restorePercent.setText("0%");
                        stepViews.restoreContainer.setVisibility(0);
                        // Two consumers over the same views, modes 0 and 1: both go to the restore
                        // task, but only mode 1 runs when the backup file is missing.
                        FpsUnlockerResultConsumer fpsUnlockerResultConsumer = new FpsUnlockerResultConsumer(fpsUnlockerFragment, stepViews, 0);
                        FpsUnlockerResultConsumer fpsUnlockerResultConsumer2 = new FpsUnlockerResultConsumer(fpsUnlockerFragment, stepViews, 1);
                        if (backupPath != null && new File(backupPath).exists()) {
                            // A one-element array gives the task a cancel flag it can change and
                            // share with anything else holding the array.
                            boolean[] cancelled = {false};
                            // A new single-thread executor is made for each restore and also
                            // passed into the task.
                            Executor executor = Executors.newSingleThreadExecutor();
                            executor.execute(new TaskRunnable(fpsUnlockerFragment, backupPath, fpsUnlockerResultConsumer, cancelled, executor, fpsUnlockerResultConsumer2, 2));
                        } else {
                            // A missing backup file skips the restore and runs consumer mode 1 on
                            // the UI thread via DelayedCallback mode 6.
                            fpsUnlockerFragment.requireActivity().runOnUiThread(new DelayedCallback(fpsUnlockerResultConsumer2, 6));
                        }
                    }
                } else if (System.currentTimeMillis() - j >= 300000) {
                    stepViews.step4Button.setEnabled(true);
                    stepViews.step4Status.setText(fpsUnlockerFragment.getString(R.string.fps_step4_hint));
                } else {
                    // Rechecks every 2 seconds, so up to about 150 checks fit before the 5-minute
                    // limit.
                    handler.postDelayed(this, 2000L);
                }
                break;
        }
    }
}
