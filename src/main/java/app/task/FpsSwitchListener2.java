package app.task;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

public final class FpsSwitchListener2 implements CompoundButton.OnCheckedChangeListener {
  public final FpsUnlockerFragment fragment;
  public final FpsToggleController controller;
  public final TextView label;
  public final SwitchCompat switchView;

  public FpsSwitchListener2(FpsUnlockerFragment fpsUnlockerFragment, FpsToggleController controller, TextView label, SwitchCompat switchCompat) {
    this.fragment = fpsUnlockerFragment;
    this.controller = controller;
    this.label = label;
    this.switchView = switchCompat;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Only switching on triggers the reward dialog, which then runs FpsUnlockerActionRunnable mode
    // 1. Switching off does nothing here.
    if (isChecked) {
      fragment.showRewardDialog(new FpsUnlockerActionRunnable(fragment, controller, label, switchView, 1));
    }
  }
}
