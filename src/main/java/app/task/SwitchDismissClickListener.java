package app.task;

import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final SwitchCompat switchView;

    public SwitchDismissClickListener(final AlertDialog d, final SwitchCompat sw, final int mode) {
        this.mode = mode;
        this.dialog = d;
        this.switchView = sw;
    }
    
    @Override
    public final void onClick(final View view) {
        // mode 0 leaves the switch off, any other mode turns it on
        switch (this.mode) {
            case 0: {
                this.dialog.dismiss();
                this.switchView.setChecked(false);
                break;
            }
            default: {
                this.dialog.dismiss();
                this.switchView.setChecked(true);
                break;
            }
        }
    }
}
