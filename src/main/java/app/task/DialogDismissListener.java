package app.task;

import android.app.Dialog;
import android.content.DialogInterface;

import com.galmezo.dradefen.fragment.SavEditorFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final SavEditorFragment fragment;
    public final Dialog dialog;

    public DialogDismissListener(SavEditorFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.fragment.dialog == this.dialog) {
            this.fragment.dialog = null;
        }
    }
}
