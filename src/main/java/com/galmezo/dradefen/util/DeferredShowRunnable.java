package com.galmezo.dradefen.util;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

// Runs the action right away if the activity is resumed; otherwise, for lifecycle owners,
// registers a deferred action that runs it later.
public final class DeferredShowRunnable implements Runnable {

	public final InterstitialAdManager manager;
	public final Activity m_activity;
	public final Runnable m_action;

	public DeferredShowRunnable (InterstitialAdManager mgr, Activity act, Runnable action) {
		this.manager = mgr;
		this.m_activity = act;
		this.m_action = action;
	}

	@Override
	public void run () {
		Activity activity = m_activity;

		// A null, finishing or destroyed activity drops the action entirely.
		if (InterstitialAdManager.isActivityAlive (activity)) {
			boolean isResumed;

			if (activity instanceof LifecycleOwner) {
				// Honor lifecycle as the source of truth when available.
				isResumed = ((LifecycleOwner) activity).getLifecycle()
						.getCurrentState()
						.isAtLeast (Lifecycle.State.RESUMED);
			}
			else {
				// Without a lifecycle, window focus stands in for the resumed state.
				isResumed = activity.hasWindowFocus();
			}

			if (isResumed) {
				m_action.run();
				return;
			}

			// An unfocused activity without a lifecycle gets no deferral, so the action never
			// runs.
			if (activity instanceof LifecycleOwner) {
				DeferredAction action =
						new DeferredAction (manager, activity, m_action);
				// Held in the manager's set while the action is registered as a lifecycle
				// observer.
				manager.m_deferredActions.add (action);
				action.lifecycle.addObserver (action);
			}
		}
	}
}
