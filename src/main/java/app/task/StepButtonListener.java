/*
 * Handles clicks on two setup step buttons of FpsUnlockerFragment, and each click that waits hands
 * off to an FpsStepPoller on a new main-thread Handler. Mode 0 opens the system app-details page
 * for the fragment's packageName, disables step 4 and posts a mode 1 poller after 2 s. Any other
 * mode completes step 1 at once when the profile file already has backup markers. Without the
 * markers it launches the game, disables step 1 and posts a mode 0 poller after 1 s.
 */
package app.task;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import com.safedk.android.utils.Logger;

public final class StepButtonListener implements View.OnClickListener {
  public final int mode;
  public final FpsUnlockerFragment fragment;
  public final FpsStepViews holder;

  public StepButtonListener(FpsUnlockerFragment fpsUnlockerFragment, FpsStepViews holder, int mode) {
    this.mode = mode;
    this.fragment = fpsUnlockerFragment;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
      switch (mode) {
        case 0:
            final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            final FpsUnlockerFragment fpsProfileFragment = fragment;
            // The package: scheme URI with packageName tells the settings screen which app's
            // details page to open.
            intent.setData(Uri.fromParts("package", fpsProfileFragment.packageName, null));
            startActivityLogged(fpsProfileFragment, intent);
            final FpsStepViews stepViews = holder;
            // Disabling the button before posting keeps a second click from starting a second
            // poller while the first is still running.
            stepViews.step4Button.setEnabled(false);
            stepViews.step4Status.setText(fpsProfileFragment.getString(R.string.fps_step4_waiting_clear));
            final Handler uiHandler = new Handler(Looper.getMainLooper());
            // The click time goes to the poller, which can compare it with the current time on
            // each check.
            final long clearStartTime = System.currentTimeMillis();
            uiHandler.postDelayed(new FpsStepPoller(fpsProfileFragment, stepViews, clearStartTime, uiHandler, 1), 2000L);
          break;
        default:
            final FpsStepViews stepViews2 = holder;
            final boolean hasBackup = FpsUnlockerFragment.hasBackupMarkers(stepViews2.profileFile);
            final FpsUnlockerFragment fpsProfileFragment2 = fragment;
            if (hasBackup) {
              fpsProfileFragment2.setStepBadge(stepViews2.step1Badge, 3, 1);
              stepViews2.step1Status.setText(R.string.fps_step1_done);
              stepViews2.step1Indicator.setBackgroundColor(fpsProfileFragment2.getResources().getColor(R.color.success_green));
              // 8 is View.GONE, so the finished step's button is removed from the layout.
              stepViews2.step1Button.setVisibility(8);
              // With the markers already present, no polling is needed and writeProfileStep
              // continues the setup using the same view holder.
              fpsProfileFragment2.writeProfileStep(stepViews2);
            } else {
              stepViews2.step1Button.setEnabled(false);
              stepViews2.step1Status.setText(fpsProfileFragment2.getString(R.string.fps_step1_polling));
              // The game is launched before the poller is posted, so the first check runs about
              // one second after launch.
              fpsProfileFragment2.launchGame(fpsProfileFragment2.packageName);
              final Handler pollHandler = new Handler(Looper.getMainLooper());
              final long startTime = System.currentTimeMillis();
              pollHandler.postDelayed(new FpsStepPoller(fpsProfileFragment2, stepViews2, startTime, pollHandler, 0), 1000L);
            }
          break;
      }
  }

  // Starts the activity through SafeDK's logging hook; a null intent is ignored.
  public static void startActivityLogged(Fragment fragment, Intent intent) {
    // The log line is written before the null check, so it appears even when no activity is
    // started.
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    fragment.startActivity(intent);
  }
}
