package app.task;

import androidx.appcompat.widget.SwitchCompat;

import app.util2.GameUtils;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

public final class FpsUnlockerCheckRunnable implements Runnable {
    public final FpsUnlockerFragment fragment;
    public final boolean success;
    public final SwitchCompat switchView;
    public final boolean offline;
    
    public FpsUnlockerCheckRunnable(final FpsUnlockerFragment fragment, final boolean success, final SwitchCompat switchView, final boolean offline) {
        this.fragment = fragment;
        this.success = success;
        this.switchView = switchView;
        this.offline = offline;
    }
    
    @Override
    public final void run() {
        final FpsUnlockerFragment fragment = this.fragment;
        if (!fragment.isAdded()) {
            return;
        }
        if (this.success) {
            fragment.showLaunchDialog();
        }
        else {
            GameUtils.showToast(fragment, this.offline ? R.string.shizuku_offline : R.string.download_error, fragment.requireContext(), 0);
            this.switchView.setChecked(false);
        }
    }
}
