/*
 * Confirms deletion of an extra feature. The work is delegated to a DialogActionListener of kind 4
 * built for the feature's key and this dialog, and then the feature's switch is unchecked through
 * setSwitchSilently.
 */
package app.task;

import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import app.engagement.DialogActionListener;

/**
 * Removes an extra feature's file once its delete sheet is confirmed, and turns its switch off.
 */
public final class DeleteConfirmListener implements View.OnClickListener {
    public final FpsUnlockerFragment fragment;
    public final AlertDialog dialog;
    public final ExtraFeature feature;
    public final SwitchCompat switchView;
    public final int kind;

    public DeleteConfirmListener(FpsUnlockerFragment fragment, AlertDialog dialog, ExtraFeature feature, SwitchCompat switchView, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.feature = feature;
        this.switchView = switchView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The delegate is created per click and runs immediately on this thread with the clicked
        // view.
        new DialogActionListener(fragment, feature.key, dialog, 4).onClick(view);
        fragment.setSwitchSilently(switchView, false);
    }
}
