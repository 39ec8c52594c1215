package app.task;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

/**
 * Forwards one call whose receiver and two arguments are untyped, so mode decides the casts. Modes
 * 0 and 1 act on an FpsUnlockerFragment. Objects that do not match the mode throw
 * ClassCastException in run().
 */
public final class MultiActionRunnable implements Runnable {
  public final int mode;
  public final boolean flag;
  public final Object target;
  public final Object arg1;
  public final Object arg2;

  public MultiActionRunnable(Object target, Object arg1, Object arg2, boolean flag, int mode) {
    this.mode = mode;
    this.target = target;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.flag = flag;
  }

  /**
   * Sets the same fields as the other constructor; only the parameter order differs.
   */
  public MultiActionRunnable(boolean flag, Object target, Object arg1, Object arg2, int mode) {
    this.mode = mode;
    this.flag = flag;
    this.target = target;
    this.arg1 = arg1;
    this.arg2 = arg2;
  }

  @Override
  public final void run() {
      switch (mode) {
        case 0:
            final FpsUnlockerFragment fpsProfileFragment = (FpsUnlockerFragment) target;
            final View currentView = (View) arg1;
            final SwitchCompat targetSwitch = (SwitchCompat) arg2;
            // The switch changes only while the view is unchanged and no download or processing
            // runs, so a late post cannot overwrite that work's state.
            if (fpsProfileFragment.getView() == currentView && !fpsProfileFragment.downloading && !fpsProfileFragment.processing) {
              fpsProfileFragment.setSwitchSilently(targetSwitch, flag);
            }
          break;
        case 1:
            ((FpsUnlockerFragment) target).startExtraFeature((ExtraFeature) arg1, (SwitchCompat) arg2, flag);
          break;
      }
  }
}
