/*
 * Routes checked changes of switches on FpsUnlockerFragment by a mode chosen at construction, and
 * unknown modes do nothing. Modes 0 and 1 pass an FpsTask with code 20 or 18 to showRewardDialog
 * when their switch turns on. Mode 2 reacts only to user presses. Turning it on requires Shizuku
 * and then overlay permission before FpsTask 17 is offered, and turning it off stops
 * FloatingWindowService.
 */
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
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      switch (mode) {
        case 0: {
            final FpsUnlockerFragment fragment = (FpsUnlockerFragment) target;
            if (isChecked) {
              fragment.showRewardDialog(new FpsTask(fragment, 20));
            }
          break;
        }
        case 1: {
            final FpsUnlockerFragment fragment = (FpsUnlockerFragment) target;
            if (isChecked) {
              fragment.showRewardDialog(new FpsTask(fragment, 18));
            }
          break;
        }
        case 2: {
            final FpsUnlockerFragment fragment = (FpsUnlockerFragment) target;
            // switchUpdating and isPressed filter out changes made in code, such as the
            // setSwitchSilently calls below, so resetting the switch does not re-enter this
            // branch.
            if (!fragment.switchUpdating && compoundButton.isPressed()) {
              if (isChecked) {
                // getClass() only forces a null check here, so a null shellSession throws
                // NullPointerException before any availability check runs.
                fragment.shellSession.getClass();
                if (!DeviceChecker.isShizukuAvailable()) {
                  // The switch is put back off before the dialog appears, so it never stays on
                  // while Shizuku is unavailable.
                  fragment.setSwitchSilently(fragment.showSeekSwitch, false);
                  fragment.showInstallShizukuDialog();
                } else if (!Settings.canDrawOverlays(fragment.requireContext())) {
                  fragment.setSwitchSilently(fragment.showSeekSwitch, false);
                  fragment.showPermissionDialog();
                } else {
                  fragment.showRewardDialog(new FpsTask(fragment, 17));
                }
              } else {
                fragment.requireContext().stopService(new Intent(fragment.requireContext(), FloatingWindowService.class));
              }
            }
          break;
        }
      }
  }
}
