package com.galmezo.dradefen.util;

/**
 * Mutable fields with no synchronization. All start false or null.
 */
public final class RewardedState {
	public Runnable rewardCallback;
	public Runnable dismissCallback;
	public boolean rewardGranted; // user earned: tracked independently so cleanup timing doesn't matter
	public boolean adHidden; // onAdHidden fired: ad view is closed
	public boolean isIdle; // true when no show cycle is in progress
}
