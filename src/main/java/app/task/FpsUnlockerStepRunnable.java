package app.task;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

public final class FpsUnlockerStepRunnable implements Runnable {
    public final int mode;
    public final FpsRequestCallback callback;
    public final SwitchCompat switchView;
    
    public FpsUnlockerStepRunnable(final FpsRequestCallback callback, final SwitchCompat sw, final int mode) {
        this.mode = mode;
        this.callback = callback;
        this.switchView = sw;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ((FpsUnlockerFragment)this.callback.target).onDownloadError(this.switchView);
                break;
            }
            case 1: {
                FpsUnlockerFragment fragment = (FpsUnlockerFragment) this.callback.target;
                fragment.showDownloadError(this.switchView, R.string.error_server);
                break;
            }
            default: {
                ((FpsUnlockerFragment)this.callback.target).onDownloadError(this.switchView);
                break;
            }
        }
    }
}
