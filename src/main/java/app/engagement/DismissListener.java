/*
 * Forwards a dialog's dismiss callback to the holder passed in as target, by calling that holder's
 * dismiss.
 */
package app.engagement;

import android.content.DialogInterface;

/**
 * Dismisses the campaign holder when its dialog is dismissed.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object target;

    public DismissListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // mode has no effect here. A target of any other type throws ClassCastException.
        switch (this.mode) {
            default:
                ((DismissibleDialogHolder) this.target).dismiss();
                return;
        }
    }
}
