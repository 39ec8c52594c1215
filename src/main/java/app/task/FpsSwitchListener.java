/*
 * Click handler for an FPS feature switch, with behavior set by which constructor was used; the
 * two differ only in argument order. Mode 0 sets the switch to false via setSwitchSilently and
 * then asks for confirmation of FpsProfileAction (mode 5). Mode 1 asks for confirmation of
 * FpsActionRunnable (mode 0), built from the feature's key, label and type.
 */
package app.task;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

public final class FpsSwitchListener implements View.OnClickListener {
    public final FpsUnlockerFragment fragment;
    public final int mode;
    public final ExtraFeature profile;
    public final SwitchCompat switchView;

    public FpsSwitchListener(FpsUnlockerFragment fragment, SwitchCompat switchView, ExtraFeature profile) {
        this.mode = 0;
        this.fragment = fragment;
        this.switchView = switchView;
        this.profile = profile;
    }

    public FpsSwitchListener(FpsUnlockerFragment fragment, ExtraFeature profile, SwitchCompat switchView) {
        this.mode = 1;
        this.fragment = fragment;
        this.profile = profile;
        this.switchView = switchView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The switch is set off before the sheet appears, so it shows off while
                // confirmation is pending.
                fragment.setSwitchSilently(switchView, false);
                fragment.showConfirmSheet(new FpsProfileAction(fragment, profile, switchView, 5));
                return;
            default:
                fragment.showConfirmSheet(new FpsActionRunnable(fragment, profile.key, profile.label, profile.type, switchView, 0));
                return;
        }
    }
}
