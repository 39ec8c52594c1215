/*
 * Drives the crosshair tool through Robolectric. Each test opens the tools activity, switches to
 * the crosshair screen and works its widgets, then checks the saved config, the permission flow,
 * the overlay service or the interstitial timing. Both helpers, open and drag, are shared by the
 * tests. open must run before any widget is touched, because it idles the main looper so the
 * fragment transaction commits. Saved settings are read back through ConfigParser, so a second
 * activity sees what the first one stored.
 */
package com.galmezo.dradefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.galmezo.dradefen.activity.DradeFenActivity;
import com.galmezo.dradefen.crosshair.CrosshairConfig;
import com.galmezo.dradefen.crosshair.CrosshairService;
import com.galmezo.dradefen.fragment.CrossHairFragment;
import com.galmezo.dradefen.util.ConfigValues;
import com.galmezo.dradefen.util.InterstitialAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.crosshair.ui.CrosshairView;
import config.ConfigParser;

@RunWith(RobolectricTestRunner.class)
public class CrossHairTest {

    /**
     * Selecting the nav item only queues a fragment transaction; idling the main looper commits
     * it, so currentFragment holds the crosshair screen when it is cast.
     */
    static CrossHairFragment open(DradeFenActivity tools) {
        tools.selectNavItem("crosshair");
        shadowOf(Looper.getMainLooper()).idle();
        return (CrossHairFragment) tools.currentFragment;
    }

    /**
     * setProgress on its own reports a change with fromUser false. The listener is then called
     * again with fromUser true, so the fragment gets the same callback a finger drag gives.
     */
    static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    @Test
    public void settingsChangeThePreviewAndStaySaved() throws Exception {
        DradeFenActivity tools = ToolScreenTest.openTools("gl");
        CrossHairFragment crosshair = open(tools);
        drag(crosshair.sizeSeekBar, 60);
        drag(crosshair.opacitySeekBar, 75);
        // Offsets are stored as progress minus 50: 80 gives 30 and 20 gives -30, as the asserts
        // below check. Opacity 75 becomes 0.75.
        drag(crosshair.offsetXSeekBar, 80);
        drag(crosshair.offsetYSeekBar, 20);
        // The RecyclerView has no view holders until it is measured and laid out. The 1000 by 200
        // box lets it bind position 4; without this, findViewHolderForAdapterPosition returns
        // null.
        crosshair.typeRecyclerView.measure(0, 0);
        crosshair.typeRecyclerView.layout(0, 0, 1000, 200);
        crosshair.typeRecyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();

        CrosshairConfig saved = ConfigParser.loadCrosshairConfig(tools);
        assertEquals(60, saved.getSize());
        assertEquals(0.75f, saved.getOpacity(), 0.001f);
        assertEquals(30, saved.getOffsetX());
        assertEquals(-30, saved.getOffsetY());
        assertEquals(10, saved.getType());
        assertEquals(R.drawable.ic_crosshair_custom, saved.getCustomDrawableRes());
        // The top byte of the packed color is the alpha: 0.75 × 255 = 191.25, kept as 191, which
        // is 0xBF.
        assertEquals(0xBF, saved.getColorWithOpacity() >>> 24);
        assertEquals("Offset Y: -30", crosshair.offsetYText.getText().toString());

        // A new activity has to load the stored config, which shows the values outlive the
        // fragment that set them. Reset then writes the default size back and returns the X offset
        // bar to 50, its zero point.
        CrossHairFragment reopened = open(ToolScreenTest.openTools("gl"));
        assertEquals(60, reopened.config.getSize());
        assertEquals(60, reopened.sizeSeekBar.getProgress());
        reopened.resetButton.performClick();
        assertEquals(new CrosshairConfig().getSize(), ConfigParser.loadCrosshairConfig(tools).getSize());
        assertEquals(50, reopened.offsetXSeekBar.getProgress());
    }

    @Test
    public void withoutOverlayPermissionItAsksForItFirst() throws Exception {
        // With drawing over other apps denied, the toggle shows the explanation dialog instead of
        // starting the overlay, and only its settings button leads on.
        ShadowSettings.setCanDrawOverlays(false);
        CrossHairFragment crosshair = open(ToolScreenTest.openTools("gl"));
        crosshair.toggleOverlayButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnOpenSettings).performClick();
        Intent settings = shadowOf(crosshair.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.getAction());
        assertFalse(crosshair.overlayActive);
    }

    @Test
    public void theOverlayShowsAndHidesTheSavedCrosshair() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Context app = RuntimeEnvironment.getApplication();
        CrossHairFragment crosshair = open(ToolScreenTest.openTools("gl"));
        drag(crosshair.sizeSeekBar, 44);
        crosshair.toggleOverlayButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(crosshair.overlayActive);
        assertEquals(app.getString(R.string.hide_crosshair), crosshair.toggleOverlayButton.getText().toString());
        // Robolectric records started services without running them. The service is therefore
        // built from the recorded intent and given onCreate and onStartCommand by hand before its
        // view is checked.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<CrosshairService> service = Robolectric.buildService(CrosshairService.class, start).create().startCommand(0, 1);
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        CrosshairView overlay = service.get().crosshairView;
        assertEquals(44, overlay.config.getSize());
        assertTrue(((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews().contains(overlay));

        crosshair.toggleOverlayButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(crosshair.overlayActive);
        // Stopping is only recorded as well, so destroy is called by hand; after it the overlay
        // view is gone from the window manager.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
        service.destroy();
        assertFalse(((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews().contains(overlay));
    }

    @Test
    public void interstitialsKeepTheirMinimumInterval() throws Exception {
        DradeFenActivity tools = ToolScreenTest.openTools("gl");
        InterstitialAdManager ads = InterstitialAdManager.getInstance(tools, "unit");
        // The ad manager and remote config come from getInstance. The finally block turns ad fill
        // back off and removes the interval key, so later tests start from the defaults.
        ConfigValues config = com.galmezo.dradefen.util.RemoteConfig.getInstance(tools).config;
        com.applovin.mediation.MaxAdsStandIn.setFill(true);
        try {
            ads.loadAdIfNeeded();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(10000L, ads.m_minIntervalMs);
            int[] outcomes = new int[2];
            Runnable shown = () -> outcomes[0]++;
            Runnable skipped = () -> outcomes[1]++;
            // With the last show time at zero, the first call is past the 10000 ms interval and
            // shows. The second comes right after and is skipped, giving one count each.
            ads.m_lastShownTime = 0;
            ads.showAd(tools, shown, skipped);
            shadowOf(Looper.getMainLooper()).idle();
            ads.showAd(tools, shown, skipped);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, outcomes[0]);
            assertEquals(1, outcomes[1]);
            // Moving the last show time back by 10001 ms puts it just past the interval, so the
            // third call shows and leaves no pending show.
            ads.m_lastShownTime -= 10001L;
            ads.showAd(tools, shown, skipped);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, outcomes[0]);
            assertNull(ads.m_pendingShow);

            // A setting that is not a whole number keeps the interval.
            config.values.put("interstitial_min_interval_sec", "1.5");
            ads.showAd(tools, shown, skipped);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(10000L, ads.m_minIntervalMs);
            assertEquals(2, outcomes[1]);
        } finally {
            com.applovin.mediation.MaxAdsStandIn.setFill(false);
            config.values.remove("interstitial_min_interval_sec");
        }
    }
}
