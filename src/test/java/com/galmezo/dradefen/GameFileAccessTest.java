/*
 * Robolectric tests of the two ways the app reaches the game's files. One is the Shizuku
 * onboarding, opened from the FPS tool's resolution switch. The other is a storage-provider tree
 * grant, used when the sensitivity tool applies a preset to a save. The static helpers drive the
 * UI to a known point and are package-visible for other test classes. After each test,
 * GameFiles.clean removes the folders it made and resets the Shizuku state held in static fields.
 */
package com.galmezo.dradefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.RadioButton;

import com.galmezo.dradefen.activity.DradeFenActivity;
import com.galmezo.dradefen.activity.ShizukuOnboardingActivity;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import com.galmezo.dradefen.fragment.OnboardingStepFragment;
import com.galmezo.dradefen.fragment.SensitivityFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import shizuku.ShizukuStandIn;

@RunWith(RobolectricTestRunner.class)
public class GameFileAccessTest {

    @After
    public void clean() throws Exception {
        GameFiles.clean();
    }

    /** Opens the onboarding as the FPS tool does when its resolution switch finds no Shizuku. */
    static ShizukuOnboardingActivity openOnboarding() throws Exception {
        // The main looper is idled after selecting the FPS item so that any posted fragment change
        // has run before currentFragment is read.
        DradeFenActivity tools = ToolScreenTest.openTools("gl");
        tools.selectNavItem("fps");
        shadowOf(Looper.getMainLooper()).idle();
        FpsUnlockerFragment fps = (FpsUnlockerFragment) tools.currentFragment;
        fps.showSeekSwitch.setPressed(true);
        fps.showSeekSwitch.performClick();
        // The access-choice dialog is the latest one shown. Choosing Shizuku and Continue must
        // start ShizukuOnboardingActivity, and that same intent then builds the real activity.
        Dialog access = ShadowDialog.getLatestDialog();
        ((RadioButton) access.findViewById(R.id.radioShizuku)).setChecked(true);
        access.findViewById(R.id.btnContinue).performClick();
        Intent opened = shadowOf(tools).getNextStartedActivity();
        assertEquals(ShizukuOnboardingActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ShizukuOnboardingActivity.class, opened).setup().get();
    }

    static OnboardingStepFragment page(ShizukuOnboardingActivity onboarding, int index) throws Exception {
        // The wait covers both the pager position and the page's primary button having a listener,
        // so clicks are never sent to a page that is not wired yet.
        ToolScreenTest.await(() -> onboarding.viewPager.getCurrentItem() == index
                && onboarding.page(index) != null && onboarding.page(index).primaryButton.hasOnClickListeners());
        return onboarding.page(index);
    }

    @Test
    public void onboardingLeadsToAConnectedShizuku() throws Exception {
        // Developer options are switched on in global settings before the flow starts, for any
        // onboarding step that reads this setting.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "development_settings_enabled", 1);
        ShizukuOnboardingActivity onboarding = openOnboarding();
        // Page 0 is left by its primary button and pages 1 to 3 by their secondary buttons, which
        // reaches the connection page 4.
        page(onboarding, 0).primaryButton.performClick();
        page(onboarding, 1).secondaryButton.performClick();
        page(onboarding, 2).secondaryButton.performClick();
        page(onboarding, 3).secondaryButton.performClick();
        page(onboarding, 4);
        ShizukuStandIn shizuku = GameFiles.shizuku(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shizuku.granted);
        assertEquals(onboarding.getString(R.string.onboarding_shizuku_connected), onboarding.page(4).successBadge.getText().toString());
        // The last page finishes with RESULT_OK and records shizuku_onboarding_done in the "prefs"
        // file.
        page(onboarding, 5).primaryButton.performClick();
        assertTrue(onboarding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).getResultCode());
        assertTrue(onboarding.getSharedPreferences("prefs", 0).getBoolean("shizuku_onboarding_done", false));
    }

    @Test
    public void withShizukuNotRunningTheOnboardingWaits() throws Exception {
        GameFiles.shizuku(true).running = false;
        ShizukuOnboardingActivity onboarding = openOnboarding();
        onboarding.goToPage(4);
        page(onboarding, 4).secondaryButton.performClick();
        assertEquals(onboarding.getString(R.string.onboarding_not_connected_yet), ShadowToast.getTextOfLatestToast());
        onboarding.goToPage(5);
        // Finishing from page 5 without a connection sends the pager back to page 4 and leaves the
        // activity open.
        page(onboarding, 5).primaryButton.performClick();
        assertEquals(4, onboarding.viewPager.getCurrentItem());
        assertTrue(!onboarding.isFinishing());
    }

    /** Opens the sensitivity tool, whose start reads the game's saves, and applies the first preset. */
    static SensitivityFragment applyFirstPreset() throws Exception {
        // The sensitivity fragment is current straight after openTools. A non-null selectedPreset
        // is the sign that its start-up read of the saves has ended.
        DradeFenActivity tools = ToolScreenTest.openTools("gl");
        SensitivityFragment sensitivity = (SensitivityFragment) tools.currentFragment;
        ToolScreenTest.await(() -> sensitivity.selectedPreset != null);
        // No frames are drawn, so the list is measured and laid out by hand in a 1080 by 6000
        // frame. Otherwise findViewHolderForAdapterPosition returns null for rows that were never
        // laid out.
        sensitivity.binding.rvPresets.measure(0, 0);
        sensitivity.binding.rvPresets.layout(0, 0, 1080, 6000);
        sensitivity.binding.rvPresets.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnApplyPreset).performClick();
        // Applying a preset first shows a dialog with a watch-ad button. Only after that button is
        // tapped does the applied toast appear.
        ToolScreenTest.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd).performClick();
        ToolScreenTest.await(() -> sensitivity.getString(R.string.sensitivity_applied).equals(ShadowToast.getTextOfLatestToast()));
        return sensitivity;
    }

    @Test
    public void savesAreReadAndWrittenThroughATreeGrant() throws Exception {
        File active = GameFiles.save("com.tencent.ig", "Active.sav", GameFiles.testSave("sensitivity.json"));
        GameFiles.storageProvider();
        SensitivityFragment sensitivity = applyFirstPreset();
        assertNotNull(sensitivity.selectedPreset);
        assertEquals(8, new com.galmezo.dradefen.util.CoreFeatureStore(GameFiles.read(active)).readSensitivityRevision());
    }
}
