package com.galmezo.dradefen.util;

// Runs one of the interstitial manager's actions, selected by opcode.
public final class InterstitialActionRunnable implements Runnable {

	public final int opcode;
	public final InterstitialAdManager manager;

	public InterstitialActionRunnable (InterstitialAdManager mgr, int opcode) {
		this.opcode = opcode;
		this.manager = mgr;
	}

	@Override
	public void run () {
		// Opcodes match what InterstitialAdManager posts: 0 interval, 1 show failed, 2 reload, 3
		// hidden.
		switch (opcode) {
			case 0:
				// Update Interval
				manager.computeMinInterval();
				break;
			case 1:
				// Showing Failed: release throttle and finish with failure
				manager.finishPendingShow (false);
				break;
			case 2:
				// Re-Load
				manager.loadAdIfNeeded();
				break;
			// Any opcode outside 0 to 2 counts as hidden.
			default:
				// Hidden: release throttle and finish with success
				manager.finishPendingShow (true);
				break;
		}
	}
}
