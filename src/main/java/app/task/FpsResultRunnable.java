/*
 * Reports the outcome of a finished operation on FpsUnlockerFragment. On success it shows
 * SuccessDialogFragment with the fragment's packageName, and on failure it shows a generic error
 * toast. Both switch branches run the same code, so mode does not change the result.
 */
package app.task;

import android.app.Activity;

import app.util2.GameUtils;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import com.galmezo.dradefen.util.SuccessDialogFragment;

public final class FpsResultRunnable implements Runnable {
  public final int mode;
  public final FpsUnlockerFragment fragment;
  public final boolean success;

  /**
   * failMsg is accepted but not stored, so the failure path always shows message_an_error_occurred
   * whatever text the caller passes.
   */
  public FpsResultRunnable(FpsUnlockerFragment fragment, boolean success, String failMsg, int mode) {
    this.mode = mode;
    this.fragment = fragment;
    this.success = success;
  }

  @Override
  public final void run() {
      switch (mode) {
        case 0:
            final FpsUnlockerFragment fpsProfileFragment = fragment;
            // Once the fragment is detached, getChildFragmentManager and requireContext would
            // throw, so neither outcome is shown.
            if (fpsProfileFragment.isAdded()) {
              if (success) {
                final Activity activity = fpsProfileFragment.getActivity();
                // No dialog is committed onto a finishing or destroyed activity. In that case a
                // success is dropped without any message, while a failure would still toast.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                  SuccessDialogFragment.showSuccessDialog(fpsProfileFragment.getChildFragmentManager(), fpsProfileFragment.packageName);
                }
              } else {
                GameUtils.showToast(fpsProfileFragment, R.string.message_an_error_occurred, fpsProfileFragment.requireContext(), 0);
              }
            }
          break;
        default:
          final FpsUnlockerFragment fpsProfileFragment2 = fragment;
          if (fpsProfileFragment2.isAdded()) {
            if (success) {
              final Activity activity2 = fpsProfileFragment2.getActivity();
              if (activity2 != null && !activity2.isFinishing() && !activity2.isDestroyed()) {
                SuccessDialogFragment.showSuccessDialog(fpsProfileFragment2.getChildFragmentManager(), fpsProfileFragment2.packageName);
              }
            } else {
              GameUtils.showToast(fpsProfileFragment2, R.string.message_an_error_occurred, fpsProfileFragment2.requireContext(), 0);
            }
          }
          break;
      }
  }
}
