package pending;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * An interstitial show in progress: its activity, held weakly, and the callback for each outcome.
 */
public final class PendingShow {
    /**
     * Held weakly so a pending show does not keep a closed activity alive; get() may return null.
     */
    public final WeakReference<Activity> activityRef;
    public final Runnable successCallback;
    public final Runnable failCallback;

    public PendingShow(Activity activity, Runnable successCallback, Runnable failCallback) {
        this.activityRef = new WeakReference<>(activity);
        this.successCallback = successCallback;
        this.failCallback = failCallback;
    }
}
