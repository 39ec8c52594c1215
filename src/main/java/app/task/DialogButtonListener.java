/*
 * Handles clicks on the buttons of a dialog shown by FpsUnlockerFragment, with the action chosen
 * by the mode fixed at construction. Each branch dismisses the dialog first and then hands off to
 * the fragment. Mode 0 starts a game data sync and mode 1 restarts the app at MainActivity. Mode 2
 * and any unknown mode open the same link, and mode 3 passes the Shizuku package name to the
 * fragment's launchGame.
 */
package app.task;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galmezo.dradefen.activity.MainActivity;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import com.safedk.android.utils.Logger;

public final class DialogButtonListener implements View.OnClickListener {
  public final int mode;
  public final FpsUnlockerFragment fragment;
  public final Dialog dialog;

  public DialogButtonListener(FpsUnlockerFragment fragment, Dialog dialog, int mode) {
    this.mode = mode;
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
      switch (mode) {
        case 0:
            final FpsUnlockerFragment syncFragment = fragment;
            dialog.dismiss();
            syncFragment.startGameDataSync();
            break;
        case 1:
            final Fragment fpsProfileFragment = fragment;
            dialog.dismiss();
            // The fragment may already be detached when the click arrives, and requireContext and
            // requireActivity would throw then, so the restart is skipped instead.
            if (fpsProfileFragment.isAdded()) {
              startActivityLogged(fpsProfileFragment, new Intent(fpsProfileFragment.requireContext(), MainActivity.class));
              // This runs after startActivity has queued MainActivity. finishAffinity then closes
              // this activity and those below it in the task that share its affinity, so the fresh
              // MainActivity is left on top.
              fpsProfileFragment.requireActivity().finishAffinity();
            }
          break;
        case 2:
            final FpsUnlockerFragment linkFragment = fragment;
            dialog.dismiss();
            linkFragment.openLink("https://t.me/example_channel/22");
            break;
        case 3:
            final FpsUnlockerFragment shizukuFragment = fragment;
            dialog.dismiss();
            shizukuFragment.launchGame("moe.shizuku.privileged.api");
            break;
        default:
            final FpsUnlockerFragment linkFragment2 = fragment;
            dialog.dismiss();
            linkFragment2.openLink("https://t.me/example_channel/22");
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
