/*
 * Tears down one shown campaign: dismiss closes the dialog, detaches the container and hides its
 * parent, then runs the callback. The caller assigns dialog and container after construction, and
 * DialogActionListener reads dismissed to ignore late clicks.
 */
package app.engagement;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A shown campaign: its dialog or banner container, and what runs once it is dismissed.
 */
public final class DismissibleDialogHolder {
    public final Object source;
    public Object dialog;
    public Object container;
    public boolean dismissed;

    public DismissibleDialogHolder(Runnable onDismiss) {
        this.source = onDismiss;
    }

    public void dismiss() {
        // Repeated calls return at once, so the callback runs only once.
        if (dismissed) return;
        dismissed = true;
        Dialog d = (Dialog) dialog;
        if (d != null) d.dismiss();
        FrameLayout cv = (FrameLayout) container;
        if (cv != null && cv.getParent() instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) cv.getParent();
            vg.removeView(cv);
            vg.setVisibility(View.GONE);
        }
        ((Runnable) source).run();
    }
}
