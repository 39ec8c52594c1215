/*
 * Opens the activity's linkUrl when a dialog button is pressed. The button index is ignored, and
 * the URL is read at click time, not at construction.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.galmezo.dradefen.activity.MainActivity;
import com.galmezo.dradefen.util.UeSaveUtils;

public final class OpenLinkDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public OpenLinkDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UeSaveUtils.openUrl(activity, activity.linkUrl);
    }
}
