/*
 * Deferred action that, when run with flag true, runs the BackgroundTask held in an ItemHolder's
 * config; with flag false it does nothing.
 */
package app.engagement;

import com.galmezo.dradefen.activity.DradeFenActivity;

import app.ui.listener.ItemHolder;
import app.dradefen.tasks.BackgroundTask;

public final class FlagRunnable implements Runnable {
    public final boolean flag;
    public final Object target;
    public final int kind;

    public FlagRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Sets the same fields as the other constructor, with the flag and target parameters in the
     * opposite order.
     */
    public FlagRunnable(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        int runKind = this.kind;
        boolean enabled = this.flag;
        Object subject = this.target;
        // Every kind, 3 or any other, takes the same path, and target is cast to ItemHolder before
        // the flag is checked, so a wrong target throws either way.
        switch (runKind) {
            case 3:
                BackgroundTask backgroundTask = ((ItemHolder) subject).config;
                int defaultIndex = DradeFenActivity.defaultIndex;
                if (enabled) {
                    backgroundTask.run();
                    return;
                }
                return;
            default:
                BackgroundTask backgroundTask2 = ((ItemHolder) subject).config;
                int defaultIndex2 = DradeFenActivity.defaultIndex;
                if (enabled) {
                    backgroundTask2.run();
                    return;
                }
                return;
        }
    }
}
