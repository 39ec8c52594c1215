package app.ads;

import androidx.fragment.app.FragmentActivity;

import com.galmezo.dradefen.fragment.SensitivityFragment;
import com.galmezo.dradefen.util.InterstitialAdManager;

import app.dispatch.DelayedCallback;
import app.task.DialogTask;

/**
 * The sensitivity screen's path when no rewarded ad is ready: an interstitial if one shows, then
 * the write either way. A screen gone in the meantime only runs the give-up callback.
 */
public final class InterstitialFallbackTask implements Runnable {
    public final SensitivityFragment fragment;
    public final FragmentActivity activity;
    public final DialogTask task;
    public final DelayedCallback giveUp;
    public final int kind;

    public InterstitialFallbackTask(SensitivityFragment fragment, FragmentActivity activity, DialogTask task, DelayedCallback giveUp, int kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.task = task;
        this.giveUp = giveUp;
        this.kind = kind;
    }

    @Override
    public void run() {
        InterstitialAdManager interstitial = fragment.interstitialAdManager;
        if (!fragment.isAdded()) {
            giveUp.run();
        } else if (interstitial != null) {
            interstitial.showAd(activity, task, task);
        } else {
            task.run();
        }
    }
}
