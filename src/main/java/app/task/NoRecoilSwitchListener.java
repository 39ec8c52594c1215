/*
 * Watches one switch on FpsUnlockerFragment. When the switch turns on, it passes an
 * FpsUnlockerActionRunnable in mode 1, carrying the controller, label and switch, to the
 * fragment's showRewardDialog. Turning the switch off triggers nothing from this listener, and any
 * follow-up runs only through that dialog.
 */
package app.task;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

public final class NoRecoilSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final FpsUnlockerFragment fragment;
  public final FpsToggleController controller;
  public final TextView label;
  public final SwitchCompat switchView;

  public NoRecoilSwitchListener(FpsUnlockerFragment fragment, FpsToggleController controller, TextView label, SwitchCompat switchView) {
    this.fragment = fragment;
    this.controller = controller;
    this.label = label;
    this.switchView = switchView;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    if (isChecked) {
      fragment.showRewardDialog(new FpsUnlockerActionRunnable(fragment, controller, label, switchView, 1));
    }
  }
}
