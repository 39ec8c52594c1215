package app.ui.listener;

import app.dradefen.tasks.BackgroundTask;

/**
 * Holds the task that the ad-block check runs once blocking is detected.
 */
public final class ItemHolder {
    /**
     * Set once. Both probe threads share this holder.
     */
    public final BackgroundTask config;

    public ItemHolder(BackgroundTask config) {
        this.config = config;
    }
}
