package app.task;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import app.util2.GameUtils;

/**
 * A failed no-recoil download: kind 0 the request failed, 1 the server refused it, 2 the file
 * could not be written. The progress hides and the switch turns off.
 */
public final class DownloadErrorTask implements Runnable {
    public final DownloadCallback owner;
    public final SwitchCompat switchView;
    public final int kind;

    public DownloadErrorTask(DownloadCallback owner, SwitchCompat switchView, int kind) {
        this.owner = owner;
        this.switchView = switchView;
        this.kind = kind;
    }

    @Override
    public void run() {
        FpsUnlockerFragment fragment = owner.fragment;
        if (fragment.isAdded()) {
            fragment.hideDownloadProgress(false);
            switchView.setChecked(false);
            GameUtils.showToast(fragment, kind == 1 ? R.string.error_server : R.string.download_error, fragment.requireContext(), 0);
        }
    }
}
