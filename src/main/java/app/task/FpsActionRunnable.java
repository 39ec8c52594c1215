/*
 * Defers one pak install on FpsUnlockerFragment and forwards the key, value, state and switch to
 * it unchanged. Modes 1 and 2 call installPaksForDevice. Modes 0, 3 and any other value call
 * installPaksViaTree, so the mode only picks between those two methods.
 */
package app.task;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

public final class FpsActionRunnable implements Runnable {
  public final int mode;
  public final FpsUnlockerFragment fragment;
  public final String key;
  public final String value;
  public final int state;
  public final SwitchCompat switchView;

  /**
   * The parameter order differs from the field order, with mode last; callers must match this
   * signature and not the field layout.
   */
  public FpsActionRunnable(FpsUnlockerFragment fragment, String key, String value, int state, SwitchCompat switchView, int mode) {
    this.mode = mode;
    this.fragment = fragment;
    this.key = key;
    this.value = value;
    this.state = state;
    this.switchView = switchView;
  }

  @Override
  public final void run() {
      switch (mode) {
        case 0:
            fragment.installPaksViaTree(key, value, state, switchView);
            break;
        case 1:
            fragment.installPaksForDevice(key, value, state, switchView);
            break;
        case 2:
            fragment.installPaksForDevice(key, value, state, switchView);
            break;
        case 3:
            fragment.installPaksViaTree(key, value, state, switchView);
            break;
        default:
            fragment.installPaksViaTree(key, value, state, switchView);
            break;
      }
  }
}
