package com.galmezo.dradefen.util;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galmezo.dradefen.R;

/**
 * On show, removes the dim and makes the window background transparent for an
 * alert dialog (mode 0), or makes the bottom sheet container transparent
 * for a bottom sheet dialog (any other mode).
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Any value other than 0 takes the bottom sheet branch, where the dialog must be a
     * BottomSheetDialog or the cast throws.
     */
    public final int mode; // 0 alert dialog, otherwise bottom sheet dialog
    public final AppCompatDialog dialog;

    public DialogShowListener(AppCompatDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        switch (mode) {
            case 0: {
                AlertDialog alert = (AlertDialog) dialog;
                // The window can be null when the dialog has no window attached.
                Window window = alert.getWindow();
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                break;
            }
            default:
            case 1: {
                BottomSheetDialog bsDialog = (BottomSheetDialog) dialog;
                // Clearing the sheet container's background lets the content view's own background
                // show through.
                FrameLayout bottomSheet = bsDialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        }
    }
}
