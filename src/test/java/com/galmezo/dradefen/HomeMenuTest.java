/*
 * Robolectric tests of the home screen's drawer, the language switch, the remote-config update
 * check, the offline retry dialog and the in-app update snackbar. Before each test a local
 * AppServer starts and the RemoteConfig singleton is cleared, so home fetches its config from that
 * server afresh. Afterwards the server closes and GameFiles.clean resets the Shizuku state. settle
 * steps the drawer's slide by hand. tap clicks a view and returns the intent it started, which
 * later assertions inspect by component or data.
 */
package com.galmezo.dradefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.galmezo.dradefen.activity.ChangeLanguageActivity;
import com.galmezo.dradefen.activity.DradeFenActivity;
import com.galmezo.dradefen.activity.MainActivity;
import com.galmezo.dradefen.activity.PrivacyPolicyActivity;
import com.galmezo.dradefen.databinding.ActivityChangeLanguageBinding;
import com.galmezo.dradefen.util.RemoteConfig;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    /**
     * The server is new for each test; config published on it is what the next fetch returns.
     */
    AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // The singleton is dropped so this test's home builds a new RemoteConfig rather than
        // reusing config cached by an earlier test.
        RemoteConfig.instance = null;
    }

    @After
    public void stopServer() throws Exception {
        server.close();
        GameFiles.clean();
    }

    /** Lets the drawer's slide run to its end, as drawing frames would. */
    static void settle(MainActivity home) {
        // Thirty steps of 50 ms give 1.5 seconds of looper time. Each step also calls
        // computeScroll, which advances the drawer's scroller, since no frames are drawn to do it.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            home.drawerLayout.computeScroll();
        }
    }

    static Intent tap(MainActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenWhatTheirBranchSays() throws Exception {
        MainActivity home = HomeScreenTest.launch();
        // The imagerare view is what opens the drawer here.
        home.binding.imagerare.performClick();
        settle(home);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(ChangeLanguageActivity.class.getName(), tap(home, R.id.changeCardView).getComponent().getClassName());
        assertEquals(PrivacyPolicyActivity.class.getName(), tap(home, R.id.privacyPolicyCardView).getComponent().getClassName());
        // Link items start view intents whose data is the URL, so each one is compared as an exact
        // string.
        assertEquals("https://play.google.com/store/apps/details?id=com.galmezo.dradefen", tap(home, R.id.feedbackCardView).getDataString());
        assertEquals("https://t.me/sample_channel", tap(home, R.id.telegramCardView).getDataString());
        assertEquals("https://t.me/sample_chat", tap(home, R.id.telegramGroupCardView).getDataString());
        assertEquals("https://www.youtube.com/@SampleChannel", tap(home, R.id.youtubeCardView).getDataString());
        Intent share = tap(home, R.id.shareAppCardView);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share item starts a chooser that wraps a send intent whose text ends with the app's
        // package name.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("com.galmezo.dradefen"));
        home.findViewById(R.id.close).performClick();
        settle(home);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));

        // With nothing to handle the share, a toast says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException instead of silently recording it.
        home.findViewById(R.id.shareAppCardView).performClick();
        assertEquals(home.getString(R.string.error_no_app_for_action), ShadowToast.getTextOfLatestToast());

        // Back shows an exit dialog; its b2 button finishes home.
        home.onBackPressed();
        ((View) ShadowDialog.getLatestDialog().findViewById(R.id.b2)).performClick();
        assertTrue(home.isFinishing());
    }

    /**
     * The drawer is opened to read the Shizuku status text and the dot's tint, then closed and
     * settled so that the next call starts from a closed drawer.
     */
    static void assertShizukuStatus(MainActivity home, int text, int color) {
        home.binding.imagerare.performClick();
        settle(home);
        assertEquals(home.getString(text), home.drawer.shizukuStatusText.getText().toString());
        assertEquals(home.getColor(color), home.drawer.shizukuStatusDot.getBackgroundTintList().getDefaultColor());
        home.drawerLayout.closeDrawers();
        settle(home);
    }

    @Test
    public void theDrawerShowsWhetherShizukuRunsAndAllowsTheApp() throws Exception {
        MainActivity home = HomeScreenTest.launch();
        assertShizukuStatus(home, R.string.shizuku_status_not_running, R.color.target_red);
        shizuku.ShizukuStandIn service = GameFiles.shizuku(false);
        assertShizukuStatus(home, R.string.shizuku_status_not_allowed, R.color.warning_orange);
        service.granted = true;
        assertShizukuStatus(home, R.string.shizuku_status_connected, R.color.success_green);
    }

    /** Drawer, Language, then a language's card: home restarts, as the language screen asks. */
    static MainActivity chooseLanguage(MainActivity home, java.util.function.Function<ActivityChangeLanguageBinding, View> card) {
        home.binding.imagerare.performClick();
        settle(home);
        // The language screen is built from the intent the drawer item started. The card's click
        // starts a new MainActivity, which is built as the restarted home.
        ChangeLanguageActivity languages = Robolectric.buildActivity(ChangeLanguageActivity.class, tap(home, R.id.changeCardView)).setup().get();
        card.apply(languages.binding).performClick();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(languages).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aChosenLanguageRestartsHomeAndTheToolsInThatLanguage() throws Exception {
        MainActivity arabic = chooseLanguage(HomeScreenTest.launch(), languages -> languages.cardviewArabic);
        // The choice is stored as languageCode in the default preferences, and the restarted home
        // uses Arabic text and a right-to-left layout.
        assertEquals("ar", PreferenceManager.getDefaultSharedPreferences(arabic).getString("languageCode", null));
        assertEquals("اختيار", arabic.binding.cardKr.btnSelect.getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
        // Opening a card's tools from the Arabic home shows Arabic nav titles, so the tool screen
        // also follows the stored language.
        arabic.binding.cardKr.getRoot().performClick();
        DradeFenActivity tools = Robolectric.buildActivity(DradeFenActivity.class, shadowOf(arabic).getNextStartedActivity()).setup().get();
        assertEquals("محرر الحفظ", tools.binding.bottomNav.getMenu().findItem(R.id.nav_sav).getTitle().toString());

        // Switching back from the Arabic home restores English text and left-to-right layout.
        MainActivity english = chooseLanguage(arabic, languages -> languages.cardviewEnglish);
        assertEquals("Select", english.binding.cardKr.btnSelect.getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_LTR, english.getWindow().getDecorView().getLayoutDirection());
    }

    /** Home, once its remote config request has been answered. */
    MainActivity homeAfterConfig() throws Exception {
        MainActivity home = HomeScreenTest.launch();
        // The wait ends when the fetch has finished. The next five seconds of looper time let the
        // posted handling, such as showing the update sheet, run.
        ToolScreenTest.await(() -> !RemoteConfig.getInstance(home).fetchInProgress);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return home;
    }

    static Dialog updateSheet() {
        // All shown dialogs are searched, not just the latest, because other dialogs can be shown
        // after the update sheet.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btnubdate) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void aNewerRemoteVersionOffersTheUpdate() throws Exception {
        // The next test treats 67 as the same version, so 68 is a higher code and must offer the
        // update, whose button opens update_url.
        server.publish("/tool/config.php", "{\"version_code\":\"68\",\"update_url\":\"https://example.com/dradefen\"}");
        MainActivity home = homeAfterConfig();
        Dialog sheet = updateSheet();
        assertNotNull(sheet);
        assertEquals("https://example.com/dradefen", openUpdate(sheet, home));
    }

    static String openUpdate(Dialog sheet, MainActivity home) {
        sheet.findViewById(R.id.btnubdate).performClick();
        return shadowOf(home).getNextStartedActivity().getDataString();
    }

    @Test
    public void sameMissingOrBadVersionsAndEtagsFollowTheirRules() throws Exception {
        // The same version code shows no sheet. A config with no version_code also shows none but
        // still stores its other values.
        server.publish("/tool/config.php", "{\"version_code\":\"67\"}");
        homeAfterConfig();
        assertEquals(null, updateSheet());
        server.publish("/tool/config.php", "{\"interstitial_min_interval_sec\":\"5\"}");
        RemoteConfig.instance = null;
        homeAfterConfig();
        assertEquals(null, updateSheet());
        assertEquals("5", RemoteConfig.getInstance(RuntimeEnvironment.getApplication()).config.values.get("interstitial_min_interval_sec"));

        // A second fetch sends the ETag and a 304 keeps the cached config.
        RemoteConfig config = RemoteConfig.getInstance(RuntimeEnvironment.getApplication());
        String etag = config.etag;
        assertNotNull(etag);
        // Zeroing lastFetchTime lets fetchThenRun send a request now. The hit count going up by
        // exactly one shows the request was sent, while etag and values stay as they were.
        config.lastFetchTime = 0;
        int requests = server.hits.get("/tool/config.php");
        config.fetchThenRun(() -> { });
        ToolScreenTest.await(() -> !config.fetchInProgress);
        assertEquals(etag, config.etag);
        assertEquals("5", config.config.values.get("interstitial_min_interval_sec"));
        assertEquals(requests + 1, (int) server.hits.get("/tool/config.php"));

        // The singleton is cleared again so that a new home fetches this non-numeric version.
        server.publish("/tool/config.php", "{\"version_code\":\"sixty\"}");
        RemoteConfig.instance = null;
        try {
            HomeScreenTest.launch();
            ToolScreenTest.await(() -> !RemoteConfig.getInstance(RuntimeEnvironment.getApplication()).fetchInProgress);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // This line is reached only if no NumberFormatException escaped the launch or the
            // idling. The AssertionError is not caught by the catch below.
            throw new AssertionError("a non-numeric version_code goes unchecked");
        } catch (NumberFormatException expected) {
            // as the code has it: the compare throws out of the task
        }
    }

    @Test
    public void offlineTheRetryDialogTriesAgain() throws Exception {
        // A null active network is the offline state, so home opens with the retry dialog instead
        // of fetching.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity home = HomeScreenTest.launch();
        Dialog offline = ShadowDialog.getLatestDialog();
        TextView retry = offline.findViewById(R.id.TryAgain);
        retry.performClick();
        assertEquals(home.getString(R.string.network_unavailable_message), ShadowToast.getTextOfLatestToast());
        assertTrue(offline.isShowing());

        // The config is published before the network comes back, so the retry's fetch gets version
        // 70 and the update sheet follows.
        server.publish("/tool/config.php", "{\"version_code\":\"70\"}");
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        retry.performClick();
        assertFalse(offline.isShowing());
        ToolScreenTest.await(() -> updateSheet() != null);
    }

    @Test
    public void aDownloadedInAppUpdateOffersARestart() throws Exception {
        MainActivity home = HomeScreenTest.launch();
        FakeAppUpdateManager play = new FakeAppUpdateManager(home);
        // The listener is moved from the real manager to the fake so that the fake's install
        // events reach home's handler.
        home.appUpdateManager.unregisterListener(home.installListener);
        home.appUpdateManager = play;
        play.registerListener(home.installListener);
        play.setUpdateAvailable(68);
        // A flexible flow that the user accepts and that downloads fully puts the fake in the
        // downloaded state, which makes home's listener show the restart snackbar.
        play.startUpdateFlowForResult(play.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, home, 1);
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar's text and action are looked up by the Material library's own view ids.
        View snackbarText = home.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Update ready. Restart to apply.", ((TextView) snackbarText).getText().toString());
        home.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // In the fake, the install splash becomes visible once completeUpdate is called, so this
        // shows the action completed the update.
        assertTrue(play.isInstallSplashScreenVisible());
    }
}
