/*
 * Maps the checked gyro toggle to a mode number, stores it in preferences and redraws the preset
 * list's selected row.
 */
package app.task;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.SensitivityFragment;

import adapter.PresetAdapter;

public final class GyroModeListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final SensitivityFragment fragment;

    public GyroModeListener(SensitivityFragment sensitivityFragment) {
        this.fragment = sensitivityFragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Only check events act; uncheck events do nothing.
        if (isChecked) {
            int gyroMode;
            // The scope button gives 1, the always-on button gives 2, and any other id gives 0.
            if (checkedId == R.id.gyro_scope) {
                gyroMode = 1;
            } else if (checkedId == R.id.gyro_always) {
                gyroMode = 2;
            } else {
                gyroMode = 0;
            }
            SensitivityFragment sensitivityFragment = this.fragment;
            sensitivityFragment.prefs.edit().putInt("gyro_mode", gyroMode).apply();
            PresetAdapter presetAdapter = sensitivityFragment.presetAdapter;
            if (presetAdapter != null) {
                // Any non-zero mode expands the gyro section. Only the selected row is redrawn,
                // and no row is redrawn when selectedPosition is negative.
                presetAdapter.gyroExpanded = gyroMode != 0;
                int selectedPosition = presetAdapter.selectedPosition;
                if (selectedPosition >= 0) {
                    presetAdapter.notifyItemChanged(selectedPosition);
                }
            }
        }
    }
}
