/*
 * Shows a restart prompt when an in-app update has finished downloading. Any other install state
 * is ignored.
 */
package app.ui.listener;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.activity.MainActivity;

public final class UpdateSnackbarHelper {

    public final MainActivity activity;

    public UpdateSnackbarHelper(MainActivity activity) {
        this.activity = activity;
    }

    public final void showUpdateSnackbar(InstallState appUpdateInfo) {
        // Install status 11: the downloaded update is ready to be installed
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            // The indefinite snackbar sits on the activity's root content view. It stays until it
            // is dismissed or its Restart action, handled by MainClickListener with code 1, is
            // tapped.
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                    "Update ready. Restart to apply.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Restart", new MainClickListener(activity, 1));
            snackbar.setActionTextColor(activity.getResources().getColor(R.color.colorAccent3));
            snackbar.show();
        }
    }
}
