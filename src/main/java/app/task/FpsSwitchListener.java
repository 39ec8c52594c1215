package app.task;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

/**
 * One listener with two click behaviours. The first constructor sets mode 0 and the second, with
 * the same types in another order, sets mode 1.
 */
public final class FpsSwitchListener implements View.OnClickListener {
    public final FpsUnlockerFragment fragment;
    public final int mode;
    public final ExtraFeature profile;
    public final SwitchCompat switchView;

    public FpsSwitchListener(FpsUnlockerFragment fpsUnlockerFragment, SwitchCompat switchCompat, ExtraFeature extraFeature) {
        this.mode = 0;
        this.fragment = fpsUnlockerFragment;
        this.switchView = switchCompat;
        this.profile = extraFeature;
    }

    public FpsSwitchListener(FpsUnlockerFragment fpsUnlockerFragment, ExtraFeature extraFeature, SwitchCompat switchCompat) {
        this.mode = 1;
        this.fragment = fpsUnlockerFragment;
        this.profile = extraFeature;
        this.switchView = switchCompat;
    }

    /**
     * Mode 0 turns the switch off before showing the confirm sheet, leaving the final state to the
     * profile action. Other modes pass the profile's key, label and type to the sheet.
     */
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FpsUnlockerFragment fpsUnlockerFragment = this.fragment;
                SwitchCompat switchCompat = this.switchView;
                fpsUnlockerFragment.setSwitchSilently(switchCompat, false);
                ExtraFeature extraFeature = this.profile;
                fpsUnlockerFragment.showConfirmSheet(new FpsProfileAction(fpsUnlockerFragment, extraFeature, switchCompat, 5));
                return;
            default:
                ExtraFeature extraFeature2 = this.profile;
                String str = extraFeature2.key;
                String str2 = extraFeature2.label;
                int type = extraFeature2.type;
                FpsUnlockerFragment fpsUnlockerFragment2 = this.fragment;
                SwitchCompat switchCompat2 = this.switchView;
                fpsUnlockerFragment2.showConfirmSheet(new FpsActionRunnable(fpsUnlockerFragment2, str, str2, type, switchCompat2, 0));
                return;
        }
    }
}
