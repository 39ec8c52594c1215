/*
 * Drives a sensitivity screen with two modes: a list of five built-in camera and gyro presets, and
 * a three-step wizard that shows device facts and computes a recommendation. onCreateView checks
 * every layout view and builds the binding. It then restores the saved preset index and gyro mode
 * from the "sensitivity_prefs" store and attaches numbered click listeners. Work on game settings
 * runs on new threads: startBackgroundCalc on each resume or unhide, and calculateForPreset for a
 * single preset, both gated by needsStoragePermission. A storage request made by
 * calculateForPreset parks its work and resumes it from onRequestPermissionsResult once granted,
 * and onDestroyView clears the binding and the per-view state.
 */
package com.galmezo.dradefen.fragment;

import databinding.SensitivityBinding;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.util2.GameUtils;

import app.task.ActivationTask;
import app.task.GyroModeListener;
import app.task.SelectionCallback;
import app.task.SensitivityClickListener;
import app.task.SensitivityUpdateRunnable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.util.InterstitialAdManager;
import com.galmezo.dradefen.util.RewardedAdManager;
import com.galmezo.dradefen.util.SettingsSaveStore;

import app.device.Config;
import app.device.ConfigBuilder;
import app.device.DeviceProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.shizuku.ShizukuManager;

import adapter.SensitivityListener;
import adapter.PresetAdapter;

import app.dispatch.TaggedRunnable;

/**
 * Acts as the SensitivityListener handed to each PresetAdapter it creates; its state sits in
 * public fields that the listener, callback and task objects built with this reference can reach.
 */
public class SensitivityFragment extends Fragment implements SensitivityListener {

    /**
     * Key for the chosen preset's index within the built-in list from buildPresets, counted
     * without any extra leading entry; it is read with -1 as the default when nothing has been
     * stored.
     */
    private static final String PREF_LAST_PRESET  = "last_preset";

    /**
     * Assigned only at the end of onCreateView, once every required view has been found, and reset
     * to null in onDestroyView; both calculation entry points return early while it is null.
     */
    public SensitivityBinding binding;
    /**
     * The "sensitivity_prefs" store, assigned in onCreateView; it holds "gyro_mode" (0 off, 1
     * scope, 2 always, as restored in onCreateView) and the last preset index.
     */
    public SharedPreferences prefs;

    public RewardedAdManager     rewardedAdManager;
    public InterstitialAdManager interstitialAdManager;
    public PresetAdapter       presetAdapter;
    public DeviceProfile       deviceProfile;

    // Extra preset listed first when the preset list is rebuilt.
    public Config  selectedPreset = null;
    /**
     * Raised before a preset calculation thread starts and checked by calculateForPreset, so a
     * second call returns while the flag is up; onDestroyView lowers it again.
     */
    public boolean calcRunning    = false;

    /**
     * Counter bumped by startBackgroundCalc; each started thread receives the value of its own
     * call, so the most recent call's id always equals this field.
     */
    public int requestId = 0;

    /**
     * While non-null, calculateForPreset does nothing; onDestroyView dismisses it if it is on
     * screen.
     */
    public Dialog dialog;
    public int[][] sensitivityTable;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    static final int REQ_STORAGE = 1001;
    /**
     * Work parked while storage permission is being requested: run once and cleared after a grant,
     * kept after a denial, and dropped in onDestroyView.
     */
    public TaggedRunnable pendingPermissionAction;

