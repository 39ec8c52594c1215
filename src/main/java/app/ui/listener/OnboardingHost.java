/*
 * Holds a reference to the onboarding activity and defines no behavior of its own.
 */
package app.ui.listener;

import com.galmezo.dradefen.activity.ShizukuOnboardingActivity;

public final class OnboardingHost {

    public final ShizukuOnboardingActivity activity;

    public OnboardingHost(ShizukuOnboardingActivity activity) {
        this.activity = activity;
    }

}
