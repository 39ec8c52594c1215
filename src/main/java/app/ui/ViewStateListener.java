/*
 * Keeps an AnimatedView's fully-visible flag in step with its animator, invalidating the drawable
 * only when that flag flips.
 */
package app.ui;

import app.encode.AnimationCallback;

public final class ViewStateListener implements AnimationCallback {

    public final AnimatedView target;

    public ViewStateListener(AnimatedView view) {
        this.target = view;
    }

    @Override
    public void syncVisibility() {
        AnimatedView view = this.target;
        // Exact comparison: progress 0.999f counts as not fully visible.
        boolean fullyVisible = view.animator.getProgress() == 1.0f;
        // Redraw only when the fully-visible state changes
        if (fullyVisible != view.fullyVisible) {
            view.fullyVisible = fullyVisible;
            view.drawable.invalidateSelf();
        }
    }
}
