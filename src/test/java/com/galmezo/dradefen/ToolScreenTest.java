package com.galmezo.dradefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.galmezo.dradefen.activity.DradeFenActivity;
import com.galmezo.dradefen.activity.MainActivity;
import com.galmezo.dradefen.fragment.CrossHairFragment;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import com.galmezo.dradefen.fragment.SavEditorFragment;
import com.galmezo.dradefen.fragment.SensitivityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ToolScreenTest {

    /** Taps a home card and opens the tool screen it starts; the ad-block probe points at this machine. */
    static DradeFenActivity openTools(String card) throws Exception {
        return openTools(card, "127.0.0.1");
    }

    static DradeFenActivity openTools(String card, String probeHost) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putStringSet("adblock_probe_hosts", Collections.singleton(probeHost)).commit();
        MainActivity home = HomeScreenTest.launch();
        home.findViewById(app.getResources().getIdentifier("card_" + card, "id", app.getPackageName())).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        DradeFenActivity tools = Robolectric.buildActivity(DradeFenActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return tools;
    }

    @Test
    public void eachToolOpensForTheChosenGame() throws Exception {
        DradeFenActivity tools = openTools("kr");
        assertEquals("KR", tools.getSharedPreferences("VER", 0).getString("VER", null));
        Class<?>[] expected = {SensitivityFragment.class, SavEditorFragment.class, CrossHairFragment.class, FpsUnlockerFragment.class};
        for (int i = 0; i < expected.length; i++) {
            tools.binding.bottomNav.setSelectedItemId(DradeFenActivity.NAV_IDS[i]);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = tools.currentFragment;
            assertTrue(expected[i].isInstance(shown));
            assertTrue(shown.isVisible());
        }
        assertEquals("com.pubg.krmobile", ((FpsUnlockerFragment) tools.currentFragment).packageName);
        assertEquals("com.pubg.krmobile", ((SavEditorFragment) tools.getSupportFragmentManager().findFragmentByTag("sav")).getGameVersion());
        tools.selectNavItem("crosshair");
        assertTrue(tools.currentFragment instanceof CrossHairFragment);
    }

    /** Runs the main looper until the condition holds, while worker threads do their part. */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void unreachableAdHostsShowTheAdBlockDialogOnce() throws Exception {
        DradeFenActivity tools = openTools("gl", "ads.blocked.invalid");
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnAdblockOk) != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnAdblockOk).performClick();
        assertTrue(tools.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());

        DradeFenActivity reachable = openTools("gl", "127.0.0.1");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.btnAdblockOk) != null).count());
    }
}
