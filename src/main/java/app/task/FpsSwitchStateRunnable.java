package app.task;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

/**
 * Shows an extra feature's installed state once the check is done, unless the screen was rebuilt
 * or is busy meanwhile.
 */
public final class FpsSwitchStateRunnable implements Runnable {
    public final FpsUnlockerFragment fragment;
    public final View view;
    public final SwitchCompat switchView;
    public final boolean installed;
    public final int kind;

    public FpsSwitchStateRunnable(FpsUnlockerFragment fragment, View view, SwitchCompat switchView, boolean installed, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.switchView = switchView;
        this.installed = installed;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs MultiActionRunnable with kind 0 on the calling thread instead of posting it, so the
        // update is done before run returns.
        new MultiActionRunnable(fragment, view, switchView, installed, 0).run();
    }
}
