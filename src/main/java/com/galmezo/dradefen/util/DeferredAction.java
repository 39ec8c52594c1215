/*
 * Holds a runnable until an activity reaches the resumed state, then posts it to the manager's
 * handler wrapped in a DeferredShowRunnable. It observes the activity's lifecycle and, when it
 * fires or when the activity is gone or destroyed, removes itself from both the lifecycle and the
 * manager's m_deferredActions.
 */
package com.galmezo.dradefen.util;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

final class DeferredAction implements LifecycleEventObserver {
    public final WeakReference activityRef;
    public final Runnable action;
    public final InterstitialAdManager owner;
    public final Lifecycle lifecycle;

    public DeferredAction(InterstitialAdManager owner, Activity activity, Runnable runnable) {
        this.owner = owner;
        // The activity is held weakly so a waiting observer does not keep a finished activity
        // alive; the cast on the next line throws ClassCastException unless the activity is a
        // LifecycleOwner.
        this.activityRef = new WeakReference(activity);
        this.lifecycle = ((LifecycleOwner) activity).getLifecycle();
        this.action = runnable;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Activity activity = (Activity) this.activityRef.get();
        Lifecycle lifecycle = this.lifecycle;
        InterstitialAdManager ownerManager = this.owner;
        // On ON_DESTROY, a cleared reference or a dead activity, the observer unregisters without
        // running, so the action never touches a gone activity.
        if (!InterstitialAdManager.isActivityAlive(activity) || event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this);
            ownerManager.m_deferredActions.remove(this);
            return;
        }
        // Run the deferred action only once the activity has been resumed
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            lifecycle.removeObserver(this);
            ownerManager.m_deferredActions.remove(this);
            Runnable runnable = this.action;
            if (runnable == null) {
                return;
            }
            // Posting defers the run until after this lifecycle callback has returned.
            ownerManager.m_handler.post(new DeferredShowRunnable(ownerManager, activity, runnable));
        }
    }
}
