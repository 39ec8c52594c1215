package app.engagement;

import android.content.DialogInterface;

import com.vungle.ads.internal.presenter.NativeAdPresenter;

/**
 * Mode 0 expects target to be a DismissibleDialogHolder; any other mode expects a
 * NativeAdPresenter.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object target;

    public DismissListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                ((DismissibleDialogHolder) this.target).dismiss();
                return;
            default:
                NativeAdPresenter.b((NativeAdPresenter) this.target, dialogInterface);
                return;
        }
    }
}
