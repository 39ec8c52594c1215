/*
 * Robolectric tests that run a local AppServer publishing the campaign feed and preview drafts,
 * then drive the home, tools and preview screens and check what they show. Campaign JSON starts
 * from the defaults in the engagement contract asset, is edited per test, and is wrapped in a
 * schema version 1 feed. EngagementManager.instance is cleared before and after each test, so the
 * singleton is rebuilt against the fresh server and no state carries over. Helpers find a TextView
 * by exact text and wait for it through ToolScreenTest.await.
 */
package com.galmezo.dradefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmezo.dradefen.activity.DradeFenActivity;
import com.galmezo.dradefen.engagement.CampaignPreviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import app.engagement.Campaign;
import app.engagement.EngagementManager;
import server.AppServer;

/** In-app campaigns from the feed, and the campaign preview screen. */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {
    /**
     * The feed's path; server.hits and server.documents are keyed by it as well.
     */
    static final String FEED = "/app/feed.json";
    AppServer server;

    @Before
    public void start() throws Exception {
        // Cleared before the server starts so the next launch builds a new manager instead of
        // reusing one from an earlier test.
        EngagementManager.instance = null;
        server = AppServer.start();
    }

    @After
    public void stop() {
        server.close();
        EngagementManager.instance = null;
    }

    static JsonObject contract() throws Exception {
        // Read from the source tree by a relative path, so the tests must run from the module
        // directory.
        return JsonParser.parseString(Files.readString(Paths.get("src/main/assets/engagement-spec.json"))).getAsJsonObject();
    }

    /** A campaign made from the contract's defaults, with its title and one button. */
    static JsonObject campaign(String hexDigit, String title, String button, String action, String target) throws Exception {
        // A deep copy of the defaults, so the edits below touch only this campaign.
        JsonObject campaign = contract().getAsJsonObject("defaults").deepCopy();
        // Callers pass one hex digit, so the id is 32 hex characters; a gives 32 a characters.
        campaign.addProperty("id", hexDigit.repeat(32));
        JsonObject en = campaign.getAsJsonObject("content").getAsJsonObject("translations").getAsJsonObject("en");
        en.addProperty("title", title);
        en.addProperty("description", "About " + title);
        en.getAsJsonObject("buttons").addProperty("b1", button);
        // Only the first button's action is edited, so the defaults must hold at least one button
        // with an action object.
        JsonObject act = campaign.getAsJsonArray("buttons").get(0).getAsJsonObject().getAsJsonObject("action");
        act.addProperty("type", action);
        act.addProperty("target", target);
        return campaign;
    }

    static String feed(JsonObject... campaigns) {
        JsonObject feed = new JsonObject();
        feed.addProperty("schema_version", 1);
        feed.addProperty("lease_seconds", 120);
        // generated_at is now in seconds; the lease asked for here is 120 seconds.
        feed.addProperty("generated_at", System.currentTimeMillis() / 1000L);
        JsonArray list = new JsonArray();
        for (JsonObject campaign : campaigns) {
            list.add(campaign);
        }
        feed.add("campaigns", list);
        return feed.toString();
    }

    /** The view under root that shows text, or null. */
    static View find(View root, String text) {
        // Matches the whole text exactly and returns the first match in depth-first order; views
        // that are not visible are searched too.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View awaitText(Activity activity, String text) throws Exception {
        // The wait's condition only reports that the text exists, so the view is looked up once
        // more to return it.
        ToolScreenTest.await(() -> find(activity.getWindow().getDecorView(), text) != null);
        return find(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void aLiveCampaignShowsOnHomeOpensItsLinkAndIsCappedToOneShowing() throws Exception {
        JsonObject promo = campaign("a", "New season", "Open", "https", "https://example.com/season");
        // frequency installation: once shown and clicked, the campaign must stay gone, which the
        // second launch below checks.
        promo.getAsJsonObject("schedule").addProperty("frequency", "installation");
        JsonObject image = promo.getAsJsonObject("presentation").getAsJsonObject("image");
        image.addProperty("enabled", true);
        image.addProperty("asset_id", "f".repeat(32));
        server.publish(FEED, feed(promo));
        // Real PNG bytes from a drawable are served for the image, under the same 32-f id given as
        // asset_id.
        server.publish("/app/engagement-asset.php?id=" + "f".repeat(32), Files.readAllBytes(Paths.get("src/main/res/drawable/ic_preset_balanced.png")));
        Activity home = HomeScreenTest.launch();
        awaitText(home, "New season");
        // Checked by path alone, without the id query, so this only confirms the image was
        // fetched.
        ToolScreenTest.await(() -> server.hits.containsKey("/app/engagement-asset.php"));
        assertTrue(server.hits.containsKey("/app/engagement-asset.php"));
        assertTrue(((ViewGroup) home.findViewById(R.id.engagement_top)).getChildCount() > 0);
        find(home.getWindow().getDecorView(), "Open").performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals("https://example.com/season", link.getDataString());
        // The click must have stored state in engagement_state_v1 before the second launch.
        assertFalse(home.getSharedPreferences("engagement_state_v1", 0).getAll().isEmpty());

        Activity again = HomeScreenTest.launch();
        // Only the queued main-thread work runs, with no timed wait, before checking that the
        // campaign is absent.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(again.getWindow().getDecorView(), "New season"));
    }

    @Test
    public void thePreviewShowsTheDraftSentToItsCodeUntilTheCodeExpires() throws Exception {
        android.content.ComponentName previewScreen = new android.content.ComponentName(RuntimeEnvironment.getApplication(), CampaignPreviewActivity.class);
        // The preview screen has to be exported so it can be started from outside the app, as am
        // start -n does.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(previewScreen, 0).exported);
        CampaignPreviewActivity preview = Robolectric.buildActivity(CampaignPreviewActivity.class).setup().get();
        String code = preview.code;
        // The code is 64 lowercase hex characters.
        assertTrue(code.matches("[a-f0-9]{64}"));
        find(preview.previewContainer, preview.getString(R.string.engagement_copy_code)).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) preview.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        find(preview.previewContainer, preview.getString(R.string.engagement_check_preview)).performClick();
        // previewCall turning null is taken as the check having finished.
        ToolScreenTest.await(() -> preview.previewCall == null);
        // No draft is stored for the code yet, so the screen shows the empty state.
        assertEquals("No draft is waiting. Send one from the console.", preview.statusView.getText().toString());

        // Drafts are stored by code, so only a screen holding this code gets this one.
        server.previews.put(code, campaign("b", "Draft", "Visit", "https", "https://example.com/draft").toString());
        find(preview.previewContainer, preview.getString(R.string.engagement_check_preview)).performClick();
        View visit = awaitText(preview, "Visit");
        visit.performClick();
        // In the preview a button only toasts its action type and target and starts nothing, as
        // the next line checks.
        assertEquals("Preview: https → https://example.com/draft", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preview).getNextStartedActivity());

        // Ten minutes of main-looper time pass, enough for the code to expire, which must clear
        // the draft and show the expired text.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(10));
        assertNull(find(preview.previewContainer, "Draft"));
        assertEquals(preview.getString(R.string.engagement_code_expired), preview.statusView.getText().toString());
        find(preview.previewContainer, preview.getString(R.string.engagement_new_code)).performClick();
        // Tapping new code replaces the old one.
        assertFalse(code.equals(preview.code));
    }

    static JsonObject ranked(int priority, String title) throws Exception {
        // The priority in hex is the id digit, so priorities up to 15 give distinct ids; 12 gives
        // c repeated 32 times.
        JsonObject campaign = campaign(Integer.toHexString(priority), "Promo " + title, "OK", "dismiss", "");
        campaign.addProperty("priority", priority);
        return campaign;
    }

    @Test
    public void theFirstEligibleCampaignByPriorityShowsAndEachRuleExcludes() throws Exception {
        // The weekday and daily window below are built from the current time in UTC.
        long now = System.currentTimeMillis() / 1000L;
        java.time.ZonedDateTime utc = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC);
        JsonObject screen = ranked(12, "Screen");
        screen.getAsJsonObject("presentation").add("screens", JsonParser.parseString("[\"fps\"]"));
        JsonObject api = ranked(11, "Api");
        api.getAsJsonObject("targeting").addProperty("min_api", 99);
        JsonObject language = ranked(10, "Language");
        language.getAsJsonObject("targeting").add("languages", JsonParser.parseString("[\"fr\"]"));
        JsonObject country = ranked(9, "Country");
        country.getAsJsonObject("targeting").add("countries", JsonParser.parseString("[\"US\"]"));
        country.getAsJsonObject("targeting").addProperty("unknown_country", "exclude");
        JsonObject cohort = ranked(8, "Cohort");
        cohort.getAsJsonObject("targeting").add("release_cohorts", JsonParser.parseString("[1]"));
        JsonObject later = ranked(7, "Later");
        later.getAsJsonObject("schedule").addProperty("start_at", now + 86400);
        JsonObject ended = ranked(6, "Ended");
        ended.getAsJsonObject("schedule").addProperty("end_at", now - 60);
        JsonObject weekday = ranked(5, "Weekday");
        JsonArray otherDays = new JsonArray();
        // Every weekday except today, numbered 1 for Monday to 7 for Sunday as getValue gives, so
        // this campaign is never eligible today.
        for (int day = 1; day <= 7; day++) {
            if (day != utc.getDayOfWeek().getValue()) {
                otherDays.add(day);
            }
        }
        weekday.getAsJsonObject("schedule").add("weekdays", otherDays);
        JsonObject window = ranked(4, "Window");
        // A one-hour window starting two hours from now, wrapped past midnight by % 24; at 23 UTC
        // it is 01:00 to 02:00, so the current hour is never inside.
        window.getAsJsonObject("schedule").addProperty("daily_start", String.format("%02d:00", (utc.getHour() + 2) % 24));
        window.getAsJsonObject("schedule").addProperty("daily_end", String.format("%02d:00", (utc.getHour() + 3) % 24));
        JsonObject capped = ranked(3, "Capped");
        // One impression per hours period: it may show once and is then excluded.
        capped.getAsJsonObject("schedule").addProperty("max_impressions", 1);
        capped.getAsJsonObject("schedule").addProperty("frequency", "hours");
        // Priorities run from 12 down to 1, and each of the first ten is kept out by one rule
        // except Capped, so Capped (3) shows on the first launch and Welcome (1) only after Capped
        // has used its impression.
        server.publish(FEED, feed(screen, api, language, country, cohort, later, ended, weekday, window, capped, ranked(1, "Welcome")));

        Activity home = HomeScreenTest.launch();
        awaitText(home, "Promo Capped");
        // After this dismiss click Capped has had its one showing, so the next launch falls
        // through to Welcome.
        find(home.getWindow().getDecorView(), "OK").performClick();
        Activity again = HomeScreenTest.launch();
        awaitText(again, "Promo Welcome");
        for (String title : new String[]{"Screen", "Api", "Language", "Country", "Cohort", "Later", "Ended", "Weekday", "Window", "Capped"}) {
            assertNull(title, find(again.getWindow().getDecorView(), "Promo " + title));
        }
    }

    @Test
    public void eachToolShowsItsOwnCampaignInPlaceOfThePreviousToolsAndASheetsButtonDismissesIt() throws Exception {
        JsonObject sensitivity = campaign("c", "Tune your aim", "Later", "dismiss", "");
        // screens ties each campaign to one tool: sensitivity for the first, sav for the second,
        // shown as a sheet dialog.
        sensitivity.getAsJsonObject("presentation").add("screens", JsonParser.parseString("[\"sensitivity\"]"));
        JsonObject sav = campaign("d", "Edit your save", "OK", "dismiss", "");
        sav.getAsJsonObject("presentation").add("screens", JsonParser.parseString("[\"sav\"]"));
        sav.getAsJsonObject("presentation").addProperty("type", "sheet");
        server.publish(FEED, feed(sensitivity, sav));
        // The campaign for sensitivity appears without switching tools, so opening the gl tools
        // lands on that tool.
        DradeFenActivity tools = ToolScreenTest.openTools("gl");
        awaitText(tools, "Tune your aim");
        assertNull(find(tools.getWindow().getDecorView(), "Edit your save"));
        tools.selectNavItem("sav");
        ToolScreenTest.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        // Switching to sav must remove the previous tool's inline campaign.
        assertNull(find(tools.getWindow().getDecorView(), "Tune your aim"));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(find(sheet.getWindow().getDecorView(), "Edit your save"));
        find(sheet.getWindow().getDecorView(), "OK").performClick();
        // The sheet's own dismiss button closes the dialog.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aCampaignsScrollAreaStaysWithinAParentSmallerThanItsMaximumHeight() {
        // 600 is the scroll view's maximum height in pixels.
        app.engagement.MaxHeightScrollView scroll = new app.engagement.MaxHeightScrollView(RuntimeEnvironment.getApplication(), 600);
        View content = new View(RuntimeEnvironment.getApplication());
        content.setMinimumHeight(1000);
        scroll.addView(content);
        scroll.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        // Under an AT_MOST 400 parent, the 1000-tall content is held to 400, below the 600
        // maximum.
        assertEquals(400, scroll.getMeasuredHeight());
        scroll.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With no bound from the parent, the height stops at the 600 maximum rather than the
        // content's 1000.
        assertEquals(600, scroll.getMeasuredHeight());
    }

    @Test
    public void theContractRejectsInvalidCampaignsFeedsAndUnsafeLinks() throws Exception {
        // The contract comes from FeedManager, so validation uses the same rules the app loads.
        JsonObject contract = new app.engagement.FeedManager(RuntimeEnvironment.getApplication()).contract;
        assertNotNull(Campaign.parse(campaign("d", "Valid", "Go", "telegram", "https://t.me/channel"), contract));
        // Each pair sets a dotted path to a string value that breaks one contract rule, e.g.
        // priority as the string 5000; parse must return null for each rather than throw.
        String[][] bad = {{"id", "not-an-id"}, {"priority", "5000"}, {"schedule.timezone", "europe/paris"},
                {"schedule.daily_start", "08:00"}, {"style.colors.title", "red"}, {"presentation.type", "toast"}};
        for (String[] change : bad) {
            JsonObject campaign = campaign("d", "Bad", "Go", "dismiss", "");
            String[] path = change[0].split("\\.");
            JsonObject parent = campaign;
            // Walks every path part except the last to reach the object holding the changed
            // member.
            for (int i = 0; i < path.length - 1; i++) {
                parent = parent.getAsJsonObject(path[i]);
            }
            parent.add(path[path.length - 1], JsonParser.parseString("\"" + change[1] + "\""));
            assertNull(change[0], Campaign.parse(campaign, contract));
        }
        JsonObject missing = campaign("d", "Bad", "Go", "dismiss", "");
        missing.remove("schedule");
        // A campaign with no schedule object is rejected too.
        assertNull(Campaign.parse(missing, contract));
        // Each is rejected: plain http, localhost, a private address, user info, encoded line
        // breaks, a host that only ends in t.me, internal with settings, dismiss with a link, and
        // call with no target.
        String[][] unsafe = {{"https", "http://example.com/"}, {"https", "https://localhost/x"}, {"https", "https://10.0.0.1/"},
                {"https", "https://user@example.com/"}, {"https", "https://example.com/%0A"}, {"https", "https://example.com/%0d%0aX"}, {"telegram", "https://evil.t.me/x"},
                {"internal", "settings"}, {"dismiss", "https://example.com/"}, {"call", ""}};
        for (String[] link : unsafe) {
            assertNull(link[1], Campaign.parse(campaign("d", "Bad", "Go", link[0], link[1]), contract));
        }
        JsonObject feed = JsonParser.parseString(feed(campaign("d", "Valid", "Go", "dismiss", ""))).getAsJsonObject();
        feed.addProperty("schema_version", 2);
        try {
            new app.engagement.FeedManager(RuntimeEnvironment.getApplication()).parseFeed(feed.toString());
            // Reaching this line means schema version 2 was accepted; only an
            // IllegalArgumentException lets the test go on.
            throw new AssertionError("schema_version 2 was taken");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** Brings the home screen back to the front, once the last fetch's retry time has come. */
    static app.engagement.FeedManager refetch(Activity home) throws Exception {
        app.engagement.FeedManager feed = EngagementManager.instance.feed;
        // Idles the main looper until retryAt, or not at all once it has passed, so onScreen is
        // allowed to fetch again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.max(0, feed.retryAt - SystemClock.elapsedRealtime())));
        EngagementManager.get(home).onScreen(home);
        // A fetch must have started; the wait then lasts until the call clears.
        assertNotNull(feed.call);
        ToolScreenTest.await(() -> feed.call == null);
        return feed;
    }

    @Test
    public void anUnchangedFeedIsKeptOn304AndFailedFetchesBackOff() throws Exception {
        server.publish(FEED, feed(campaign("e", "Kept", "OK", "dismiss", "")));
        Activity home = HomeScreenTest.launch();
        awaitText(home, "Kept");
        // The first reply stored an ETag in engagement_feed_v1, which the refetch below can send
        // back.
        assertFalse(home.getSharedPreferences("engagement_feed_v1", 0).getString("etag", "").isEmpty());

        app.engagement.FeedManager feed = refetch(home);
        // Two hits on the feed path: the launch and the refetch.
        assertEquals(2, (int) server.hits.get(FEED));
        // After the refetch the lease is 300000 ms (300 s) from receipt, not the feed's
        // lease_seconds of 120.
        assertEquals(300000, feed.leaseUntil - feed.receivedAtElapsed);
        assertEquals(1, feed.activeCampaigns().size());
        assertEquals(0, feed.retryCount);

        // With the document gone, later fetches fail and back-off begins.
        server.documents.remove(FEED);
        refetch(home);
        assertEquals(1, feed.retryCount);
        // The first failure puts retryAt about 60 s ahead and the second about 120 s, while the
        // last good feed's campaign stays active.
        assertEquals(60, Math.round((feed.retryAt - SystemClock.elapsedRealtime()) / 1000.0));
        refetch(home);
        assertEquals(2, feed.retryCount);
        assertEquals(120, Math.round((feed.retryAt - SystemClock.elapsedRealtime()) / 1000.0));
        assertEquals(1, feed.activeCampaigns().size());
    }
}
