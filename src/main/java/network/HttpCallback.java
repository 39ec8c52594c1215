/*
 * Turns each finished or failed OkHttp call into a runnable posted to the feed's main-thread
 * Handler, so every result is handled on the main thread. Kind 0 hands the status, body and
 * headers, or nulls on failure, to a TaskRunnable along with the dispatcher. Any other kind
 * reports to the consumer, cast to PreviewCallback, with 0, 1 or 2, or gives it a parsed Campaign
 * through a TaggedRunnable tagged 15. Errors while reading or parsing a reply go through
 * onFailure, so both paths end the same way.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.function.BiConsumer;

import app.dispatch.TaggedRunnable;
import app.dispatch.TaskDispatcher;
import app.engagement.Campaign;
import app.engagement.FeedManager;
import app.engagement.MessageRunnable;
import app.engagement.PreviewCallback;
import app.engagement.TaskRunnable;
import overlay.OverlayPermission;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The campaign server's replies, handled on the main thread: the feed (kind 0, TaskRunnable kind 0)
 * or a campaign preview (kind 5, to the preview's consumer).
 */
public final class HttpCallback implements Callback {
    public final FeedManager feed;
    public final boolean force;
    public final BiConsumer consumer;
    public final int kind;
    /**
     * Set only by the two-argument constructor; with the four-argument one it stays null, and a
     * kind 0 reply then passes null to TaskRunnable.
     */
    public TaskDispatcher dispatcher;

    public HttpCallback(FeedManager feed, boolean force, BiConsumer consumer, int kind) {
        this.feed = feed;
        this.force = force;
        this.consumer = consumer;
        this.kind = kind;
    }

    public HttpCallback(FeedManager feed, TaskDispatcher dispatcher) {
        this(feed, true, null, 0);
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Handler main = feed.mainHandler;
        if (kind == 0) {
            main.post(new TaskRunnable(feed, call, (Integer) null, null, null, dispatcher, 0));
        } else {
            // Outside kind 0 the consumer must be a PreviewCallback or this cast throws; 2 is the
            // value used for every failure.
            main.post(new MessageRunnable((PreviewCallback) consumer, 2));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        Handler main = feed.mainHandler;
        // Try-with-resources closes the response on every path, including the early return for
        // kind 0.
        try (Response closing = response) {
            // The whole body is read before the kind is checked, with a limit of 262144 (256 KiB)
            // passed to readLimited.
            String body = FeedManager.readLimited(response.body().byteStream(), 262144);
            if (kind == 0) {
                main.post(new TaskRunnable(feed, call, response.code(), body, response.headers(), dispatcher, 0));
                return;
            }
            int code = response.code();
            // 204 and 404 both post 0, any other status except 200 posts 1, and only 200 parses
            // the body.
            if (code == 204 || code == 404) {
                main.post(new MessageRunnable((PreviewCallback) consumer, 0));
            } else if (code != 200) {
                main.post(new MessageRunnable((PreviewCallback) consumer, 1));
            } else {
                JsonObject campaign = OverlayPermission.parseObject(body).getAsJsonObject("campaign");
                main.post(new TaggedRunnable(15, consumer, Campaign.parse(campaign, feed.contract)));
            }
        } catch (IOException | RuntimeException e) {
            // A RuntimeException, such as a missing campaign member or a failed cast, is wrapped
            // so it takes the same failure path as a network error.
            onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
        }
    }
}
