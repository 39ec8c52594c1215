package app.engagement;

import android.app.Activity;
import android.os.SystemClock;

import com.galmezo.dradefen.MyApplication;
import com.galmezo.dradefen.util.ServerOverride;

import java.lang.ref.WeakReference;

import adstate.AdShowState;
import app.dispatch.TaskDispatcher;
import network.HttpCallback;
import okhttp3.Call;
import okhttp3.Request;
import time.Clock;

/**
 * Runs the in-app campaigns: fetches the feed when it is due and, on each screen that asks, shows
 * the first eligible campaign (TaskDispatcher). One campaign shows at a time.
 */
public final class EngagementManager {
    public static final String FEED_URL = "https://campaigns.example/app/feed.json";
    public static EngagementManager instance;

    public final FeedManager feed;
    public final EngagementStore store;
    public final Clock clock = new Clock();
    public WeakReference<Activity> activityRef = new WeakReference<>(null);
    public DismissibleDialogHolder activeView;
    public Campaign activeCampaign;
    public boolean shown;

    public EngagementManager(MyApplication application) {
        feed = new FeedManager(application);
        store = new EngagementStore(application);
    }

    public static synchronized EngagementManager get(Activity activity) {
        if (instance == null) {
            instance = new EngagementManager((MyApplication) activity.getApplicationContext());
        }
        return instance;
    }

    /** A screen came to the front: fetch the feed when it is due, else show from the feed at hand. */
    public void onScreen(Activity activity) {
        if (activityRef.get() != activity) {
            dismissActive();
            activityRef = new WeakReference<>(activity);
            shown = false;
        }
        TaskDispatcher dispatcher = new TaskDispatcher(0, this, activity);
        if (feed.call == null && SystemClock.elapsedRealtime() >= feed.retryAt) {
            Request.Builder request = new Request.Builder().url(ServerOverride.url(FEED_URL));
            String etag = feed.prefs.getString("etag", "");
            if (!etag.isEmpty()) {
                request.header("If-None-Match", etag);
            }
            Call call = feed.httpClient.newCall(request.build());
            feed.call = call;
            call.enqueue(new HttpCallback(feed, dispatcher));
        } else {
            dispatcher.showEligibleCampaign(feed.activeCampaigns(), false);
        }
    }

    /** Nothing shows over a full-screen ad or on a closing screen. */
    public boolean isSuppressed(Activity activity) {
        return AdShowState.isAnyShowing() || activity.isFinishing();
    }

    public void dismissActive() {
        DismissibleDialogHolder view = activeView;
        activeView = null;
        activeCampaign = null;
        if (view != null) {
            view.dismiss();
        }
    }
}
