/*
 * Robolectric tests for the save editor screen of the tools activity. Each test plants the game
 * install and an Active.sav through the GameFiles helpers, then opens the editor. Tests that need
 * loaded values wait for the load to finish. A test then checks the controls, or changes them and
 * taps Apply and then Watch ad. The written file is read back as JSON, and each setting is checked
 * as a property under root.properties. Writes go through Shizuku or through a storage tree grant,
 * depending on which GameFiles helper the test called first.
 */
package com.galmezo.dradefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.galmezo.dradefen.activity.DradeFenActivity;
import com.galmezo.dradefen.fragment.SavEditorFragment;
import com.galmezo.dradefen.util.RewardedAdManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SavEditorTest {
    /**
     * Package whose save directory GameFiles seeds and the editor reads. The run-game check also
     * expects this package to be launched.
     */
    static final String GAME = "com.pubg.krmobile";

    /**
     * Runs after every test, so that files and grants made through GameFiles do not leak into the
     * next test's missing-save or no-grant cases.
     */
    @After
    public void clean() throws Exception {
        GameFiles.clean();
    }

    /** Opens the save editor for the KR edition; it loads the game's save at once. */
    static SavEditorFragment open() throws Exception {
        DradeFenActivity tools = ToolScreenTest.openTools("kr");
        tools.selectNavItem("sav");
        // Lets the fragment transaction started by selectNavItem commit before currentFragment is
        // read. Otherwise the cast could see the fragment that was showing before.
        shadowOf(Looper.getMainLooper()).idle();
        return (SavEditorFragment) tools.currentFragment;
    }

    /**
     * open returns before the asynchronous save load ends. The graphics group reaching hd is used
     * here as the sign that loading finished and the controls hold the file's values.
     */
    static SavEditorFragment openLoaded() throws Exception {
        SavEditorFragment editor = open();
        ToolScreenTest.await(() -> editor.graphicsGroup.getCheckedButtonId() == R.id.hd);
        return editor;
    }

    /** Taps Apply and Watch ad, then waits for the result toast. */
    static void apply(SavEditorFragment editor) throws Exception {
        editor.applyButton.performClick();
        // The Apply tap opens a prompt dialog, and Watch ad is pressed in the latest one. The
        // tree-grant test shows that the write still happens when no rewarded ad was loaded.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd).performClick();
        // Waits for any toast rather than a given text, so callers check the text afterwards.
        // Callers that already saw a toast must reset ShadowToast first, or this returns at once.
        ToolScreenTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * Reads root.properties.<name>.Int and throws JSONException when any step of that path is
     * missing.
     */
    static int property(JSONObject save, String name) throws Exception {
        return save.getJSONObject("root").getJSONObject("properties").getJSONObject(name).getInt("Int");
    }

    @Test
    public void loadingShowsTheSaveSettings() throws Exception {
        // The expected favor 3, 60 fps, soft style, always-on gyro, 125 brightness, 100 and 95
        // view values all come from the settings.json test save.
        GameFiles.save(GAME, "Active.sav", GameFiles.testSave("settings.json"));
        GameFiles.shizuku(true);
        SavEditorFragment editor = openLoaded();
        assertEquals(R.id.gfx_favor_3, editor.gfxFavorGroup.getCheckedButtonId());
        assertEquals(R.id.fps_60, editor.fpsGroup.getCheckedButtonId());
        assertEquals(R.id.style_soft, editor.styleGroup.getCheckedButtonId());
        assertEquals(R.id.gyro_always, editor.gyroGroup.getCheckedButtonId());
        assertEquals(125f, editor.brightnessSlider.getValue(), 0f);
        assertEquals("125%", editor.brightnessText.getText().toString());
        assertEquals("100", editor.tpViewValue.getText().toString());
        assertEquals("95", editor.fpViewValue.getText().toString());
        // Loading also copies the save into the app's own external files dir under savegames.
        assertTrue(new File(editor.requireActivity().getExternalFilesDir(null), "savegames/Active.sav").isFile());
    }

    @Test
    public void sliderLabelsFollowTheSlidersAndTheUnfilledAdSlotHides() throws Exception {
        // No save is planted and loading is not awaited. Only the slider listeners and the ad slot
        // are checked here.
        SavEditorFragment editor = open();
        shadowOf(Looper.getMainLooper()).idle();
        // With no ad fill, the native ad slot stays hidden and nativeAd stays null.
        assertEquals(android.view.View.GONE, editor.adContainer.getVisibility());
        assertEquals(null, editor.nativeAd);
        // Each setValue fires the label listener: brightness shows a percent, so 150 becomes
        // "150%", while the two view sliders show bare integers.
        editor.brightnessSlider.setValue(150f);
        editor.tpViewSlider.setValue(110f);
        editor.fpViewSlider.setValue(85f);
        assertEquals("150%", editor.brightnessText.getText().toString());
        assertEquals("110", editor.tpViewValue.getText().toString());
        assertEquals("85", editor.fpViewValue.getText().toString());
    }

    @Test
    public void applyWritesTheSettingsBackThroughATreeGrant() throws Exception {
        File active = GameFiles.save(GAME, "Active.sav", GameFiles.testSave("settings.json"));
        // A tree grant is used here instead of Shizuku, so the write must succeed through the
        // storage provider path.
        GameFiles.storageProvider();
        SavEditorFragment editor = openLoaded();
        editor.fpsGroup.check(R.id.fps_90);
        editor.graphicsGroup.check(R.id.extreme_hdr);
        editor.styleGroup.check(R.id.style_movie);
        editor.gfxFavorGroup.check(R.id.gfx_favor_1);
        editor.gyroGroup.check(R.id.gyro_off);
        editor.brightnessSlider.setValue(150f);
        editor.tpViewSlider.setValue(110f);
        editor.fpViewSlider.setValue(85f);
        apply(editor);
        assertEquals(editor.getString(R.string.message_activate_success), ShadowToast.getTextOfLatestToast());
        JSONObject written = GameFiles.read(active);
        // The expected ints are how the checked buttons map into the save: fps_90 is 7,
        // extreme_hdr is 6, style_movie is 5, gfx_favor_1 is 1 and gyro_off is 0. Slider values
        // are stored as they are.
        assertEquals(7, property(written, "BattleFPS_0"));
        assertEquals(6, property(written, "BattleRenderQuality_0"));
        assertEquals(5, property(written, "BattleRenderStyle_0"));
        assertEquals(1, property(written, "GraphicFavor_0"));
        assertEquals(0, property(written, "Gyroscope_0"));
        assertEquals(110, property(written, "TpViewValue_0"));
        assertEquals(85, property(written, "FpViewValue_0"));
        JSONObject properties = written.getJSONObject("root").getJSONObject("properties");
        // Brightness is stored as a fraction, so the slider's 150 becomes 1.5.
        assertEquals(1.5, properties.getJSONObject("ScreenLightness_0").getDouble("Float"), 0.001);
        assertTrue(properties.getJSONObject("IsFirstLogin").getBoolean("Bool"));

        // A successful apply leaves a success dialog under this tag, and its Run game button is
        // used next.
        DialogFragment success = (DialogFragment) editor.getParentFragmentManager().findFragmentByTag("activate_success_dialog");
        android.content.ComponentName game = new android.content.ComponentName(GAME, GAME + ".Launcher");
        // The Robolectric package manager knows no launcher activity for the game until one is
        // added with a MAIN/LAUNCHER filter. Without it, the launch lookup would find nothing to
        // start.
        shadowOf(editor.requireActivity().getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(editor.requireActivity().getPackageManager()).addIntentFilterForActivity(game, launcherFilter());
        success.getDialog().findViewById(R.id.btnRunGame).performClick();
        Intent launched = shadowOf(editor.requireActivity()).getNextStartedActivity();
        assertEquals(GAME, launched.getComponent().getPackageName());
    }

    static android.content.IntentFilter launcherFilter() {
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        return filter;
    }

    @Test
    public void applyAfterARewardedAdWritesThroughShizuku() throws Exception {
        File active = GameFiles.save(GAME, "Active.sav", GameFiles.testSave("settings.json"));
        GameFiles.shizuku(true);
        SavEditorFragment editor = openLoaded();
        editor.fpsGroup.check(R.id.fps_120);
        // Turns ad fill on so loadAd yields a rewarded ad. The finally block turns it off again so
        // later tests still see an empty slot.
        com.applovin.mediation.MaxAdsStandIn.setFill(true);
        try {
            // Loads the rewarded ad on the shared manager before Apply, so Watch ad has a loaded
            // ad to show.
            RewardedAdManager.getInstance(editor.requireActivity(), editor.getString(R.string.rewarded)).f_rewardedAd.loadAd();
            shadowOf(Looper.getMainLooper()).idle();
            apply(editor);
        } finally {
            com.applovin.mediation.MaxAdsStandIn.setFill(false);
        }
        assertEquals(editor.getString(R.string.message_activate_success), ShadowToast.getTextOfLatestToast());
        // fps_120 is expected to be written as 8.
        assertEquals(8, property(GameFiles.read(active), "BattleFPS_0"));
    }

    @Test
    public void aMissingSaveOrAFailedWriteShowsItsError() throws Exception {
        // Installs the game with no save, so the load fails.
        GameFiles.install(GAME);
        GameFiles.shizuku(true);
        SavEditorFragment missing = open();
        ToolScreenTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failed load shows the generic error message with details appended, so only the
        // prefix is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(missing.getString(R.string.message_an_error_occurred)));
        // With nothing loaded, Apply is refused at once with the not-found toast and opens no
        // dialog.
        missing.applyButton.performClick();
        assertEquals(missing.getString(R.string.error_sav_not_found), ShadowToast.getTextOfLatestToast());

        GameFiles.save(GAME, "Active.sav", GameFiles.testSave("settings.json"));
        SavEditorFragment editor = openLoaded();
        File saveGames = GameFiles.saveGames(GAME);
        // Removes the save and its directory after a successful load, so copying back to the game
        // fails. The toast reset keeps the earlier toast from ending the wait in apply.
        new File(saveGames, "Active.sav").delete();
        saveGames.delete();
        ShadowToast.reset();
        apply(editor);
        assertEquals(editor.getString(R.string.message_an_error_occurred) + ": copy to game failed", ShadowToast.getTextOfLatestToast());
        // After the failure, the Apply button shows its normal label again.
        assertEquals(editor.getString(R.string.btn_apply_sav), editor.applyButton.getText().toString());
    }
}
