/*
 * Reacts to tab selection in one of two modes chosen by kind. In kind 0 the target is a
 * sensitivity fragment: tab 0 hides the AI sensitivity view and refreshes its preset list; tab 1
 * hides it and rebuilds a fixed table of eleven camera and gyro presets into a new adapter on the
 * fragment's preset list; any other tab shows the AI view. In every other kind the target is a
 * view pager, moved to the selected tab's index. Unselect and reselect events are ignored.
 */
package app.task;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.device.Config;
import app.device.ConfigBuilder;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.SensitivityFragment;

import java.util.ArrayList;
import java.util.Arrays;
import adapter.PresetAdapter;

/**
 * One listener type serves more than one screen, so kind and target must match: onTabSelected
 * casts target by kind, and a mismatched pair throws ClassCastException on the first selection.
 */
public final class SelectionCallback implements TabLayout.OnTabSelectedListener {
    /**
     * 0 means target is a SensitivityFragment; any other value means target is a ViewPager.
     */
    public final int kind;
    /**
     * Held as Object and cast on every selection, so its runtime type must agree with kind.
     */
    public final Object target;

    /**
     * Arguments come in target-then-kind order; nothing here checks that they fit together, so the
     * caller must supply a consistent pair.
     */
    public SelectionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Dispatches first on kind, then, for kind 0, on the tab's zero-based position.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.kind) {
            case 0:
                SensitivityFragment fragment = (SensitivityFragment) this.target;
                // Position 0 shows the fragment's own preset list, so the AI view is hidden before
                // the list is refreshed.
                if (tab.getPosition() == 0) {
                    SensitivityFragment.setAiSensVisible(fragment, false);
                    fragment.refreshPresetList();
                    return;
                } else if (tab.getPosition() == 1) {
                    SensitivityFragment.setAiSensVisible(fragment, false);
                    // Read before the adapter exists because it later decides gyroExpanded; a
                    // missing key counts as 0, which leaves gyroExpanded false.
                    int gyroMode = fragment.prefs.getInt("gyro_mode", 0);
                    // Insertion order is the order the adapter receives, so the first builder
                    // below becomes index 0 and the last becomes index 10.
                    ArrayList presets = new ArrayList();
                    // Every preset follows one pattern: a builder gets a name, a description, an
                    // icon, two tags and fourteen numbers, seven camera and seven gyro, one per
                    // sight from no scope and red dot through 2x, 3x, 4x, 6x and 8x, and is then
                    // turned into a Config.
                    ConfigBuilder configBuilder = new ConfigBuilder();
                    configBuilder.name = "Jonathan";
                    configBuilder.description = "GodLike Esports - India";
                    configBuilder.iconRes = R.drawable.ic_preset_headshot;
                    // Arrays.asList gives a fixed-size list, so any later attempt to add or remove
                    // a preset's tags throws UnsupportedOperationException.
                    configBuilder.tags = Arrays.asList("Two-Finger", "Full Gyro");
                    configBuilder.cameraNoScope = 120;
                    configBuilder.cameraRedDot = 60;
                    configBuilder.camera2x = 35;
                    configBuilder.camera3x = 27;
                    configBuilder.camera4x = 22;
                    configBuilder.camera6x = 15;
                    configBuilder.camera8x = 12;
                    configBuilder.gyroNoScope = 300;
                    configBuilder.gyroRedDot = 300;
                    configBuilder.gyro2x = 300;
                    configBuilder.gyro3x = 250;
                    configBuilder.gyro4x = 220;
                    configBuilder.gyro6x = 100;
                    configBuilder.gyro8x = 75;
                    // Each builder feeds exactly one Config and is not touched again after this
                    // add.
                    presets.add(new Config(configBuilder));
                    ConfigBuilder configBuilder2 = new ConfigBuilder();
                    configBuilder2.name = "Nova Order";
                    configBuilder2.description = "Nova Esports - China";
                    configBuilder2.iconRes = R.drawable.ic_preset_gyro;
                    configBuilder2.tags = Arrays.asList("Sniper", "SMG/AR");
                    configBuilder2.cameraNoScope = 120;
                    configBuilder2.cameraRedDot = 45;
                    configBuilder2.camera2x = 30;
                    configBuilder2.camera3x = 20;
                    configBuilder2.camera4x = 18;
                    configBuilder2.camera6x = 14;
                    configBuilder2.camera8x = 12;
                    configBuilder2.gyroNoScope = 300;
                    configBuilder2.gyroRedDot = 300;
                    configBuilder2.gyro2x = 250;
                    configBuilder2.gyro3x = 180;
                    configBuilder2.gyro4x = 160;
                    configBuilder2.gyro6x = 100;
                    configBuilder2.gyro8x = 80;
                    presets.add(new Config(configBuilder2));
                    ConfigBuilder configBuilder3 = new ConfigBuilder();
                    configBuilder3.name = "BTR Ryzen";
                    configBuilder3.description = "BTR - Indonesia";
                    configBuilder3.iconRes = R.drawable.ic_preset_no_recoil;
                    configBuilder3.tags = Arrays.asList("Aggressive", "Rusher");
                    configBuilder3.cameraNoScope = 128;
                    configBuilder3.cameraRedDot = 55;
                    configBuilder3.camera2x = 35;
                    configBuilder3.camera3x = 25;
                    // Values need not fall as zoom rises: this preset uses the same camera4x and
                    // camera6x, 11.
                    configBuilder3.camera4x = 11;
                    configBuilder3.camera6x = 11;
                    configBuilder3.camera8x = 10;
                    configBuilder3.gyroNoScope = 350;
                    configBuilder3.gyroRedDot = 350;
                    configBuilder3.gyro2x = 300;
                    configBuilder3.gyro3x = 240;
                    configBuilder3.gyro4x = 210;
                    configBuilder3.gyro6x = 100;
                    configBuilder3.gyro8x = 80;
                    presets.add(new Config(configBuilder3));
                    ConfigBuilder configBuilder4 = new ConfigBuilder();
                    configBuilder4.name = "Nova Paraboy";
                    configBuilder4.description = "Nova Esports - China";
                    configBuilder4.iconRes = R.drawable.ic_preset_headshot;
                    configBuilder4.tags = Arrays.asList("Best Player", "Versatile");
                    configBuilder4.cameraNoScope = 140;
                    configBuilder4.cameraRedDot = 65;
                    configBuilder4.camera2x = 36;
                    configBuilder4.camera3x = 27;
                    configBuilder4.camera4x = 17;
                    configBuilder4.camera6x = 14;
                    configBuilder4.camera8x = 12;
                    // Gyro values can also rise between sights; here no scope is 280 while red dot
                    // is 300.
                    configBuilder4.gyroNoScope = 280;
                    configBuilder4.gyroRedDot = 300;
                    configBuilder4.gyro2x = 250;
                    configBuilder4.gyro3x = 200;
                    configBuilder4.gyro4x = 180;
                    configBuilder4.gyro6x = 100;
                    configBuilder4.gyro8x = 80;
                    presets.add(new Config(configBuilder4));
                    ConfigBuilder configBuilder5 = new ConfigBuilder();
                    configBuilder5.name = "Scout OP";
                    configBuilder5.description = "India";
                    configBuilder5.iconRes = R.drawable.ic_preset_smooth;
                    configBuilder5.tags = Arrays.asList("M416", "4x Sprays");
                    configBuilder5.cameraNoScope = 115;
                    configBuilder5.cameraRedDot = 50;
                    configBuilder5.camera2x = 30;
                    configBuilder5.camera3x = 22;
                    configBuilder5.camera4x = 14;
                    configBuilder5.camera6x = 10;
                    // Across all eleven presets, camera values lie between 8 and 150 and gyro
                    // values between 40 and 400; this preset holds both lows, camera8x 8 and
                    // gyro8x 40.
                    configBuilder5.camera8x = 8;
                    configBuilder5.gyroNoScope = 300;
                    configBuilder5.gyroRedDot = 350;
                    configBuilder5.gyro2x = 280;
                    configBuilder5.gyro3x = 250;
                    configBuilder5.gyro4x = 220;
                    configBuilder5.gyro6x = 60;
                    configBuilder5.gyro8x = 40;
                    presets.add(new Config(configBuilder5));
                    ConfigBuilder configBuilder6 = new ConfigBuilder();
                    configBuilder6.name = "Nova Jimmy";
                    configBuilder6.description = "Nova Esports - IGL";
                    configBuilder6.iconRes = R.drawable.ic_preset_balanced;
                    configBuilder6.tags = Arrays.asList("IGL", "Balanced");
                    configBuilder6.cameraNoScope = 135;
                    configBuilder6.cameraRedDot = 42;
                    configBuilder6.camera2x = 35;
                    configBuilder6.camera3x = 30;
                    configBuilder6.camera4x = 27;
                    configBuilder6.camera6x = 18;
                    configBuilder6.camera8x = 10;
                    configBuilder6.gyroNoScope = 290;
                    configBuilder6.gyroRedDot = 270;
                    configBuilder6.gyro2x = 250;
                    configBuilder6.gyro3x = 240;
                    configBuilder6.gyro4x = 225;
                    configBuilder6.gyro6x = 170;
                    configBuilder6.gyro8x = 120;
                    presets.add(new Config(configBuilder6));
                    ConfigBuilder configBuilder7 = new ConfigBuilder();
                    configBuilder7.name = "Suk";
                    configBuilder7.description = "WBG - China";
                    configBuilder7.iconRes = R.drawable.ic_preset_gyro;
                    configBuilder7.tags = Arrays.asList("Full Gyro", "180 Flicks");
                    configBuilder7.cameraNoScope = 150;
                    configBuilder7.cameraRedDot = 60;
                    configBuilder7.camera2x = 75;
                    configBuilder7.camera3x = 25;
                    configBuilder7.camera4x = 10;
                    // Here camera4x is 10 and camera6x is 20, so a higher zoom can carry a higher
                    // value than a lower one.
                    configBuilder7.camera6x = 20;
                    configBuilder7.camera8x = 10;
                    // This preset holds the gyro maximum of 400, for both no scope and red dot.
                    configBuilder7.gyroNoScope = 400;
                    configBuilder7.gyroRedDot = 400;
                    configBuilder7.gyro2x = 350;
                    configBuilder7.gyro3x = 280;
                    configBuilder7.gyro4x = 230;
                    configBuilder7.gyro6x = 110;
                    configBuilder7.gyro8x = 90;
                    presets.add(new Config(configBuilder7));
                    ConfigBuilder configBuilder8 = new ConfigBuilder();
                    configBuilder8.name = "Action";
                    configBuilder8.description = "Stalwart Esports - Mongolia";
                    configBuilder8.iconRes = R.drawable.ic_preset_no_recoil;
                    configBuilder8.tags = Arrays.asList("Box Style", "ADS Cascade");
                    configBuilder8.cameraNoScope = 120;
                    configBuilder8.cameraRedDot = 50;
                    configBuilder8.camera2x = 35;
                    configBuilder8.camera3x = 25;
                    configBuilder8.camera4x = 22;
                    configBuilder8.camera6x = 15;
                    configBuilder8.camera8x = 12;
                    configBuilder8.gyroNoScope = 320;
                    configBuilder8.gyroRedDot = 320;
                    configBuilder8.gyro2x = 280;
                    configBuilder8.gyro3x = 230;
                    configBuilder8.gyro4x = 200;
                    configBuilder8.gyro6x = 100;
                    configBuilder8.gyro8x = 85;
                    presets.add(new Config(configBuilder8));
                    ConfigBuilder configBuilder9 = new ConfigBuilder();
                    configBuilder9.name = "Mavi";
                    configBuilder9.description = "S2G Esports - Turkey";
                    configBuilder9.iconRes = R.drawable.ic_preset_smooth;
                    configBuilder9.tags = Arrays.asList("4-Finger Claw", "High-End Device");
                    configBuilder9.cameraNoScope = 125;
                    configBuilder9.cameraRedDot = 55;
                    configBuilder9.camera2x = 40;
                    configBuilder9.camera3x = 28;
                    configBuilder9.camera4x = 22;
                    configBuilder9.camera6x = 16;
                    configBuilder9.camera8x = 10;
                    configBuilder9.gyroNoScope = 300;
                    configBuilder9.gyroRedDot = 300;
                    configBuilder9.gyro2x = 300;
                    configBuilder9.gyro3x = 250;
                    configBuilder9.gyro4x = 210;
                    configBuilder9.gyro6x = 120;
                    configBuilder9.gyro8x = 70;
                    presets.add(new Config(configBuilder9));
                    ConfigBuilder configBuilder10 = new ConfigBuilder();
                    configBuilder10.name = "Universal Aggro";
                    configBuilder10.description = "Asia Aggregate";
                    configBuilder10.iconRes = R.drawable.ic_preset_gyro;
                    configBuilder10.tags = Arrays.asList("Max Gyro", "Aggressive");
                    configBuilder10.cameraNoScope = 140;
                    configBuilder10.cameraRedDot = 60;
                    configBuilder10.camera2x = 37;
                    configBuilder10.camera3x = 27;
                    configBuilder10.camera4x = 22;
                    configBuilder10.camera6x = 13;
                    configBuilder10.camera8x = 11;
                    configBuilder10.gyroNoScope = 375;
                    configBuilder10.gyroRedDot = 375;
                    configBuilder10.gyro2x = 325;
                    configBuilder10.gyro3x = 262;
                    configBuilder10.gyro4x = 212;
                    configBuilder10.gyro6x = 135;
                    configBuilder10.gyro8x = 90;
                    presets.add(new Config(configBuilder10));
                    ConfigBuilder configBuilder11 = new ConfigBuilder();
                    // The last preset has the lowest no-scope camera value of the eleven, 97.
                    configBuilder11.name = "Conservative";
                    configBuilder11.description = "Global Aggregate";
                    configBuilder11.iconRes = R.drawable.ic_preset_balanced;
                    configBuilder11.tags = Arrays.asList("DMR", "Support");
                    configBuilder11.cameraNoScope = 97;
                    configBuilder11.cameraRedDot = 47;
                    configBuilder11.camera2x = 32;
                    configBuilder11.camera3x = 22;
                    configBuilder11.camera4x = 16;
                    configBuilder11.camera6x = 11;
                    configBuilder11.camera8x = 9;
                    configBuilder11.gyroNoScope = 290;
                    configBuilder11.gyroRedDot = 265;
                    configBuilder11.gyro2x = 235;
                    configBuilder11.gyro3x = 190;
                    configBuilder11.gyro4x = 160;
                    configBuilder11.gyro6x = 100;
                    configBuilder11.gyro8x = 62;
                    presets.add(new Config(configBuilder11));
                    // A new adapter replaces the fragment's previous one, so any selection or
                    // expansion state held by the old adapter is not carried over by this code;
                    // the fragment goes in as the second argument and the third is null.
                    fragment.presetAdapter = new PresetAdapter(presets, fragment, null);
                    PresetAdapter presetAdapter = fragment.presetAdapter;
                    // gyroExpanded is true for any gyroMode other than 0: for example, 0 gives
                    // false, while 1 or 2 give true.
                    boolean gyroEnabled = true;
                    if (gyroMode == 0) {
                        gyroEnabled = false;
                    }
                    presetAdapter.gyroExpanded = gyroEnabled;
                    PresetAdapter presetAdapter2 = fragment.presetAdapter;
                    // selectedPosition is read right after construction; a value of 0 or more
                    // makes that row redraw with the new gyroExpanded flag, while a negative value
                    // such as -1 skips the notify.
                    int selected = presetAdapter2.selectedPosition;
                    if (selected >= 0) {
                        presetAdapter2.notifyItemChanged(selected);
                    }
                    // Attaching comes last, so the list receives an adapter whose presets and
                    // gyroExpanded flag are already set.
                    fragment.binding.rvPresets.setAdapter(fragment.presetAdapter);
                    return;
                } else {
                    // Any position other than 0 or 1, for example 2, shows the AI sensitivity view
                    // and leaves the preset list and its adapter untouched.
                    SensitivityFragment.setAiSensVisible(fragment, true);
                    return;
                }
            // For every kind except 0, the tab index passes straight to the pager, so tab 3
            // selects page 3; tabs and pages must share one order.
            default:
                ((ViewPager) this.target).setCurrentItem(tab.getPosition());
                return;
        }
    }

    /**
     * Leaving a tab needs no cleanup here; the next selection sets up its own state.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does nothing, so tapping tab 1 again does not rebuild its
     * presets.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
