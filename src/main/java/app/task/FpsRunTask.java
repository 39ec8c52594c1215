package app.task;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

/**
 * Runs an FPS screen action after its ad, as long as the screen is still there.
 */
public final class FpsRunTask implements Runnable {
    public final FpsUnlockerFragment fragment;
    public final Runnable action;
    public final int kind;

    public FpsRunTask(FpsUnlockerFragment fragment, Runnable action, int kind) {
        this.fragment = fragment;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            action.run();
        }
    }
}
