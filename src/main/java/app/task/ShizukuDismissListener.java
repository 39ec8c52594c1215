/*
 * Click handler that dismisses the given dialog. Every mode value, including any outside 0 to 10,
 * ends in dismiss; the default branch also reads ShizukuOnboardingActivity.requestCode before
 * dismissing.
 */
package app.task;

import android.app.Dialog;
import android.view.View;

import com.galmezo.dradefen.activity.ShizukuOnboardingActivity;

public final class ShizukuDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public ShizukuDismissListener(Dialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is read once and every branch calls dismiss on it, so a null dialog would
        // throw whatever the mode.
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            case 9:
                dialog.dismiss();
                return;
            case 10:
                dialog.dismiss();
                return;
            default:
                // Reading requestCode is the only difference between this branch and the numbered
                // ones.
                int requestCode = ShizukuOnboardingActivity.requestCode;
                dialog.dismiss();
                return;
        }
    }
}
