/*
 * Robolectric tests for the sensitivity screen, which the tools activity shows first for the "gl"
 * edition. Preset cards live in a RecyclerView that Robolectric does not lay out on its own, so
 * the helpers force a layout before rows are fetched. The tests cover card expansion, the
 * remembered preset and gyro mode in prefs, and the three tabs. They also cover showing the game's
 * current values as an extra first row and applying a preset after the watch-ad prompt. Other
 * tests check refusal when the game runs or the save is missing, plus the device wizard and the
 * help sheet. Written saves are read back through CoreFeatureStore.
 */
package com.galmezo.dradefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmezo.dradefen.activity.DradeFenActivity;
import com.galmezo.dradefen.fragment.SensitivityFragment;
import com.galmezo.dradefen.util.CoreFeatureStore;
import com.galmezo.dradefen.util.RewardedAdManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.device.Config;

@RunWith(RobolectricTestRunner.class)
public class SensitivityTest {
    /**
     * Package whose Active.sav and SettingConfig_Slot.sav the screen reads and writes.
     */
    static final String GAME = "com.tencent.ig";

    @After
    public void clean() throws Exception {
        GameFiles.clean();
    }

    static SensitivityFragment open() throws Exception {
        DradeFenActivity tools = ToolScreenTest.openTools("gl");
        // No nav item is selected, because for this edition the sensitivity fragment is already
        // the current one.
        SensitivityFragment sensitivity = (SensitivityFragment) tools.currentFragment;
        layout(sensitivity);
        return sensitivity;
    }

    /**
     * Runs pending main-thread work, then measures and lays out the list in a tall 1080 by 8000
     * box so every preset row gets a bound view holder. Call it again after any change that
     * rebinds rows.
     */
    static void layout(SensitivityFragment sensitivity) {
        shadowOf(Looper.getMainLooper()).idle();
        sensitivity.binding.rvPresets.measure(0, 0);
        sensitivity.binding.rvPresets.layout(0, 0, 1080, 8000);
    }

    static View row(SensitivityFragment sensitivity, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // throws unless layout ran first.
        return sensitivity.binding.rvPresets.findViewHolderForAdapterPosition(position).itemView;
    }

    static String valueAt(LinearLayout grid, int row) {
        // Each grid child is a horizontal row whose second child holds the value text. Row 0 is
        // no-scope and row 6 is the 8x scope.
        return ((TextView) ((LinearLayout) grid.getChildAt(row)).getChildAt(1)).getText().toString();
    }

    /** Taps the preset's Apply and the prompt's Watch ad; waits for the success toast. */
    static void apply(SensitivityFragment sensitivity, int position) throws Exception {
        row(sensitivity, position).findViewById(R.id.btnApplyPreset).performClick();
        watchAdAndWait(sensitivity);
    }

