/*
 * On show, finds the Material bottom sheet container inside the dialog and sets its behavior to
 * expanded, so the sheet opens fully instead of stopping at its peek height.
 */
package app.task;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens a bottom sheet fully as soon as it shows.
 */
public final class ExpandBottomSheetListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialog) {
        View sheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
