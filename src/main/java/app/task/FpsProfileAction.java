/*
 * Runnable for an accepted confirm sheet that calls startExtraFeature with the feature, its switch
 * and true. It does not check that the fragment is still added; FpsRunTask is the wrapper that
 * adds that check.
 */
package app.task;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

/**
 * Installs an extra feature once its confirm sheet is accepted.
 */
public final class FpsProfileAction implements Runnable {
    public final FpsUnlockerFragment fragment;
    public final ExtraFeature feature;
    public final SwitchCompat switchView;
    public final int kind;

    public FpsProfileAction(FpsUnlockerFragment fragment, ExtraFeature feature, SwitchCompat switchView, int kind) {
        this.fragment = fragment;
        this.feature = feature;
        this.switchView = switchView;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.startExtraFeature(feature, switchView, true);
    }
}
