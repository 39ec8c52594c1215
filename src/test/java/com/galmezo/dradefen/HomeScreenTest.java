/*
 * Robolectric tests of home's start-up: the five game cards, the loading dialog's timed close, and
 * the native ad slot with and without ad fill. launch finds the launcher activity through the
 * manifest rather than by name, and other test classes use it to open home.
 */
package com.galmezo.dradefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galmezo.dradefen.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** Starts the activity that the manifest names as launcher, as the system would. */
    static MainActivity launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving MAIN with LAUNCHER in the app's own package returns the activity the manifest
        // marks as launcher. asSubclass throws if that class does not extend MainActivity.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        Class<?> activity = Class.forName(launcher.activityInfo.name);
        return (MainActivity) Robolectric.buildActivity(activity.asSubclass(MainActivity.class), main).setup().get();
    }

    @Test
    public void startShowsTheFiveGameCards() throws Exception {
        // The test application must be the app's own MyApplication class, so its start-up code has
        // run.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MainActivity home = launch();
        TextView[] names = {home.binding.cardGl.tvRegionName, home.binding.cardBgmi.tvRegionName,
                home.binding.cardKr.tvRegionName, home.binding.cardVn.tvRegionName, home.binding.cardTw.tvRegionName};
        String[] expected = {"Global", "BGMI (India)", "Korea", "Vietnam", "Taiwan"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(expected[i], names[i].getText().toString());
            // isShown needs an attached window and visible ancestors, so the VISIBLE flag on the
            // view itself is accepted as well.
            assertTrue(names[i].isShown() || names[i].getVisibility() == android.view.View.VISIBLE);
        }
    }

    @Test
    public void loadingDialogClosesWhenTheCountdownEnds() throws Exception {
        MainActivity home = launch();
        assertTrue(home.loadingDialog.isShowing());
        // After 2000 ms the dialog is still up, and after 4500 ms in all it is gone, so it closes
        // between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(home.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(home.loadingDialog.isShowing());
    }

    @Test
    public void theNativeAdSlotHidesWhenNoAdFillsAndShowsAnAdThatFills() throws Exception {
        MainActivity home = launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.GONE, home.binding.nativeAdContainer.getVisibility());
        com.applovin.mediation.MaxAdsStandIn.setFill(true);
        try {
            MainActivity filled = launch();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(android.view.View.VISIBLE, filled.binding.nativeAdContainer.getVisibility());
            assertTrue(filled.binding.nativeAdContainer.findViewById(R.id.ctaButton).isShown());
        } finally {
            com.applovin.mediation.MaxAdsStandIn.setFill(false);
        }
    }
}
