/*
 * Wraps a deferred action as a Runnable whose effect is picked by kind, with first, second and
 * flag as its arguments. For kind 0, run() hands flag to the consumer held in second only while
 * the fragment in first is still added; for other kinds, run() returns without acting.
 */
package app.task;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

public final class DeferredTask implements Runnable {
    // Selects which deferred action run() performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Fixes kind at 0, the only case run() handles.
     */
    public DeferredTask(FpsUnlockerFragment first, FpsUnlockerResultConsumer second, boolean flag) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public DeferredTask(Object first, boolean enable, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = enable;
        this.second = second;
    }

    public DeferredTask(boolean enable, Object first, Object second, int kind) {
        this.kind = kind;
        this.flag = enable;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FpsUnlockerFragment fragment = (FpsUnlockerFragment) this.first;
                FpsUnlockerResultConsumer fpsUnlockerResultConsumer = (FpsUnlockerResultConsumer) this.second;
                // A detached fragment means the consumer is never called, so the result is dropped
                // rather than delivered late.
                if (fragment.isAdded()) {
                    fpsUnlockerResultConsumer.accept(this.flag);
                    return;
                }
                return;
        }
    }
}
