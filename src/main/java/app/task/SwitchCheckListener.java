package app.task;

import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.galmezo.dradefen.FloatingWindowService;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import device.DeviceChecker;

/**
 * Checked-change listener for the FPS screen's switches, chosen by mode 0 to 2.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final int mode;
  public final Object target;

  public SwitchCheckListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z5) {
      switch (mode) {
        case 0:
            final FpsUnlockerFragment fpsUnlockerFragment = (FpsUnlockerFragment) target;
            if (z5) {
              fpsUnlockerFragment.showRewardDialog(new FpsTask(fpsUnlockerFragment, 20));
            }
          break;
        case 1:
            final FpsUnlockerFragment fpsUnlockerFragment2 = (FpsUnlockerFragment) target;
            if (z5) {
              fpsUnlockerFragment2.showRewardDialog(new FpsTask(fpsUnlockerFragment2, 18));
            }
          break;
        case 2:
            final FpsUnlockerFragment fpsUnlockerFragment3 = (FpsUnlockerFragment) target;
            compoundButton.isPressed();
            // isPressed() and switchUpdating together make only user taps, not changes set in
            // code, start the overlay flow.
            if (!fpsUnlockerFragment3.switchUpdating && compoundButton.isPressed()) {
              if (z5) {
                fpsUnlockerFragment3.shellSession.getClass();
                // Each unmet prerequisite turns the switch back off and opens its dialog. The
                // reward dialog is reached only when both checks pass.
                if (!DeviceChecker.isShizukuAvailable()) {
                  fpsUnlockerFragment3.setSwitchSilently(fpsUnlockerFragment3.showSeekSwitch, false);
                  fpsUnlockerFragment3.showInstallShizukuDialog();
                } else if (!Settings.canDrawOverlays(fpsUnlockerFragment3.requireContext())) {
                  fpsUnlockerFragment3.setSwitchSilently(fpsUnlockerFragment3.showSeekSwitch, false);
                  fpsUnlockerFragment3.showPermissionDialog();
                } else {
                  fpsUnlockerFragment3.showRewardDialog(new FpsTask(fpsUnlockerFragment3, 17));
                }
              } else {
                // Switching off stops the floating window service directly, with no dialog.
                fpsUnlockerFragment3.requireContext().stopService(new Intent(fpsUnlockerFragment3.requireContext(), FloatingWindowService.class));
              }
            }
          break;
      }
  }
}
