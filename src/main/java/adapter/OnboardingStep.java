/*
 * Immutable data for one onboarding page: drawable, title and description resource ids, ready
 * badge text, a steps key that may be null, and a steps flag.
 */
package adapter;

public final class OnboardingStep {

    public final int icon;
    public final int titleRes;
    public final int descRes;
    public final String badge;
    public final String stepsKey;
    public final boolean steps;

    public OnboardingStep(int iconRes, int titleRes, int descRes, String badge, String stepsKey, boolean steps) {
        this.icon = iconRes;
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.badge = badge;
        this.steps = steps;
        this.stepsKey = stepsKey;
    }
}
