/*
 * Confirms a download from a dialog: with an active or connecting network it closes the dialog,
 * applies the activity's current remote config, then passes a BackgroundTask to that config's
 * fetchThenRun. When offline, the dialog stays open and a short toast appears, so the user can
 * press again.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import app.dradefen.tasks.BackgroundTask;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.activity.MainActivity;
import com.galmezo.dradefen.util.RemoteConfig;

public final class DownloadConfirmListener implements View.OnClickListener {

    public final MainActivity activity;

    public final AlertDialog dialog;

    public DownloadConfirmListener(MainActivity mainActivity, AlertDialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = activity;
        // "connectivity" is the connectivity service name; getActiveNetworkInfo gives null when
        // there is no default network, and the check below treats that as offline.
        NetworkInfo networkInfo = ((ConnectivityManager) mainActivity.getSystemService("connectivity")).getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            dialog.dismiss();

            RemoteConfig remoteConfig = RemoteConfig.getInstance(mainActivity);
            mainActivity.applyRemoteConfig(remoteConfig.config);

            remoteConfig.fetchThenRun(new BackgroundTask(5, mainActivity, remoteConfig));
        } else {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.network_unavailable_message), Toast.LENGTH_SHORT).show();
        }
    }
}
