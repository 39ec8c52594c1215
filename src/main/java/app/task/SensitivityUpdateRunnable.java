package app.task;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.tabs.TabLayout;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.SensitivityFragment;
import com.galmezo.dradefen.util.SettingsSaveStore;

import adapter.PresetAdapter;
import databinding.SensitivityBinding;
import app.device.Config;
import app.device.ConfigBuilder;
import saves.CompatibleSave;

import java.util.Arrays;

public final class SensitivityUpdateRunnable implements Runnable {
    public final int mode;
    public final SensitivityFragment fragment;
    public final SensitivityBinding binding;
    public final FragmentActivity activity;
    public final int requestKey;
    public final int expectedState;
    // the settings store in mode 0, the loaded save (possibly null) in mode 1
    public final Object data;
    public final int gyroMode;
    
    public SensitivityUpdateRunnable(final SensitivityFragment fragment, final SensitivityBinding binding, final FragmentActivity activity, final int requestKey, final int expectedState, final CompatibleSave save, final int gyroMode) {
        this.mode = 1;
        this.fragment = fragment;
        this.binding = binding;
        this.activity = activity;
        this.requestKey = requestKey;
        this.expectedState = expectedState;
        this.data = save;
        this.gyroMode = gyroMode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                CompatibleSave save = null;
                try {
                    save = ((SettingsSaveStore)this.data).findCompatibleSave();
                } catch (Exception e) {
                    // an unreadable save is treated as missing
                }
                final FragmentActivity activity = this.activity;
                activity.runOnUiThread(new SensitivityUpdateRunnable(this.fragment, this.binding, activity, this.requestKey, this.expectedState, save, this.gyroMode));
                return;
            }
            default: {
                final SensitivityFragment fragment = this.fragment;
                final CompatibleSave save = (CompatibleSave) this.data;
                if (fragment.binding != this.binding) {
                    return;
                }
                final Activity activity = this.activity;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (this.requestKey != fragment.requestId) {
                        return;
                    }
                    if (expectedState != fragment.getRendererId()) {
                        return;
                    }
                    final TabLayout tabLayout = this.binding.tabLayout;
                    final MaterialButtonToggleGroup gyroGroup = this.binding.gyroGroup;
                    final boolean onCurrentTab = tabLayout.getSelectedTabPosition() == 0;
                    final boolean keepSelection = onCurrentTab && fragment.selectedPreset != null && fragment.presetAdapter.selectedPosition == 0;
                    if (save != null || fragment.selectedPreset != null) {
                        Config selectedPreset = null;
                        if (save != null) {
                            final ConfigBuilder builder = (ConfigBuilder) save.presetBuilder;
                            builder.name = fragment.getString(R.string.sens_current_title);
                            builder.description = fragment.getString(R.string.sens_current_description);
                            builder.iconRes = R.drawable.ic_preset_smooth;
                            builder.tags = Arrays.asList(fragment.getString(R.string.sens_current_active_tag), fragment.getString(R.string.sens_current_local_tag));
                            selectedPreset = new Config(builder);
                        }
                        fragment.selectedPreset = selectedPreset;
                        if (save != null && this.gyroMode == fragment.prefs.getInt("gyro_mode", 0)) {
                            switch (save.gyroMode) {
                                case 0: {
                                    gyroGroup.check(R.id.gyro_off);
                                    break;
                                }
                                case 1: {
                                    gyroGroup.check(R.id.gyro_scope);
                                    break;
                                }
                                case 2: {
                                    gyroGroup.check(R.id.gyro_always);
                                    break;
                                }
                            }
                        }
                        if (onCurrentTab) {
                            fragment.refreshPresetList();
                            if (keepSelection && fragment.selectedPreset != null) {
                                final PresetAdapter presetAdapter = fragment.presetAdapter;
                                presetAdapter.selectedPosition = 0;
                                presetAdapter.notifyItemChanged(0);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    public SensitivityUpdateRunnable(final SensitivityFragment fragment, final SettingsSaveStore store, final FragmentActivity activity, final SensitivityBinding binding, final int requestKey, final int expectedState, final int gyroMode) {
        this.mode = 0;
        this.fragment = fragment;
        this.data = store;
        this.activity = activity;
        this.binding = binding;
        this.requestKey = requestKey;
        this.expectedState = expectedState;
        this.gyroMode = gyroMode;
    }
}
