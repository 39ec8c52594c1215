/*
 * Turns the result of an HTTP call into a call on its target. For kind 9, a successful body
 * reaches the FPS screen on the main thread as a FeatureConfigResult. Any failure there, including
 * a non-2xx status turned into an IOException, is posted as TaggedRunnable 24 with the exception.
 * Every other kind's response treats the target as a RemoteConfig and ends in applyFetchResult,
 * passing true only for a 304 or a successfully handled 2xx body.
 */
package app.messaging;

import android.os.Handler;
import android.os.Looper;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import com.galmezo.dradefen.util.ConfigValues;
import com.galmezo.dradefen.util.RemoteConfig;

import java.io.IOException;

import app.dispatch.TaggedRunnable;
import app.task.FeatureConfigResult;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Holds a target for a kind: the remote config fetch (7), the interstitial ad (8) or the FPS
 * screen's feature config fetch (9). Kinds 7 and 9 are the OkHttp callbacks of those requests.
 */
public final class TaggedWrapper implements Callback {
    public final Object target;
    public final int kind;

    public TaggedWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (kind == 7) {
            RemoteConfig.applyFetchResult((RemoteConfig) target, null, null, null, false);
        } else {
            new Handler(Looper.getMainLooper()).post(new TaggedRunnable(24, this, e));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (kind == 9) {
            // Closing the response on every path, including the throw below, releases it before
            // onFailure runs.
            try (Response closing = response) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                String body = response.body().string();
                new Handler(Looper.getMainLooper()).post(new FeatureConfigResult((FpsUnlockerFragment) target, body, 1));
            } catch (IOException e) {
                onFailure(call, e);
            }
            return;
        }
        try (Response closing = response) {
            RemoteConfig config = (RemoteConfig) target;
            // A response without an ETag header passes on the etag the config already holds.
            String etag = response.header("ETag", config.etag);
            if (response.code() == 304) {
                // Not modified: the cached config stays, its freshness is recorded.
                RemoteConfig.applyFetchResult(config, null, null, etag, true);
            } else if (response.isSuccessful()) {
                String body = response.body().string();
                RemoteConfig.applyFetchResult(config, ConfigValues.parse(body), body, etag, true);
            } else {
                RemoteConfig.applyFetchResult(config, null, null, null, false);
            }
        } catch (RuntimeException e) {
            RemoteConfig.applyFetchResult((RemoteConfig) target, null, null, null, false);
        }
    }
}
