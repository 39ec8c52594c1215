package app.task;

import com.google.android.material.slider.Slider;
import com.galmezo.dradefen.fragment.SavEditorFragment;

/**
 * Keeps a save editor slider's label on its value: 0 brightness in percent, 1 the third-person and
 * 2 the first-person field of view.
 */
public final class SliderProgressListener implements Slider.OnChangeListener {
    public final SavEditorFragment fragment;
    public final int kind;

    public SliderProgressListener(SavEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        switch (kind) {
            case 0:
                // Brightness is truncated, so 49.9 shows as 49%.
                fragment.brightnessText.setText(((int) value) + "%");
                return;
            case 1:
                // Field of view is rounded instead, so 89.5 shows as 90.
                fragment.tpViewValue.setText(String.valueOf(Math.round(value)));
                return;
            // Any kind other than 0 and 1 updates the first-person label.
            default:
                fragment.fpViewValue.setText(String.valueOf(Math.round(value)));
        }
    }
}
