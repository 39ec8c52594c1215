/*
 * Click handler for deleting an FPS profile. Without confirm, it passes the feature's key to the
 * fragment's own delete dialog. With confirm, it builds a dialog from the bottom_sheet_delete
 * layout: button b1 closes it through DismissClickListener, and b2 runs DeleteConfirmListener with
 * the fragment, dialog, feature and switch.
 */
package app.task;

import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

public final class FpsDeleteListener implements View.OnClickListener {
    public final boolean confirm;
    public final FpsUnlockerFragment fragment;
    public final ExtraFeature profile;
    public final SwitchCompat switchView;

    public FpsDeleteListener(FpsUnlockerFragment fpsUnlockerFragment, boolean confirm, ExtraFeature extraFeature, SwitchCompat switchCompat) {
        this.fragment = fpsUnlockerFragment;
        this.confirm = confirm;
        this.profile = extraFeature;
        this.switchView = switchCompat;
    }

    @Override
    public final void onClick(View view) {
        FpsUnlockerFragment fpsUnlockerFragment = this.fragment;
        boolean confirm = this.confirm;
        ExtraFeature extraFeature = this.profile;
        SwitchCompat switchCompat = this.switchView;
        if (!confirm) {
            fpsUnlockerFragment.showDeleteDialog(extraFeature.key);
            return;
        }
        // create is called before configuring the window, because getWindow needs the dialog to be
        // built.
        AlertDialog alertDialogCreate = new AlertDialog.Builder(fpsUnlockerFragment.requireContext()).create();
        View viewInflate = fpsUnlockerFragment.getLayoutInflater().inflate(R.layout.bottom_sheet_delete, null);
        // A transparent window background lets the inflated layout's own background show as the
        // dialog's look.
        alertDialogCreate.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialogCreate.setView(viewInflate);
        viewInflate.findViewById(R.id.b1).setOnClickListener(new DismissClickListener(alertDialogCreate, 2));
        // The dialog instance is passed to both button listeners, so each one has the dialog it
        // belongs to.
        viewInflate.findViewById(R.id.b2).setOnClickListener(new DeleteConfirmListener(fpsUnlockerFragment, alertDialogCreate, extraFeature, switchCompat, 0));
        alertDialogCreate.show();
    }
}
