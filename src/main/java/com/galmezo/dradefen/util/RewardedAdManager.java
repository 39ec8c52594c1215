package com.galmezo.dradefen.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import adstate.AdShowState;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

/**
 * Singleton for one rewarded ad. The reward callback runs only after both onUserRewarded and
 * onAdHidden have fired, in either order. A display failure runs the fail callback instead.
 */
public final class RewardedAdManager implements MaxRewardedAdListener {

	public static RewardedAdManager m_instance;
	public final RewardedState state = new RewardedState(); // Encapsulated ad state
	public final MaxRewardedAd f_rewardedAd;
	public final Handler m_handler = new Handler (Looper.getMainLooper());

	// Progressive backoff: 2s → 4s → 8s → 16s → 32s → 64s (caps at 64s)
	public int m_retryCount = 0;

	/**
	 * Later calls return the existing instance and ignore the new activity and ad unit.
	 */
	public static RewardedAdManager getInstance (FragmentActivity activity, String adUnit) {
		if (m_instance == null) {
			m_instance = new RewardedAdManager (activity, adUnit);
		}
		return m_instance;
	}

	public RewardedAdManager (Activity activity, String adUnit) {
		this.state.isIdle = true;
		this.f_rewardedAd = MaxRewardedAd.getInstance (adUnit, activity);
		this.f_rewardedAd.setListener (this);
		this.f_rewardedAd.loadAd(); // load ad
	}

	// Gate the ad, returning success/fail callbacks to the caller
	public void showAd (Activity activity, Runnable reward, Runnable notReady, Runnable fail) {
		RewardedState state = this.state;

		// If already showing, block the rewarded
		if (!state.isIdle && !state.adHidden) {
			return;
		}

		if (this.f_rewardedAd == null || !this.f_rewardedAd.isReady()) {
			// Ad not loaded yet
			if (this.f_rewardedAd != null) {
				f_rewardedAd.loadAd(); // retry fetching ad
			}
			m_handler.post (notReady);
			return;
		}

		// Always true after the guard above. This starts a fresh cycle's callbacks and flags.
		if (state.isIdle || state.adHidden) {
			state.rewardCallback = reward;
			state.dismissCallback = fail;
			// Once the previous ad is hidden, a new show is allowed even if its reward never came.
			// That cycle's callbacks are overwritten here.
			state.adHidden = false;
			state.rewardGranted = false;
			state.isIdle = false;
		}

		AdShowState.setShowing ("rewarded", true);
		f_rewardedAd.showAd (activity);
	}

	@Override
	public void onAdDisplayed (MaxAd ad) {
		// nothing to implement
	}

	// Runs the reward callback once the ad is closed and the reward was granted
	@Override
	public void onAdHidden (MaxAd ad) {
		// The showing flag is cleared before any callback is posted.
		AdShowState.setShowing ("rewarded", false);
		this.state.adHidden = true; // prevents reward callback from firing before ad closes

		Runnable cb = null;
		RewardedState state = this.state;
		// If the reward hasn't arrived yet, callbacks stay set and onUserRewarded runs the reward
		// later. A close without a reward never runs the dismiss callback here.
		if (!state.isIdle && state.rewardGranted) {
			cb = state.rewardCallback;
			// Marking idle settles the cycle, so a late duplicate event finds nothing to run.
			state.isIdle = true;
			state.dismissCallback = null;
			state.rewardCallback = null;
		}

		if (cb != null) {
			m_handler.post (cb);
		}
		if (this.f_rewardedAd != null) {
			m_handler.post (f_rewardedAd::loadAd); // preload ad
		}
	}

	// onAdDisplayFailed() is when the rewarded ad fails to show; state has to be cleaned up
	@Override
	public void onAdDisplayFailed (MaxAd maxAd, MaxError error) {
		AdShowState.setShowing ("rewarded", false);
		Runnable cb = null;

		error.getMessage();

		// Only an unsettled cycle still has a dismiss callback to run.
		if (!this.state.isIdle) {
			cb = this.state.dismissCallback;
			this.state.isIdle = true;
			this.state.dismissCallback = null;
			this.state.rewardCallback = null;
		}

		if (this.f_rewardedAd != null) {
			m_handler.post (f_rewardedAd::loadAd); // preload ad
		}
		if (cb != null) {
			m_handler.post (cb);
		}
	}

	@Override
	public void onAdClicked (MaxAd ad) {
		// nothing to implement
	}

	@Override
	public void onAdLoaded (MaxAd ad) {
		m_retryCount = 0;
	}

	@Override
	public void onAdLoadFailed (String adUnitId, MaxError error) {
		error.getMessage();
		error.getCode();
		// Doubling per consecutive failure: 2 s first, 4 s second, capped at 64 s from the sixth.
		long retryDelayMs = (long) Math.min (64 * 1000, Math.pow (2, ++this.m_retryCount) * 1000);

		if (f_rewardedAd != null) {
			m_handler.postDelayed (f_rewardedAd::loadAd, retryDelayMs);
		}
	}

	// The user earned the reward; the callback runs once the ad is also closed
	@Override
	public void onUserRewarded (MaxAd maxAd, MaxReward maxReward) {
		maxReward.getAmount();
		maxReward.getLabel();
		Runnable runnable = null;

		RewardedState state = this.state;
		state.rewardGranted = true; // always set, even if adHidden() hasn't fired yet
		// While the ad is still open, the callback waits for onAdHidden.
		if (!state.isIdle && state.adHidden) {
			runnable = state.rewardCallback;
			state.isIdle = true;
			state.dismissCallback = null;
			state.rewardCallback = null;
		}

		if (runnable != null) {
			m_handler.post (runnable);
		}
	}
}
