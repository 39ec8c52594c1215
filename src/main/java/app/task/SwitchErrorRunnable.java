package app.task;

import androidx.appcompat.widget.SwitchCompat;

import app.callback.ResponseCallback;
import app.util2.GameUtils;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

public final class SwitchErrorRunnable implements Runnable {
    public final int mode;
    public final ResponseCallback owner;
    public final SwitchCompat switchView;

    public SwitchErrorRunnable(final ResponseCallback owner, final SwitchCompat sw, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.switchView = sw;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final FpsUnlockerFragment fragment = ((DownloadCallback)this.owner.target).fragment;
                if (fragment.isAdded()) {
                    fragment.hideDownloadProgress(false);
                    this.switchView.setChecked(false);
                    GameUtils.showToast(fragment, R.string.download_error, fragment.requireContext(), 0);
                    break;
                }
                break;
            }
            case 1: {
                final FpsUnlockerFragment fragment = ((DownloadCallback)this.owner.target).fragment;
                if (fragment.isAdded()) {
                    fragment.hideDownloadProgress(false);
                    this.switchView.setChecked(false);
                    GameUtils.showToast(fragment, R.string.error_server, fragment.requireContext(), 0);
                    break;
                }
                break;
            }
            default: {
                final FpsUnlockerFragment fragment = ((DownloadCallback)this.owner.target).fragment;
                if (fragment.isAdded()) {
                    fragment.hideDownloadProgress(false);
                    this.switchView.setChecked(false);
                    GameUtils.showToast(fragment, R.string.download_error, fragment.requireContext(), 0);
                    break;
                }
                break;
            }
        }
    }
}
