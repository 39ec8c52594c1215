/*
 * Supplies a ViewPager2 with six onboarding pages from a fixed step table built once in the
 * constructor. For each position the pager requests, the matching step's icon, title and
 * description ids, badge text and steps settings are copied into a Bundle. That Bundle becomes the
 * arguments of a new OnboardingStepFragment, so the fragment never holds the step object itself.
 */
package adapter;

import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.activity.ShizukuOnboardingActivity;
import com.galmezo.dradefen.fragment.OnboardingStepFragment;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {

    /**
     * Fixed at construction; its order is the page order and its length is the page count, so
     * pager position n reads index n.
     */
    public final OnboardingStep[] steps;

    public OnboardingPagerAdapter(ShizukuOnboardingActivity activity) {
        super(activity);
        // Badges are resolved to text here with the activity's resources, because a step stores
        // its badge as a String and not as a resource id.
        String badgeStep1 = activity.getString(R.string.badge_step_1);
        String badgeStep2 = activity.getString(R.string.badge_step_2);
        String badgeStep3 = activity.getString(R.string.badge_step_3);
        String badgeStep4 = activity.getString(R.string.badge_step_4);
        String badgeAllDone = activity.getString(R.string.badge_all_done);

        // Only the third, fourth and fifth steps set steps to true and carry a key; the first
        // step's badge is an empty string.
        steps = new OnboardingStep[]{
                new OnboardingStep(R.drawable.ic_onboarding_rocket, R.string.onboarding_hook_title, R.string.onboarding_hook_desc, "", null, false),
                new OnboardingStep(R.drawable.ic_onboarding_install, R.string.onboarding_install_title, R.string.onboarding_install_desc, badgeStep1, null, false),
                new OnboardingStep(R.drawable.ic_onboarding_dev_options, R.string.onboarding_dev_title, R.string.onboarding_dev_desc, badgeStep2, "dev", true),
                new OnboardingStep(R.drawable.ic_onboarding_wifi, R.string.onboarding_wireless_title, R.string.onboarding_wireless_desc, badgeStep3, "wireless", true),
                new OnboardingStep(R.drawable.ic_onboarding_start_shizuku, R.string.onboarding_start_title, R.string.onboarding_start_desc, badgeStep4, "start", true),
                new OnboardingStep(R.drawable.ic_onboarding_success, R.string.onboarding_success_title, R.string.onboarding_success_desc, badgeAllDone, null, false)
        };
    }

    @Override
    public OnboardingStepFragment createFragment(int position) {
        OnboardingStep step = steps[position];

        Bundle args = new Bundle();
        args.putInt("icon", step.icon);
        args.putInt("title", step.titleRes);
        args.putInt("desc", step.descRes);
        args.putString("badge", step.badge);
        args.putBoolean("steps", step.steps);
        args.putBoolean("overlay", false);
        // A null key is left out, so the bundles for the first, second and last pages have no
        // steps_key entry at all.
        if (step.stepsKey != null) {
            args.putString("steps_key", step.stepsKey);
        }

        OnboardingStepFragment fragment = new OnboardingStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return steps.length;
    }
}
