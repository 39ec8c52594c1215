/*
 * Resets onboarding state whenever the pager lands on a page: it stops polling, clears
 * promptShown, updates the dots, then shows the step.
 */
package app.ui.listener;

import androidx.viewpager2.widget.ViewPager2;

import com.galmezo.dradefen.activity.ShizukuOnboardingActivity;

public final class OnboardingPageListener extends ViewPager2.OnPageChangeCallback {

    public final ShizukuOnboardingActivity activity;

    public OnboardingPageListener(ShizukuOnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int pos) {
        ShizukuOnboardingActivity onboardingActivity = this.activity;

        onboardingActivity.polling = false;
        onboardingActivity.handler.removeCallbacks(onboardingActivity.pollTask);
        onboardingActivity.promptShown = false;
        onboardingActivity.updateDots(pos);
        // Posted to the pager, so showStep runs on a later pass of the main loop, after this
        // callback returns and after the old poll task has been removed.
        onboardingActivity.viewPager.post(() -> onboardingActivity.showStep(pos));
    }
}
