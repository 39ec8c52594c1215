/*
 * Shows one interstitial at a time through a single shared manager, keeping ads a set time apart
 * and retrying failed loads with backoff. showAd runs only on the main thread. It falls back to
 * the fail callback when the activity is not resumed, no ad is ready or the interval has not
 * passed. A started show is held in m_pendingShow until onAdHidden or onAdDisplayFailed posts an
 * InterstitialActionRunnable that calls finishPendingShow. finishPendingShow hands the matching
 * callback to DeferredShowRunnable and queues a reload.
 */
package com.galmezo.dradefen.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import adstate.AdShowState;
import app.messaging.TaggedWrapper;
import pending.PendingShow;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.HashSet;

public final class InterstitialAdManager implements MaxAdListener {

	/**
	 * Created lazily by getInstance, so later calls get the first instance no matter which
	 * activity or adUnit they pass.
	 */
	public static InterstitialAdManager m_instance;

	public final TaggedWrapper m_interstitialAd;
	public final RemoteConfig m_remoteConfig;
	/**
	 * Holds DeferredAction entries that DeferredShowRunnable adds when a callback must wait for
	 * its activity to resume.
	 */
	public final HashSet m_deferredActions = new HashSet();
	public final Handler m_handler = new Handler (Looper.getMainLooper());

	public int m_retryCount = 0;
	public long m_lastShownTime = 0;
	public volatile long m_minIntervalMs = 10000L;
	/**
	 * Non-null from a started show until finishPendingShow clears it; while set, showAd returns
	 * early.
	 */
	public PendingShow m_pendingShow;

	// Guard against a finishing or destroyed Activity
	public static boolean isActivityAlive (Activity activity) {
		return activity != null && !activity.isFinishing() && !activity.isDestroyed();
	}

	public static InterstitialAdManager getInstance (FragmentActivity activity, String adUnit) {
		if (m_instance == null) {
			m_instance = new InterstitialAdManager (activity, adUnit);
		}

		return m_instance;
	}

	public InterstitialAdManager (Activity activity, String adUnit) {
		this.m_remoteConfig = RemoteConfig.getInstance (activity);

		MaxInterstitialAd interstitialAd = new MaxInterstitialAd (adUnit, activity.getApplicationContext());
		interstitialAd.setListener (this);
		this.m_interstitialAd = new TaggedWrapper (interstitialAd, 8);

		// Load minimum interval from RemoteConfig
		m_remoteConfig.fetchThenRun (new InterstitialActionRunnable (this, 0));

		// Starts the first load and applies whatever interval the config already holds, without
		// waiting for the fetch.
		loadAdIfNeeded();
		computeMinInterval();
	}

	// Example: interstitial_min_interval_sec = 120 -> 120_000 ms minimum gap between ad shows
	public void computeMinInterval () {
		String str = (String) this.m_remoteConfig.config.values.get ("interstitial_min_interval_sec");
		// A missing key keeps the 10 second default; for example "-5" gives -5000 ms, which is
		// clamped to 0 and turns throttling off.
		int i = 10;

		if (str != null) {
			// A non-numeric value leaves the previous interval unchanged.
			try {
				i = Integer.parseInt (str);
			} catch (NumberFormatException e) {
				return;
			}
		}

		long j = i * 1000L;

		if (j < 0) {
			j = 0;
		}

		this.m_minIntervalMs = j;
	}

	// Ad request shared by both constructor and retries
	public void loadAdIfNeeded () {
		TaggedWrapper taggedWrapper = this.m_interstitialAd;

		if (!((MaxInterstitialAd) taggedWrapper.target).isReady()) {
			((MaxInterstitialAd) taggedWrapper.target).loadAd();
		}
	}

	public void showAd (Activity activity, Runnable successCallback, Runnable failCallback) {
		// Run the whole method on the main thread
		if (Looper.myLooper() != Looper.getMainLooper()) {
			m_handler.post (() -> showAd (activity, successCallback, failCallback));
			return;
		}

		if (!isActivityAlive (activity)) return;

		// One at a time; the next call is dropped if the previous hasn't finished yet
		if (this.m_pendingShow != null) return;

		computeMinInterval();

		long now = System.currentTimeMillis();
		// Lifecycle state is used when available; otherwise window focus stands in for being
		// resumed.
		boolean isResumed = (activity instanceof LifecycleOwner)
				? ((LifecycleOwner) activity).getLifecycle()
				.getCurrentState()
				.isAtLeast (Lifecycle.State.RESUMED)
				: activity.hasWindowFocus();

		// Not suitable right now -> primes load for next time and switches to fallback action
		if (!isResumed
				|| !((MaxInterstitialAd) this.m_interstitialAd.target).isReady()
				|| now - m_lastShownTime < m_minIntervalMs) {
			// For example, with a 10 s interval and the last show 4 s ago, the fail callback runs
			// and no ad is shown.
			loadAdIfNeeded();

			if (failCallback != null) {
				m_handler.post (new DeferredShowRunnable (this, activity, failCallback));
			}
			return;
		}

		m_pendingShow = new PendingShow (activity, successCallback, failCallback);
		// Set before the show, so the interval counts from each attempt, even one that then fails.
		this.m_lastShownTime = now;
		AdShowState.setShowing ("interstitial", true); // onHidden or failure do the finish callback

		try {
			((MaxInterstitialAd) this.m_interstitialAd.target).showAd (activity);
		}
		catch (IllegalStateException | IllegalArgumentException ex) {
			// Rare exception, prevent app crash
			finishPendingShow (false);
		}
	}

	// Release throttle
	public void finishPendingShow (boolean completed) {
		// The field is cleared before any callback is posted, so a callback can start a new show.
		PendingShow handoff = m_pendingShow;
		this.m_pendingShow = null;
		AdShowState.setShowing ("interstitial", false);

		if (handoff != null) {
			m_handler.post (new InterstitialActionRunnable (this, 2));
			// If the activity is gone, DeferredShowRunnable finds it not alive and drops the
			// callback.
			Activity activity = handoff.activityRef.get();
			Runnable callback = completed ? handoff.successCallback : handoff.failCallback;

			if (callback != null) {
				m_handler.post (new DeferredShowRunnable (this, activity, callback));
			}
		}
	}

	@Override
	public void onAdLoaded (MaxAd maxAd) {
		this.m_retryCount = 0;
	}

	@Override
	public void onAdLoadFailed (String adUnitId, MaxError error) {
		error.getMessage();
		error.getCode();

		// Progressive backoff: 2s → 4s → 8s → 16s → 32s → 64s (caps at 64s)
		long retryDelayMs = (long) Math.min (64 * 1000, Math.pow (2, ++this.m_retryCount) * 1000);
		// Opcode 2 re-runs loadAdIfNeeded; onAdLoaded resets the count, so the next failure waits
		// 2 s again, and from the sixth failure in a row on, the delay stays at 64 s.
		m_handler.postDelayed (new InterstitialActionRunnable (this, 2), retryDelayMs);
	}

	@Override
	public void onAdDisplayed (MaxAd maxAd) {}

	@Override
	public void onAdClicked (MaxAd maxAd) {}

	@Override
	public void onAdHidden (MaxAd maxAd) {
		// Opcode 3 hits the default case and finishes the pending show with the success callback.
		m_handler.post (new InterstitialActionRunnable (this, 3));
	}

	@Override
	public void onAdDisplayFailed (MaxAd maxAd, MaxError error) {
		if (error != null) {
			error.getMessage();
		}

		// Opcode 1 finishes the pending show with the fail callback.
		m_handler.post (new InterstitialActionRunnable (this, 1));
	}
}
