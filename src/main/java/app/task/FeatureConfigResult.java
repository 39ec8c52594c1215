package app.task;

import android.widget.TextView;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

/**
 * Ends the feature config fetch on the main thread: kind 1 fills the screen from the fetched body,
 * kind 2 shows the failure message in the offline banner.
 */
public final class FeatureConfigResult implements Runnable {
    public final FpsUnlockerFragment fragment;
    public final String text;
    public final int kind;

    public FeatureConfigResult(FpsUnlockerFragment fragment, String text, int kind) {
        this.fragment = fragment;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!fragment.isAdded() || fragment.getView() == null) {
            return;
        }
        if (kind == 1) {
            fragment.applyFeatureConfig(text);
        } else {
            ((TextView) fragment.offlineBanner.findViewById(R.id.tvOfflineMsg)).setText(text);
        }
    }
}
