package app.task;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

public final class FpsUnlockerActionRunnable implements Runnable {
    public final int mode;
    public final FpsUnlockerFragment fragment;
    public final FpsToggleController controller;
    public final TextView textView;
    public final SwitchCompat switchView;
    
    public FpsUnlockerActionRunnable(final FpsUnlockerFragment fragment, final FpsToggleController controller, final TextView status, final SwitchCompat sw, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.controller = controller;
        this.textView = status;
        this.switchView = sw;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.fragment.toggleNoRecoil(this.controller, this.textView, this.switchView);
                break;
            }
            case 1: {
                final FpsToggleController source = this.controller;
                final FpsUnlockerFragment fragment = this.fragment;
                if (!source.tutorialUrl.isEmpty()) {
                    final FpsUnlockerActionRunnable run = new FpsUnlockerActionRunnable(fragment, source, this.textView, this.switchView, 2);
                    final AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).create();
                    final View inflate = fragment.getLayoutInflater().inflate(R.layout.dialog_nr_howto, null);
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    dialog.setView(inflate);
                    inflate.findViewById(R.id.btn_howto_tutorial).setOnClickListener(new FpsUnlockerClickListener(fragment, source, 0));
                    inflate.findViewById(R.id.btn_howto_continue).setOnClickListener(new ActionClickListener(0, dialog, run));
                    dialog.setCancelable(true);
                    dialog.setOnCancelListener(new CancelListener(this.switchView, 0));
                    dialog.show();
                    break;
                }
                fragment.confirmNoRecoil(source, this.textView, this.switchView);
                break;
            }
            default: {
                this.fragment.confirmNoRecoil(this.controller, this.textView, this.switchView);
                break;
            }
        }
    }
}
