/*
 * Shows a success dialog for a game package, at most once per fragment manager. showSuccessDialog
 * reposts itself to the main thread when called from another thread, then skips managers that are
 * destroyed, have saved state, already hold the tagged fragment or are recorded in shownManagers.
 * Otherwise it records the manager and shows the fragment in a transaction that runs a
 * DelayedCallback on commit. onCreateDialog inflates the layout and wires the close and run-game
 * buttons to SuccessClickListener with different tags.
 */
package com.galmezo.dradefen.util;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dispatch.DelayedCallback;
import com.galmezo.dradefen.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class SuccessDialogFragment extends DialogFragment {
    // Fragment managers that already have the dialog pending or shown
    public static final Set<FragmentManager> shownManagers =
        Collections.newSetFromMap(new WeakHashMap<FragmentManager, Boolean>());

    public static void showSuccessDialog(FragmentManager fragmentManager, String packageName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper())
                .post(() -> showSuccessDialog(fragmentManager, packageName));
            return;
        }

        // The state-saved check avoids committing after onSaveInstanceState, where show would
        // throw IllegalStateException.
        if (fragmentManager.isDestroyed()
            || fragmentManager.isStateSaved()
            || fragmentManager.findFragmentByTag("activate_success_dialog") != null
            || shownManagers.contains(fragmentManager)) return;

        SuccessDialogFragment fragment = new SuccessDialogFragment();
        Bundle arguments = new Bundle();
        // Stored in the arguments so the package survives fragment recreation.
        arguments.putString("game_package", packageName);
        fragment.setArguments(arguments);

        // Recorded before the commit, so a second call arriving before the fragment can be found
        // by its tag is still rejected.
        shownManagers.add(fragmentManager);

        FragmentTransaction tx = fragmentManager.beginTransaction();
        tx.runOnCommit(new DelayedCallback(fragmentManager, 23));
        fragment.show(tx, "activate_success_dialog");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_activate_success, null, false);
        View closeButton = view.findViewById(R.id.btnClose);
        View launchButton = view.findViewById(R.id.btnRunGame);

        AlertDialog dialog =
            new MaterialAlertDialogBuilder(requireContext()).setView(view).create();
        dialog.setOnShowListener(
            new DialogShowListener(dialog, 0));

        closeButton.setOnClickListener(new SuccessClickListener(this, 0));
        launchButton.setOnClickListener(new SuccessClickListener(this, 1));

        // Lets a back press dismiss the dialog.
        setCancelable(true);
        return dialog;
    }
}
