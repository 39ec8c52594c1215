/*
 * Plays a short reveal on OnboardingStepFragment as a chain of this class with rising modes. Mode
 * 0 scales successBadge to full size over 120 ms. Its end action, mode 1, posts mode 2 on the
 * fragment's mainHandler 900 ms later. Mode 2 then runs the endAction carried through every step.
 */
package app.task;

import com.galmezo.dradefen.fragment.OnboardingStepFragment;

import app.ui.listener.OnboardingDelayedAction;

public final class OnboardingRevealRunnable implements Runnable {
  public final int mode;
  public final OnboardingStepFragment fragment;
  public final OnboardingDelayedAction endAction;

  public OnboardingRevealRunnable(OnboardingStepFragment onboardingStepFragment, OnboardingDelayedAction onboardingDelayedAction, int mode) {
    this.mode = mode;
    this.fragment = onboardingStepFragment;
    this.endAction = onboardingDelayedAction;
  }

  @Override
  public final void run() {
      switch (mode) {
        case 0:
            final OnboardingStepFragment onboardingStepFragment = fragment;
            onboardingStepFragment.successBadge.animate().scaleX(1.0f).scaleY(1.0f).setDuration(120L).withEndAction(new OnboardingRevealRunnable(onboardingStepFragment, endAction, 1)).start();
          break;
        case 1:
            final OnboardingStepFragment onboardingStepFragment2 = fragment;
            onboardingStepFragment2.mainHandler.postDelayed(new OnboardingRevealRunnable(onboardingStepFragment2, endAction, 2), 900L);
          break;
        default:
            // Any mode other than 0 and 1 acts as this last step. The 900 ms delay can outlast the
            // fragment, so endAction is skipped once the fragment is no longer added.
            if (fragment.isAdded()) {
              endAction.run();
            }
          break;
      }
  }
}
