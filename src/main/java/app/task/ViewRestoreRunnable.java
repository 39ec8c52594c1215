/*
 * Handles delayed callbacks on FpsUnlockerFragment that compare a captured view with the
 * fragment's current one, so stale posts do nothing. Mode 0 hides the download progress card. Any
 * other mode clears the processing flag and shows a long game_restore_failed toast.
 */
package app.task;

import android.view.View;
import android.widget.Toast;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

public final class ViewRestoreRunnable implements Runnable {
  public final int mode;
  public final FpsUnlockerFragment fragment;
  public final View view;

  public ViewRestoreRunnable(FpsUnlockerFragment fragment, View view, int mode) {
    this.mode = mode;
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public final void run() {
      switch (mode) {
        case 0:
            final FpsUnlockerFragment fpsProfileFragment = fragment;
            // The card is hidden only while it is still the fragment's current card and no new
            // download has started since this was posted.
            if (fpsProfileFragment.getView() != null && fpsProfileFragment.downloadProgressCard == view && !fpsProfileFragment.downloading) {
              view.setVisibility(View.GONE);
            }
          break;
        default:
          final FpsUnlockerFragment fpsProfileFragment2 = fragment;
          // processing is cleared before the checks, so it resets even when the fragment is
          // detached or its view has been recreated.
          fpsProfileFragment2.processing = false;
          if (fpsProfileFragment2.isAdded() && fpsProfileFragment2.getView() == view) {
            Toast.makeText(fpsProfileFragment2.requireContext(), R.string.game_restore_failed, Toast.LENGTH_LONG).show();
          }
          break;
      }
  }
}
