package app.task;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Handler;

import com.galmezo.dradefen.fragment.SensitivityFragment;
import com.galmezo.dradefen.view.CircularSpinnerView;

public final class SensitivityDismissListener implements DialogInterface.OnDismissListener {
    public final SensitivityFragment fragment;
    public final CircularSpinnerView spinner;
    public final Runnable[] dismissCallbacks;
    public final Handler handler;

    public SensitivityDismissListener(final SensitivityFragment fragment, final CircularSpinnerView spinner, final Runnable[] dismissCallbacks, final Handler handler) {
        this.fragment = fragment;
        this.spinner = spinner;
        this.dismissCallbacks = dismissCallbacks;
        this.handler = handler;
    }
    
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final SensitivityFragment fragment = this.fragment;
        final CircularSpinnerView spinner = this.spinner;
        final Runnable[] dismissCallbacks = this.dismissCallbacks;
        final Handler handler = this.handler;
        final ValueAnimator animator = spinner.animator;
        if (animator != null) {
            animator.cancel();
            spinner.animator = null;
        }
        spinner.setVisibility(8);
        final Runnable runnable = dismissCallbacks[0];
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        fragment.dialog = null;
    }
}
