/*
 * Holds a reference to each view of the sensitivity screen, so the screen's code reads fields
 * instead of searching the view tree. The fields are named for steps with their own content blocks
 * and back, next and calculate buttons, four chip groups of choices, a gyro toggle group, a preset
 * list, a tab layout, and text views for device details, a result title and explanations. The
 * constructor only stores what it is given, and getRoot returns the CoordinatorLayout at the top.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_sensitivity that SensitivityFragment looks up once in onCreateView.
 */
public final class SensitivityBinding implements ViewBinding {
    /**
     * root is what getRoot returns, so it is the view the screen shows as its whole layout.
     */
    @NonNull public final CoordinatorLayout root;
    @NonNull public final LinearLayout aiSensContainer;
    @NonNull public final MaterialButton btnApplyAiSens;
    @NonNull public final MaterialButton btnStep1Next;
    @NonNull public final MaterialButton btnStep2Back;
    @NonNull public final MaterialButton btnStep2Calculate;
    @NonNull public final MaterialButton btnStep3Back;
    @NonNull public final ChipGroup chipGroupExperience;
    @NonNull public final ChipGroup chipGroupFps;
    @NonNull public final ChipGroup chipGroupGrip;
    @NonNull public final ChipGroup chipGroupRange;
    /**
     * gyroGroup is a MaterialButtonToggleGroup, not a ChipGroup like the four other choice groups,
     * so its choice is read through its checked button ids.
     */
    @NonNull public final MaterialButtonToggleGroup gyroGroup;
    @NonNull public final LinearLayout howToUse;
    @NonNull public final TextView labelGyro;
    /**
     * As a RecyclerView, rvPresets shows no items until a layout manager and an adapter are set on
     * it.
     */
    @NonNull public final RecyclerView rvPresets;
    @NonNull public final LinearLayout stepOneContent;
    @NonNull public final LinearLayout stepThreeContent;
    @NonNull public final LinearLayout stepTwoContent;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final TextView tvDeviceModel;
    @NonNull public final TextView tvDiagPpi;
    @NonNull public final TextView tvRamTier;
    @NonNull public final TextView tvRefresh;
    @NonNull public final TextView tvResolution;
    @NonNull public final TextView tvResultTitle;
    @NonNull public final TextView tvWhyScreen;
    @NonNull public final TextView tvWhyRange;
    @NonNull public final TextView tvWhyGrip;
    @NonNull public final TextView tvWizardStep;

    /**
     * Takes 29 views in field order. stepThreeContent comes before stepTwoContent here, so a
     * caller passing the step blocks in step order would swap them. NonNull is only a declaration,
     * and the constructor checks nothing.
     */
    public SensitivityBinding(CoordinatorLayout root, LinearLayout aiSensContainer, MaterialButton btnApplyAiSens,
            MaterialButton btnStep1Next, MaterialButton btnStep2Back, MaterialButton btnStep2Calculate,
            MaterialButton btnStep3Back, ChipGroup chipGroupExperience, ChipGroup chipGroupFps, ChipGroup chipGroupGrip,
            ChipGroup chipGroupRange, MaterialButtonToggleGroup gyroGroup, LinearLayout howToUse, TextView labelGyro,
            RecyclerView rvPresets, LinearLayout stepOneContent, LinearLayout stepThreeContent,
            LinearLayout stepTwoContent, TabLayout tabLayout, TextView tvDeviceModel, TextView tvDiagPpi,
            TextView tvRamTier, TextView tvRefresh, TextView tvResolution, TextView tvResultTitle,
            TextView tvWhyScreen, TextView tvWhyRange, TextView tvWhyGrip, TextView tvWizardStep) {
        this.root = root;
        this.aiSensContainer = aiSensContainer;
        this.btnApplyAiSens = btnApplyAiSens;
        this.btnStep1Next = btnStep1Next;
        this.btnStep2Back = btnStep2Back;
        this.btnStep2Calculate = btnStep2Calculate;
        this.btnStep3Back = btnStep3Back;
        this.chipGroupExperience = chipGroupExperience;
        this.chipGroupFps = chipGroupFps;
        this.chipGroupGrip = chipGroupGrip;
        this.chipGroupRange = chipGroupRange;
        this.gyroGroup = gyroGroup;
        this.howToUse = howToUse;
        this.labelGyro = labelGyro;
        this.rvPresets = rvPresets;
        this.stepOneContent = stepOneContent;
        this.stepThreeContent = stepThreeContent;
        this.stepTwoContent = stepTwoContent;
        this.tabLayout = tabLayout;
        this.tvDeviceModel = tvDeviceModel;
        this.tvDiagPpi = tvDiagPpi;
        this.tvRamTier = tvRamTier;
        this.tvRefresh = tvRefresh;
        this.tvResolution = tvResolution;
        this.tvResultTitle = tvResultTitle;
        this.tvWhyScreen = tvWhyScreen;
        this.tvWhyRange = tvWhyRange;
        this.tvWhyGrip = tvWhyGrip;
        this.tvWizardStep = tvWizardStep;
    }

    /**
     * Returning the CoordinatorLayout typed as itself lets callers use its coordinator features
     * without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }
}