    static void watchAdAndWait(SensitivityFragment sensitivity) throws Exception {
        // The prompt is not shown in the same step as the click, so the helper waits until a
        // dialog with a Watch ad button is actually showing.
        ToolScreenTest.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd).performClick();
        // Waits for the exact applied text, so an earlier unrelated toast does not end the wait.
        ToolScreenTest.await(() -> sensitivity.getString(R.string.sensitivity_applied).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void presetCardsShowTheirValuesAndTheLastOpenedIsRemembered() throws Exception {
        SensitivityFragment sensitivity = open();
        // Without a save there is no current-values row, so only the five built-in presets are
        // listed.
        assertEquals(5, sensitivity.presetAdapter.getItemCount());
        // Tapping a card expands its seven values and stores its position as last_preset.
        row(sensitivity, 2).findViewById(R.id.cardRoot).performClick();
        layout(sensitivity);
        LinearLayout values = row(sensitivity, 2).findViewById(R.id.gridValues);
        assertEquals(7, values.getChildCount());
        Config smooth = sensitivity.buildPresets().get(2);
        assertEquals(smooth.cameraNoScope + "%", valueAt(values, 0));
        assertEquals(smooth.camera8x + "%", valueAt(values, 6));
        assertEquals(2, sensitivity.prefs.getInt("last_preset", -1));

        // A fresh activity and fragment read last_preset back, so card 2 is selected again.
        SensitivityFragment reopened = open();
        assertEquals(2, reopened.presetAdapter.selectedPosition);
    }

    @Test
    public void gyroModeIsStoredAndShowsTheGyroValues() throws Exception {
        SensitivityFragment sensitivity = open();
        row(sensitivity, 0).findViewById(R.id.cardRoot).performClick();
        // The gyro mode is stored as an int, with always as 2 and off as 0. The gyro value grid
        // shows only when the mode is not off.
        sensitivity.binding.gyroGroup.check(R.id.gyro_always);
        layout(sensitivity);
        assertEquals(2, sensitivity.prefs.getInt("gyro_mode", -1));
        LinearLayout gyro = row(sensitivity, 0).findViewById(R.id.gridGyroValues);
        assertEquals(View.VISIBLE, row(sensitivity, 0).findViewById(R.id.layoutGyroValues).getVisibility());
        assertEquals(sensitivity.buildPresets().get(0).gyroNoScope + "%", valueAt(gyro, 0));
        sensitivity.binding.gyroGroup.check(R.id.gyro_off);
        layout(sensitivity);
        assertEquals(0, sensitivity.prefs.getInt("gyro_mode", -1));
        assertEquals(View.GONE, row(sensitivity, 0).findViewById(R.id.layoutGyroValues).getVisibility());
    }

    @Test
    public void tabsShowPresetsProPlayersAndTheWizard() throws Exception {
        SensitivityFragment sensitivity = open();
        // Tab 1 lists pro players and tab 2 swaps the list for the wizard. Tab 0 brings back the
        // presets, headed by the first built-in one.
        sensitivity.binding.tabLayout.selectTab(sensitivity.binding.tabLayout.getTabAt(1));
        layout(sensitivity);
        assertEquals("Jonathan", ((TextView) row(sensitivity, 0).findViewById(R.id.tvPresetName)).getText().toString());
        sensitivity.binding.tabLayout.selectTab(sensitivity.binding.tabLayout.getTabAt(2));
        assertEquals(View.VISIBLE, sensitivity.binding.aiSensContainer.getVisibility());
        assertEquals(View.GONE, sensitivity.binding.rvPresets.getVisibility());
        sensitivity.binding.tabLayout.selectTab(sensitivity.binding.tabLayout.getTabAt(0));
        layout(sensitivity);
        assertEquals(View.VISIBLE, sensitivity.binding.rvPresets.getVisibility());
        assertEquals(sensitivity.getString(R.string.preset_hs_name),
                ((TextView) row(sensitivity, 0).findViewById(R.id.tvPresetName)).getText().toString());
    }

    @Test
    public void theGameCurrentValuesShowAsTheCurrentPreset() throws Exception {
        // With a save present, the fragment reads the game's values into selectedPreset and shows
        // them as row 0 under the current title. That row has no Apply button. This test save
        // holds camera no-scope 100, gyro 8x 80 and the scope gyro mode.
        GameFiles.save(GAME, "Active.sav", GameFiles.testSave("sensitivity.json"));
        GameFiles.shizuku(true);
        SensitivityFragment sensitivity = open();
        ToolScreenTest.await(() -> sensitivity.selectedPreset != null);
        layout(sensitivity);
        assertEquals(sensitivity.getString(R.string.sens_current_title),
                ((TextView) row(sensitivity, 0).findViewById(R.id.tvPresetName)).getText().toString());
        assertEquals(100, sensitivity.selectedPreset.cameraNoScope);
        assertEquals(80, sensitivity.selectedPreset.gyro8x);
        assertEquals(R.id.gyro_scope, sensitivity.binding.gyroGroup.getCheckedButtonId());
        assertEquals(View.GONE, row(sensitivity, 0).findViewById(R.id.btnApplyPreset).getVisibility());
    }

    @Test
    public void applyingAPresetAfterARewardedAdWritesBothSavesWithOneNewRevision() throws Exception {
        // The slot copy has 9 where Active.sav has 7. Both files are expected at 10 afterwards,
        // one above the slot's 9, so a single new revision is used for both writes.
        String slot = GameFiles.testSave("sensitivity.json").replace("\"Int\": 7}", "\"Int\": 9}");
        File active = GameFiles.save(GAME, "Active.sav", GameFiles.testSave("sensitivity.json"));
        File settings = GameFiles.save(GAME, "SettingConfig_Slot.sav", slot);
        GameFiles.shizuku(true);
        SensitivityFragment sensitivity = open();
        ToolScreenTest.await(() -> sensitivity.selectedPreset != null);
        sensitivity.binding.gyroGroup.check(R.id.gyro_always);
        layout(sensitivity);
        com.applovin.mediation.MaxAdsStandIn.setFill(true);
        try {
            RewardedAdManager.getInstance(sensitivity.requireActivity(), sensitivity.getString(R.string.rewarded)).f_rewardedAd.loadAd();
            shadowOf(Looper.getMainLooper()).idle();
            // Row 0 is the current-values row, so list position 2 is buildPresets index 1. Apply
            // at 1 below maps to index 0 the same way.
            apply(sensitivity, 2);
        } finally {
            com.applovin.mediation.MaxAdsStandIn.setFill(false);
        }
        Config preset = sensitivity.buildPresets().get(1);
        for (File save : new File[]{active, settings}) {
            CoreFeatureStore written = new CoreFeatureStore(GameFiles.read(save));
            assertEquals(10, written.readSensitivityRevision());
            assertEquals(preset.cameraNoScope, written.getScaleValue("CamLensSen", "NoScope"));
            assertEquals(preset.camera8x, written.getScaleValue("CamLensSen", "Scope8X"));
            assertEquals(preset.gyro8x, written.getScaleValue("GyroscopeSen", "Scope8X"));
            // Always mode selected before applying is written as 2 in both files.
            assertEquals(2, written.properties().getJSONObject("Gyroscope_0").getInt("Int"));
        }
        assertNotNull(sensitivity.getParentFragmentManager().findFragmentByTag("activate_success_dialog"));
    }

    @Test
    public void gyroOffLeavesTheGyroValuesAsTheyWere() throws Exception {
        File active = GameFiles.save(GAME, "Active.sav", GameFiles.testSave("sensitivity.json"));
        GameFiles.shizuku(true);
        SensitivityFragment sensitivity = open();
        ToolScreenTest.await(() -> sensitivity.selectedPreset != null);
        sensitivity.binding.gyroGroup.check(R.id.gyro_off);
        layout(sensitivity);
        apply(sensitivity, 1);
        CoreFeatureStore written = new CoreFeatureStore(GameFiles.read(active));
        // With gyro off, the gyro scale values stay at the file's 300 and 80. Only the mode is
        // written, as 0, while the camera values still come from preset 0.
        assertEquals(300, written.getScaleValue("GyroscopeSen", "NoScope"));
        assertEquals(80, written.getScaleValue("GyroscopeSen", "Scope8X"));
        assertEquals(0, written.properties().getJSONObject("Gyroscope_0").getInt("Int"));
        assertEquals(sensitivity.buildPresets().get(0).cameraNoScope, written.getScaleValue("CamLensSen", "NoScope"));
    }

    @Test
    public void aRunningGameOrAMissingSaveIsRefused() throws Exception {
        File active = GameFiles.save(GAME, "Active.sav", GameFiles.testSave("sensitivity.json"));
        // Kept so the refused apply can be shown to leave the file byte for byte unchanged.
        byte[] before = java.nio.file.Files.readAllBytes(active.toPath());
        GameFiles.shizuku(true);
        // A running game makes Apply stop with the running toast before any ad prompt.
        GameFiles.runGame(GAME);
        SensitivityFragment sensitivity = open();
        ToolScreenTest.await(() -> sensitivity.selectedPreset != null);
        layout(sensitivity);
        row(sensitivity, 1).findViewById(R.id.btnApplyPreset).performClick();
        ToolScreenTest.await(() -> sensitivity.getString(R.string.sens_save_game_running).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(java.util.Arrays.equals(before, java.nio.file.Files.readAllBytes(active.toPath())));

        GameFiles.clean();
        GameFiles.install(GAME);
        GameFiles.shizuku(true);
        SensitivityFragment again = open();
        // Without a save there is no current row, so row 0 is a built-in preset. Applying it
        // reports the missing save and creates no Active.sav.
        row(again, 0).findViewById(R.id.btnApplyPreset).performClick();
        ToolScreenTest.await(() -> again.getString(R.string.sens_save_missing).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(active.exists());
    }

    @Test
    public void theWizardCalculatesValuesForThisDeviceAndAppliesThem() throws Exception {
        File active = GameFiles.save(GAME, "Active.sav", GameFiles.testSave("sensitivity.json"));
        GameFiles.shizuku(true);
        SensitivityFragment sensitivity = open();
        sensitivity.binding.tabLayout.selectTab(sensitivity.binding.tabLayout.getTabAt(2));
        // Step 1 shows the device model and the screen resolution ending in " px".
        assertEquals(Build.MODEL, sensitivity.binding.tvDeviceModel.getText().toString());
        assertTrue(sensitivity.binding.tvResolution.getText().toString().endsWith(" px"));
        sensitivity.binding.btnStep1Next.performClick();
        assertEquals(View.VISIBLE, sensitivity.binding.stepTwoContent.getVisibility());
        // Long range and pro experience are picked before calculating. The long-range reason is
        // expected in the explanation text.
        sensitivity.binding.root.findViewById(R.id.chipRangeLong).performClick();
        sensitivity.binding.root.findViewById(R.id.chipExpPro).performClick();
        sensitivity.binding.btnStep2Calculate.performClick();
        assertEquals(View.VISIBLE, sensitivity.binding.stepThreeContent.getVisibility());
        // sensitivityTable row 0 holds camera values and row 1 gyro values, with columns 0 to 6
        // from no-scope to 8x, matching the tvCamN and tvGyroN labels.
        int[][] table = sensitivity.sensitivityTable;
        assertEquals(String.valueOf(table[0][0]), ((TextView) sensitivity.binding.root.findViewById(R.id.tvCam0)).getText().toString());
        assertEquals(String.valueOf(table[1][6]), ((TextView) sensitivity.binding.root.findViewById(R.id.tvGyro6)).getText().toString());
        assertEquals("• " + sensitivity.getString(R.string.ai_sens_why_range_long), sensitivity.binding.tvWhyRange.getText().toString());
        // For these choices the computed camera no-scope value must exceed the 8x value.
        assertTrue(table[0][0] > table[0][6]);
        // The wizard's Apply goes through the same watch-ad prompt, then writes its table's camera
        // row into the save.
        sensitivity.binding.btnApplyAiSens.performClick();
        watchAdAndWait(sensitivity);
        CoreFeatureStore written = new CoreFeatureStore(GameFiles.read(active));
        assertEquals(table[0][0], written.getScaleValue("CamLensSen", "NoScope"));
        assertEquals(table[0][6], written.getScaleValue("CamLensSen", "Scope8X"));
    }

    @Test
    public void theHelpSheetOpensAndCloses() throws Exception {
        SensitivityFragment sensitivity = open();
        // The help button opens a bottom sheet, and its close button dismisses it.
        sensitivity.binding.howToUse.performClick();
        BottomSheetDialog help = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.btnCloseHelp).performClick();
        assertFalse(help.isShowing());
    }
}
