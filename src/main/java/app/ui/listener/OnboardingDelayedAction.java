/*
 * Runnable that acts on an onboarding page. Mode 0 clears promptShown and moves to the next page,
 * so that page's message can show once; any other mode calls showStep for the stored page. For
 * example, page 2 with mode 0 goes to page 3.
 */
package app.ui.listener;

import com.galmezo.dradefen.activity.ShizukuOnboardingActivity;

public final class OnboardingDelayedAction implements Runnable {

    public final int mode;

    public final ShizukuOnboardingActivity activity;

    public final int page;

    public OnboardingDelayedAction(ShizukuOnboardingActivity shizukuOnboardingActivity, int page, int mode) {
        this.mode = mode;
        this.activity = shizukuOnboardingActivity;
        this.page = page;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int pageIndex = this.page;
        ShizukuOnboardingActivity shizukuOnboardingActivity = this.activity;
        switch (mode) {
            case 0:
                shizukuOnboardingActivity.promptShown = false;
                shizukuOnboardingActivity.goToPage(pageIndex + 1);
                return;
            default: {
                shizukuOnboardingActivity.showStep(pageIndex);
                return;
            }
        }
    }
}
