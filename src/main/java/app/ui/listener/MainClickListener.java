package app.ui.listener;

import android.view.View;

import com.galmezo.dradefen.activity.MainActivity;
import com.galmezo.dradefen.util.UeSaveUtils;

/**
 * Home screen update buttons: action 0 opens the update link, action 1 restarts into a
 * downloaded in-app update.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Every action other than 0 takes the completeUpdate branch, which needs an update that
        // has already been downloaded.
        if (action == 0) {
            UeSaveUtils.openUrl(activity, activity.linkUrl);
        } else {
            activity.appUpdateManager.completeUpdate();
        }
    }
}