    /** Shows the AI sensitivity panel and hides the preset views, or the other way round. */
    public static void setAiSensVisible(SensitivityFragment fragment, boolean show) {
        // One visibility value drives all four preset-side views, and the AI container always gets
        // the opposite, so the two panels are never shown together.
        int presetVisibility = show ? View.GONE : View.VISIBLE;
        fragment.binding.howToUse.setVisibility(presetVisibility);
        fragment.binding.labelGyro.setVisibility(presetVisibility);
        fragment.binding.gyroGroup.setVisibility(presetVisibility);
        fragment.binding.rvPresets.setVisibility(presetVisibility);
        fragment.binding.aiSensContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View v = inflater.inflate(R.layout.fragment_sensitivity, container, false);
        // Every view of the layout must exist; the first missing one is reported below.
        int id;
        // Each lookup stores its ID in id before searching. When a view is missing, the break
        // leaves id naming that view: a missing tvCam3 ends the block with id equal to
        // R.id.tvCam3, and the exception below reports its resource name. Views checked only for
        // presence, such as the chips and the camera and gyro text views, are not passed to the
        // binding.
        missingId: {
            id = R.id.aiSensContainer;
            LinearLayout aiSensContainer = (LinearLayout) ViewBindings.findChildViewById(v, id);
            if (aiSensContainer == null) break missingId;
            id = R.id.appBarLayout;
            if ((AppBarLayout) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.btnApplyAiSens;
            MaterialButton btnApplyAiSens = (MaterialButton) ViewBindings.findChildViewById(v, id);
            if (btnApplyAiSens == null) break missingId;
            id = R.id.btnStep1Next;
            MaterialButton btnStep1Next = (MaterialButton) ViewBindings.findChildViewById(v, id);
            if (btnStep1Next == null) break missingId;
            id = R.id.btnStep2Back;
            MaterialButton btnStep2Back = (MaterialButton) ViewBindings.findChildViewById(v, id);
            if (btnStep2Back == null) break missingId;
            id = R.id.btnStep2Calculate;
            MaterialButton btnStep2Calculate = (MaterialButton) ViewBindings.findChildViewById(v, id);
            if (btnStep2Calculate == null) break missingId;
            id = R.id.btnStep3Back;
            MaterialButton btnStep3Back = (MaterialButton) ViewBindings.findChildViewById(v, id);
            if (btnStep3Back == null) break missingId;
            id = R.id.chipExpBeg;
            if ((Chip) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.chipExpMid;
            if ((Chip) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.chipExpPro;
            if ((Chip) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.chipFps120;
            if ((Chip) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.chipFps30;
            if ((Chip) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.chipFps60;
            if ((Chip) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.chipFps90;
            if ((Chip) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.chipGripClaw;
            if ((Chip) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.chipGripFour;
            if ((Chip) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.chipGripOne;
            if ((Chip) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.chipGripTwo;
            if ((Chip) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.chipGroupExp;
            ChipGroup chipGroupExp = (ChipGroup) ViewBindings.findChildViewById(v, id);
            if (chipGroupExp == null) break missingId;
            id = R.id.chipGroupFps;
            ChipGroup chipGroupFps = (ChipGroup) ViewBindings.findChildViewById(v, id);
            if (chipGroupFps == null) break missingId;
            id = R.id.chipGroupGrip;
            ChipGroup chipGroupGrip = (ChipGroup) ViewBindings.findChildViewById(v, id);
            if (chipGroupGrip == null) break missingId;
            id = R.id.chipGroupRange;
            ChipGroup chipGroupRange = (ChipGroup) ViewBindings.findChildViewById(v, id);
            if (chipGroupRange == null) break missingId;
            id = R.id.chipRangeAll;
            if ((Chip) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.chipRangeClose;
            if ((Chip) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.chipRangeLong;
            if ((Chip) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.gyro_always;
            if ((MaterialButton) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.gyro_group;
            MaterialButtonToggleGroup gyroGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(v, id);
            if (gyroGroup == null) break missingId;
            id = R.id.gyro_off;
            if ((MaterialButton) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.gyro_scope;
            if ((MaterialButton) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.howToUse;
            LinearLayout howToUse = (LinearLayout) ViewBindings.findChildViewById(v, id);
            if (howToUse == null) break missingId;
            id = R.id.label_gyro;
            TextView labelGyro = (TextView) ViewBindings.findChildViewById(v, id);
            if (labelGyro == null) break missingId;
            id = R.id.rvPresets;
            RecyclerView rvPresets = (RecyclerView) ViewBindings.findChildViewById(v, id);
            if (rvPresets == null) break missingId;
            id = R.id.stepOneContent;
            LinearLayout stepOneContent = (LinearLayout) ViewBindings.findChildViewById(v, id);
            if (stepOneContent == null) break missingId;
            id = R.id.stepThreeContent;
            LinearLayout stepThreeContent = (LinearLayout) ViewBindings.findChildViewById(v, id);
            if (stepThreeContent == null) break missingId;
            id = R.id.stepTwoContent;
            LinearLayout stepTwoContent = (LinearLayout) ViewBindings.findChildViewById(v, id);
            if (stepTwoContent == null) break missingId;
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(v, id);
            if (tabLayout == null) break missingId;
            id = R.id.tvCam0;
            if ((TextView) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.tvCam1;
            if ((TextView) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.tvCam2;
            if ((TextView) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.tvCam3;
            if ((TextView) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.tvCam4;
            if ((TextView) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.tvCam5;
            if ((TextView) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.tvCam6;
            if ((TextView) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.tvDeviceModel;
            TextView tvDeviceModel = (TextView) ViewBindings.findChildViewById(v, id);
            if (tvDeviceModel == null) break missingId;
            id = R.id.tvDiagPpi;
            TextView tvDiagPpi = (TextView) ViewBindings.findChildViewById(v, id);
            if (tvDiagPpi == null) break missingId;
            id = R.id.tvGyro0;
            if ((TextView) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.tvGyro1;
            if ((TextView) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.tvGyro2;
            if ((TextView) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.tvGyro3;
            if ((TextView) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.tvGyro4;
            if ((TextView) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.tvGyro5;
            if ((TextView) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.tvGyro6;
            if ((TextView) ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.tvRamTier;
            TextView tvRamTier = (TextView) ViewBindings.findChildViewById(v, id);
            if (tvRamTier == null) break missingId;
            id = R.id.tvRefresh;
            TextView tvRefresh = (TextView) ViewBindings.findChildViewById(v, id);
            if (tvRefresh == null) break missingId;
            id = R.id.tvResolution;
            TextView tvResolution = (TextView) ViewBindings.findChildViewById(v, id);
            if (tvResolution == null) break missingId;
            id = R.id.tvResultTitle;
            TextView tvResultTitle = (TextView) ViewBindings.findChildViewById(v, id);
            if (tvResultTitle == null) break missingId;
            id = R.id.tvWhy1;
            TextView tvWhy1 = (TextView) ViewBindings.findChildViewById(v, id);
            if (tvWhy1 == null) break missingId;
            id = R.id.tvWhy2;
            TextView tvWhy2 = (TextView) ViewBindings.findChildViewById(v, id);
            if (tvWhy2 == null) break missingId;
            id = R.id.tvWhy3;
            TextView tvWhy3 = (TextView) ViewBindings.findChildViewById(v, id);
            if (tvWhy3 == null) break missingId;
            id = R.id.tvWizardStep;
            TextView tvWizardStep = (TextView) ViewBindings.findChildViewById(v, id);
            if (tvWizardStep == null) break missingId;

            // Reached only after every lookup succeeded; from here on binding stays non-null until
            // onDestroyView.
            binding = new SensitivityBinding((CoordinatorLayout) v, aiSensContainer, btnApplyAiSens,
                btnStep1Next, btnStep2Back, btnStep2Calculate, btnStep3Back, chipGroupExp,
                chipGroupFps, chipGroupGrip, chipGroupRange, gyroGroup, howToUse, labelGyro,
                rvPresets, stepOneContent, stepThreeContent, stepTwoContent, tabLayout,
                tvDeviceModel, tvDiagPpi, tvRamTier, tvRefresh, tvResolution, tvResultTitle,
                tvWhy1, tvWhy2, tvWhy3, tvWizardStep);

            // Assigned before any of the following code that reads "gyro_mode" or the preset
            // index.
            prefs    = requireContext().getSharedPreferences("sensitivity_prefs", Context.MODE_PRIVATE);

            // Every click target uses a SensitivityClickListener with this fragment and an integer
            // code: 0 for the how-to panel here, and 1 to 5 for the wizard buttons further down.
            binding.howToUse.setOnClickListener(new SensitivityClickListener(this, 0));

            binding.tabLayout.addOnTabSelectedListener(
                new SelectionCallback(this, 0));

            // Populate preset list.
            ArrayList<Config> presets = buildPresets();
            // Any non-zero saved gyro mode, 1 or 2, turns on the adapter's gyroExpanded flag.
            boolean savedGyroExpanded = prefs.getInt("gyro_mode", 0) != 0;
            // Passed null where refreshPresetList passes selectedPreset, matching a list that has
            // no extra leading entry.
            presetAdapter = new PresetAdapter(presets, this, null);
            presetAdapter.gyroExpanded = savedGyroExpanded;
            // Redraws the row the adapter marked as selected at construction; only a non-negative
            // position is treated as a row.
            if (presetAdapter.selectedPosition >= 0)
                presetAdapter.notifyItemChanged(presetAdapter.selectedPosition);
            binding.rvPresets.setLayoutManager(
                new androidx.recyclerview.widget.LinearLayoutManager(requireContext()));
            binding.rvPresets.setAdapter(presetAdapter);
            binding.rvPresets.setNestedScrollingEnabled(false);
            binding.rvPresets.setItemAnimator(null); // Disable change animations.

            // Restore last selected preset.
            int lastPresetId = prefs.getInt(PREF_LAST_PRESET, -1);
            // The saved index is used only if it fits the five built-in presets; a stale value
            // such as 7, or the default -1, leaves the selection as the adapter set it.
            if (lastPresetId >= 0 && lastPresetId < presets.size()) {
                presetAdapter.selectedPosition = lastPresetId;
                if (lastPresetId >= 0) presetAdapter.notifyItemChanged(lastPresetId);
            }

            // Gyro mode toggle, restored from the saved mode.
            binding.gyroGroup.addOnButtonCheckedListener(new GyroModeListener(this));
            // Mode 1 checks the scope button and 2 the always button; any other stored value,
            // including unknown ones, falls back to off.
            int savedGyro = prefs.getInt("gyro_mode", 0);
            switch (savedGyro) {
                case 1 -> binding.gyroGroup.check(R.id.gyro_scope);
                case 2 -> binding.gyroGroup.check(R.id.gyro_always);
                default -> binding.gyroGroup.check(R.id.gyro_off);
            }

            deviceProfile = DeviceProfile.fromContext(requireContext(), 60);
            binding.tvDeviceModel.setText(Build.MODEL);
            // Memory tier: 1 = mid, 2 = flagship, anything else = budget.
            int rt = deviceProfile.memoryTier;
            String ramLabel;
            if      (rt == 1) ramLabel = getString(R.string.ai_sens_ram_mid);
            else if (rt == 2) ramLabel = getString(R.string.ai_sens_ram_flagship);
            else              ramLabel = getString(R.string.ai_sens_ram_budget);
            binding.tvRamTier.setText(ramLabel);
            // Example: a width of 1080 and a height of 2400 give "1080 × 2400 px".
            binding.tvResolution.setText(deviceProfile.width + " × " + deviceProfile.height + " px");
            // Locale.US keeps a dot as the decimal separator whatever the device locale; a
            // 6.67-inch diagonal with density 394.6 shows as 6.7"  |  395 PPI.
            binding.tvDiagPpi.setText(String.format(Locale.US, "%.1f\"  |  %d PPI",
                deviceProfile.diagonal,
                Math.round(deviceProfile.density)));
            // %.0f rounds the rate to a whole number, so 119.88 shows as "120 Hz".
            binding.tvRefresh.setText(String.format(Locale.US, "%.0f Hz",
                deviceProfile.refreshRate));

            // Each wizard button gets its own code, from 1 for the first Next to 5 for apply, in
            // the order the steps appear.
            binding.btnStep1Next.setOnClickListener(new SensitivityClickListener(this, 1));
            binding.btnStep2Back.setOnClickListener(new SensitivityClickListener(this, 2));
            binding.btnStep2Calculate.setOnClickListener(new SensitivityClickListener(this, 3));
            binding.btnStep3Back.setOnClickListener(new SensitivityClickListener(this, 4));
            binding.btnApplyAiSens.setOnClickListener(new SensitivityClickListener(this, 5));

            return v;
        }
        // Reached only through a break above; getResourceName turns the last tried ID into its
        // resource name for the message.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    // ── Built-in presets ─────────────────────────────────────────────────────

    public final ArrayList<Config> buildPresets() {
        // Builds five fresh Config objects on every call, in the fixed order headshot, no recoil,
        // smooth, gyro, balanced; that order defines the indices stored under PREF_LAST_PRESET.
        // Names, descriptions and tags come from string resources, so the fragment must be
        // attached when this runs.
        ArrayList<Config> list = new ArrayList<>();
        ConfigBuilder builder;

        // 1. Headshot
        builder = new ConfigBuilder();
        builder.name = getString(R.string.preset_hs_name);
        builder.description = getString(R.string.preset_hs_desc);
        builder.iconRes = R.drawable.ic_preset_headshot;
        builder.tags = Arrays.asList(
            getString(R.string.tag_headshot),
            getString(R.string.tag_close_range));
        // In every preset both rows fall as zoom rises: camera from no-scope to 8x (here 100 down
        // to 30) and gyro likewise (400 down to 110), with each gyro value well above the camera
        // value for the same scope.
        builder.cameraNoScope = 100; builder.cameraRedDot = 90; builder.camera2x = 85; builder.camera3x = 72;
        builder.camera4x = 55;  builder.camera6x = 42; builder.camera8x = 30;
        builder.gyroNoScope = 400; builder.gyroRedDot = 380; builder.gyro2x = 330; builder.gyro3x = 270;
        builder.gyro4x = 200; builder.gyro6x = 150; builder.gyro8x = 110;
        list.add(new Config(builder));

        // 2. No recoil
        builder = new ConfigBuilder();
        builder.name = getString(R.string.preset_nr_name);
        builder.description = getString(R.string.preset_nr_desc);
        builder.iconRes = R.drawable.ic_preset_no_recoil;
        builder.tags = Arrays.asList(
            getString(R.string.tag_no_recoil),
            getString(R.string.tag_stable));
        // Lowest no-scope values of the five presets: 68 for camera and 280 for gyro.
        builder.cameraNoScope = 68; builder.cameraRedDot = 60; builder.camera2x = 58; builder.camera3x = 46;
        builder.camera4x = 36; builder.camera6x = 28; builder.camera8x = 22;
        builder.gyroNoScope = 280; builder.gyroRedDot = 260; builder.gyro2x = 230; builder.gyro3x = 190;
        builder.gyro4x = 150; builder.gyro6x = 110; builder.gyro8x = 80;
        list.add(new Config(builder));

        // 3. Smooth
        builder = new ConfigBuilder();
        builder.name = getString(R.string.preset_sm_name);
        builder.description = getString(R.string.preset_sm_desc);
        builder.iconRes = R.drawable.ic_preset_smooth;
        builder.tags = Arrays.asList(
            getString(R.string.tag_smooth),
            getString(R.string.tag_versatile));
        builder.cameraNoScope = 75; builder.cameraRedDot = 68; builder.camera2x = 62; builder.camera3x = 50;
        builder.camera4x = 40; builder.camera6x = 30; builder.camera8x = 22;
        builder.gyroNoScope = 320; builder.gyroRedDot = 300; builder.gyro2x = 265; builder.gyro3x = 215;
        builder.gyro4x = 170; builder.gyro6x = 120; builder.gyro8x = 85;
        list.add(new Config(builder));

        // 4. Gyro
        builder = new ConfigBuilder();
        builder.name = getString(R.string.preset_gyro_name);
        builder.description = getString(R.string.preset_gyro_desc);
        builder.iconRes = R.drawable.ic_preset_gyro;
        builder.tags = Arrays.asList(
            getString(R.string.tag_gyro),
            getString(R.string.tag_pro_player));
        builder.cameraNoScope = 90; builder.cameraRedDot = 82; builder.camera2x = 75; builder.camera3x = 60;
        builder.camera4x = 45; builder.camera6x = 35; builder.camera8x = 24;
        // Highest gyro row of the five presets at every scope, from 500 without a scope down to
        // 160 at 8x.
        builder.gyroNoScope = 500; builder.gyroRedDot = 490; builder.gyro2x = 450; builder.gyro3x = 380;
        builder.gyro4x = 290; builder.gyro6x = 220; builder.gyro8x = 160;
        list.add(new Config(builder));

        // 5. Balanced
        builder = new ConfigBuilder();
        builder.name = getString(R.string.preset_bal_name);
        builder.description = getString(R.string.preset_bal_desc);
        builder.iconRes = R.drawable.ic_preset_balanced;
        builder.tags = Arrays.asList(
            getString(R.string.tag_balanced),
            getString(R.string.tag_beginner_friendly));
        builder.cameraNoScope = 80; builder.cameraRedDot = 72; builder.camera2x = 65; builder.camera3x = 52;
        builder.camera4x = 42; builder.camera6x = 32; builder.camera8x = 24;
        builder.gyroNoScope = 350; builder.gyroRedDot = 340; builder.gyro2x = 300; builder.gyro3x = 240;
        builder.gyro4x = 190; builder.gyro6x = 140; builder.gyro8x = 100;
        list.add(new Config(builder));

        return list;
    }

    // ── Background calculation ───────────────────────────────────────────────

    public final void startBackgroundCalc() {
        // Binding and activity are copied into locals before the null check, so the thread gets
        // the objects seen at call time even if onDestroyView later clears the field.
        SensitivityBinding b = binding;
        FragmentActivity ctx = getActivity();
        if (b == null || ctx == null) return;
        // Unlike calculateForPreset, a missing permission here just skips the run without asking
        // the user.
        boolean skip = needsStoragePermission(ctx);
        if (skip) return;
        int rendererId  = getRendererId();
        SettingsSaveStore settings = new SettingsSaveStore(ctx, rendererId);
        // Pre-increment: the first call after creation passes 1, the next passes 2, and so on.
        int reqId       = ++requestId;
        // The gyro mode is read now on the UI thread and passed by value, so a later toggle does
        // not change a run that has already started.
        int gyroModeVal = prefs.getInt("gyro_mode", 0);
        new Thread(new SensitivityUpdateRunnable(
            this, settings, ctx, b, reqId, rendererId, gyroModeVal)).start();
    }

    // ── Preset list rebuild ────────────────────────────────────────────────────

    public final void refreshPresetList() {
        // Rebuilds the whole list and a new adapter instead of editing the old one, so every row's
        // Config comes fresh from buildPresets.
        boolean gyroMode = prefs.getInt("gyro_mode", 0) != 0;
        ArrayList<Config> updated = buildPresets();
        Config fp = selectedPreset;
        // The extra preset goes to index 0, which shifts the built-in presets to positions 1 to 5.
        if (fp != null) updated.add(0, fp);
        presetAdapter = new PresetAdapter(updated, this, fp);
        presetAdapter.gyroExpanded = gyroMode;
        if (presetAdapter.selectedPosition >= 0)
            presetAdapter.notifyItemChanged(presetAdapter.selectedPosition);
        // Re-apply saved selection; the extra preset shifts the list by one.
        int lastId = prefs.getInt(PREF_LAST_PRESET, -1);
        // Example: a saved index of 2 with an extra preset becomes 3 in a six-entry list, which is
        // the same built-in preset; without an extra preset it stays 2. The default -1 is never
        // shifted, so the bounds check below rejects it.
        if (fp != null && lastId >= 0) lastId += 1;
        if (lastId >= 0 && lastId < updated.size()) {
            presetAdapter.selectedPosition = lastId;
            if (lastId >= 0) presetAdapter.notifyItemChanged(lastId);
        }
        // Swapping the adapter makes the RecyclerView drop its old rows and bind every row from
        // the new adapter.
        binding.rvPresets.setAdapter(presetAdapter);
    }

    // ── Permission helper ────────────────────────────────────────────────────

    /** Returns true when the legacy storage permissions still have to be requested; always false from API 30 on. */
    public final boolean needsStoragePermission(FragmentActivity activity) {
        if (Build.VERSION.SDK_INT >= 30) return false;
        // On older releases, a live Shizuku binder whose permission is granted also removes the
        // need for storage permission; a recorded transaction failure skips this path.
        if (!ShizukuManager.transactionFailed && ShizukuManager.isBinderAlive()) {
            // An IllegalStateException from the check is swallowed, and the method falls through
            // to the runtime permission test.
            try {
                if (ShizukuManager.checkPermission() == PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            } catch (IllegalStateException ignored) {}
        }
        // True when either storage permission is missing; for example, READ granted but WRITE
        // denied still returns true.
        return Build.VERSION.SDK_INT <= 29
            && (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED);
    }

    // ── Preset calculate ─────────────────────────────────────────────────────

    public final void calculateForPreset(Config preset) {
        SensitivityBinding b = binding;
        FragmentActivity ctx = getActivity();
        // Returns silently when there is no view or activity, a calculation is in flight or a
        // dialog is open, so taps made while busy are dropped.
        if (b == null || ctx == null || calcRunning || dialog != null) return;

        if (needsStoragePermission(ctx)) {
            // The preset is captured in a TaggedRunnable with code 26, replacing any earlier
            // parked action; it runs from onRequestPermissionsResult after a grant.
            pendingPermissionAction = new TaggedRunnable(26, this, preset);
            // Fragment.requestPermissions routes the answer back to this fragment's
            // onRequestPermissionsResult with REQ_STORAGE.
            requestPermissions(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, REQ_STORAGE);
            return;
        }

        int rendererId  = getRendererId();
        SettingsSaveStore settings = new SettingsSaveStore(ctx, rendererId);
        int gyroModeVal = prefs.getInt("gyro_mode", 0);
        // The flag goes up on the UI thread before the thread starts, so a second call made
        // immediately afterwards already sees it.
        calcRunning = true;
        new Thread(new ActivationTask(
            this, settings, preset, gyroModeVal, ctx, b, rendererId)).start();
    }

    // ── Game version helper ──────────────────────────────────────────────────

    /** Index of the game version stored under "VER" (default "GL"). */
    public final int getRendererId() {
        SharedPreferences r =
            requireContext().getSharedPreferences("VER", 0);
        // The stored string is converted by GameUtils.regionIndex; the same index goes to
        // SettingsSaveStore and to both background tasks.
        String val = r.getString("VER", "GL");
        return GameUtils.regionIndex(val);
    }

    // ── Wizard helpers ────────────────────────────────────────────────────────

    public final void updateStepView(int step) {
        // Exactly one content block is visible for steps 1 to 3; any other value hides all three
        // and leaves the step label unchanged.
        binding.stepOneContent.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        binding.stepTwoContent.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        binding.stepThreeContent.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
        switch (step) {
            case 1 -> binding.tvWizardStep.setText(R.string.ai_sens_step1_label);
            case 2 -> binding.tvWizardStep.setText(R.string.ai_sens_step2_label);
            case 3 -> binding.tvWizardStep.setText(R.string.ai_sens_step3_label);
        }
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is shown again while already resumed; a fragment shown
        // before it resumes gets its run from onResume instead.
        if (!hidden && isResumed()) startBackgroundCalc();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skips hidden fragments, so a fragment resumed in the background waits for
        // onHiddenChanged(false).
        if (!isHidden()) startBackgroundCalc();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A dialog still on screen is dismissed so it does not outlive the view it belongs to.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        // Clearing these lets a later onCreateView start from a clean state; calcRunning is
        // lowered here so a new view is not blocked by a calculation that belonged to the old one.
        pendingPermissionAction = null;
        selectedPreset = null;
        calcRunning    = false;
        // Threads that have already started keep the binding they were given; only the field is
        // cleared.
        binding        = null;
    }

    // ── Runtime permission callback ──────────────────────────────────────────

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQ_STORAGE) return;
        // Only the first result decides, and with the request order used in calculateForPreset
        // that result is READ_EXTERNAL_STORAGE; an empty array, as for an interrupted request,
        // counts as denied.
        boolean granted = grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // isAdded guards against acting after the fragment has left its activity, since
        // requireContext would throw then.
        if (granted && pendingPermissionAction != null && isAdded()) {
            TaggedRunnable action = pendingPermissionAction;
            // Cleared before running, so if the action parks a new request, that new request is
            // not wiped out afterwards.
            pendingPermissionAction = null;
            action.run();
        } else if (!granted && isAdded()) {
            android.widget.Toast.makeText(
                requireContext(),
                getString(R.string.PermissionRequired),
                android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
