/*
 * Handles button clicks in the success dialog: mode 0 closes the dialog, and any other mode reads
 * a package name from the fragment's arguments and starts that app's launch activity. The fragment
 * is shared with the dialog that owns the buttons, and every failure on the launch path ends in
 * the same "game unavailable" toast.
 */
package com.galmezo.dradefen.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galmezo.dradefen.R;
import com.safedk.android.utils.Logger;

/**
 * Button click handler for {@link SuccessDialogFragment}: mode 0 dismisses the
 * dialog, any other mode launches the game package passed in the arguments.
 */
public final class SuccessClickListener implements View.OnClickListener{
    /**
     * Since default falls through into case 1, every value other than 0 takes the launch path.
     */
    public final int mode; // 0 dismiss, otherwise go to game
    public final SuccessDialogFragment fragment;

    public SuccessClickListener(SuccessDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                fragment.dismissAllowingStateLoss();
                break;
            }
            default:
            case 1: {
                // requireContext throws when the fragment is detached, so clicks that arrive after
                // detaching do nothing.
                if (fragment.isAdded()) {
                    String target = null;
                    if (fragment.getArguments() != null) {
                        target = fragment.getArguments().getString("game_package");
                    }
                    // A missing or empty package name shows the toast without querying
                    // PackageManager.
                    if (target == null || target.isEmpty()) {
                        Toast.makeText(fragment.requireContext(),
                                R.string.success_game_unavailable,
                                Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            android.content.pm.PackageManager pm = fragment.requireContext().getPackageManager();
                            // PackageManager returns null when the package is not installed or has
                            // no launcher entry.
                            Intent intent = pm.getLaunchIntentForPackage(target);
                            if (intent == null) {
                                Toast.makeText(fragment.requireContext(),
                                        R.string.success_game_unavailable,
                                        Toast.LENGTH_LONG).show();
                            } else {
                                startActivitySafely(fragment, intent);
                                // Dismissal comes after the start call, so if startActivity
                                // throws, the dialog stays open and the catch shows the toast.
                                fragment.dismissAllowingStateLoss();
                            }
                        } catch (ActivityNotFoundException | SecurityException e) {
                            Toast.makeText(fragment.requireContext(),
                                    R.string.success_game_unavailable,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Writes a debug log line, then delegates to Fragment.startActivity, skipping a null intent
     * without error.
     */
    public static void startActivitySafely(Fragment fragment,Intent intent){Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");if(!(intent == null)){fragment.startActivity(intent);}}
}
