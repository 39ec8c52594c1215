/*
 * Extends LinearLayout.LayoutParams with a behavior holder, an interpolator and scroll flags,
 * which start as null, null and 0 for callers to set. Every constructor only forwards to its
 * superclass counterpart, so copying from another ScrollLayoutParams does not carry over these
 * three fields.
 */
package app.engine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class ScrollLayoutParams extends LinearLayout.LayoutParams {
    public ResourceHolder behavior;
    public Interpolator interpolator;
    public int scrollFlags;

    public ScrollLayoutParams(int width, int height) {
        super(width, height);
    }

    public ScrollLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ScrollLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public ScrollLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ScrollLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
