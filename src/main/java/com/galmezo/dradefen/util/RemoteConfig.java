/*
 * Keeps a process-wide set of remote configuration values, loaded from shared preferences at
 * startup and refreshed over HTTP. fetchThenRun starts at most one request at a time, throttled by
 * a 30-second minimum interval and a 60-second backoff after a failure. Callbacks queue while a
 * fetch runs and are posted to the main thread once applyFetchResult records the outcome. A
 * success replaces the values, saves the raw JSON and ETag, and copies non-empty FPS URLs into a
 * second preferences file that getFpsUrl falls back on. Fetch state is guarded by the instance's
 * monitor.
 */
package com.galmezo.dradefen.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.messaging.TaggedWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RemoteConfig {
    /**
     * Equals 30000 ms.
     */
    public static final long minFetchIntervalMs = TimeUnit.SECONDS.toMillis(30);

    public static RemoteConfig instance;

    public final ArrayList pendingCallbacks = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final OkHttpClient httpClient;

    public final SharedPreferences remotePrefs;
    public final SharedPreferences fpsPrefs;

    /**
     * Volatile because getFpsUrl reads it without taking the lock that applyFetchResult holds
     * while replacing it.
     */
    public volatile ConfigValues config;
    public long lastSuccessTime;
    public String etag;

    /**
     * This and backoffUntil are in elapsedRealtime milliseconds, so wall-clock changes do not
     * affect throttling; lastSuccessTime uses wall-clock time instead.
     */
    public long lastFetchTime;
    public boolean fetchInProgress;
    public long backoffUntil;

    public RemoteConfig(Context context) {
        httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .callTimeout(20, TimeUnit.SECONDS)
            .followRedirects(false)
            .followSslRedirects(false)
            .build();

        // Starts empty so config is never null when no cached JSON exists or it fails to parse.
        config = new ConfigValues(new HashMap());

        remotePrefs = context.getSharedPreferences("app_remote_config", 0);
        fpsPrefs = context.getSharedPreferences("fps_config", 0);

        String json = remotePrefs.getString("json", null);
        if (json != null) {
            // If parsing throws a RuntimeException, config stays empty and lastSuccessTime and
            // etag stay unset, so the next fetch sends no If-None-Match.
            try {
                config = ConfigValues.parse(json);
                lastSuccessTime = remotePrefs.getLong("last_success", 0);
                etag = remotePrefs.getString("etag", null);
            } catch (RuntimeException ignored) {}
        }
    }

    public static synchronized RemoteConfig getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to an activity.
            instance = new RemoteConfig(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void fetchThenRun(Runnable callback) {
        // A second caller during a fetch just waits for that fetch's result instead of starting
        // another request.
        if (fetchInProgress) {
            pendingCallbacks.add(callback);
            return;
        }

        long now = SystemClock.elapsedRealtime();
        // Example: if the last fetch started 10000 ms ago (under 30000) or a failure backoff is
        // still active, the callback is posted at once with the current values and no request is
        // sent; lastFetchTime of 0 means no fetch yet.
        if ((lastFetchTime > 0 && now - lastFetchTime < minFetchIntervalMs) || now < backoffUntil) {
            mainHandler.post(callback);
            return;
        }

        pendingCallbacks.add(callback);
        fetchInProgress = true;
        // Set when the request starts, not when it ends, so the 30-second window counts from
        // sending.
        lastFetchTime = now;

        Request.Builder request = new Request.Builder()
            .url(ServerOverride.url("https://config-host.example/tool/config.php"))
            .header("Accept", "application/json")
            .header("User-Agent", "DradeFen");

        // Sends the stored ETag so the server can answer that the cached values are unchanged.
        if (etag != null) {
            request.header("If-None-Match", etag);
        }

        httpClient.newCall(request.build()).enqueue(new TaggedWrapper(this, 7));
    }

    /**
     * Two packages read their own keys with an empty default and skip ServerOverride. Others use
     * the bgmi or global key, falling back from the remote value to the URL cached in fps_config,
     * then to the built-in default.
     */
    public String getFpsUrl(String packageName) {
        if ("com.tencent.igfit".equals(packageName)) {
            return config.get("fps_url_flash", "");
        }
        if ("com.krafton.bgmilite".equals(packageName)) {
            return config.get("fps_url_bgmiair", "");
        }

        boolean bgmi = "com.pubg.imobile".equals(packageName);
        String configKey = bgmi ? "fps_url_bgmi" : "fps_url_global";
        String defaultUrl = bgmi
            ? "http://203.0.113.10:5000/unlock120fps"
            : "http://203.0.113.10:5000/unlock120fpspubg";
        String storedUrl = fpsPrefs.getString(configKey, defaultUrl);
        // Use the cached URL only if it passes validation
        String fallbackUrl = ConfigValues.isHttpUrl(storedUrl, false) ? storedUrl : defaultUrl;
        return ServerOverride.url(config.get(configKey, fallbackUrl));
    }

    /**
     * A success with null configJson keeps the current values but still refreshes the success time
     * and ETag and clears the backoff.
     */
    public static void applyFetchResult(
            RemoteConfig instance,
            ConfigValues configJson,
            String raw,
            String nextEtag,
            boolean success) {
        synchronized (instance) {
            if (success) {
                SharedPreferences.Editor remoteEditor = instance.remotePrefs.edit();
                if (configJson != null) {
                    instance.config = configJson;
                    remoteEditor.putString("json", raw);
                    SharedPreferences.Editor fpsEditor = instance.fpsPrefs.edit();
                    // Only these two keys are cached in fps_config; the package-specific flash and
                    // bgmiair keys are not.
                    String[] urlKeys = {"fps_url_bgmi", "fps_url_global"};
                    for (String urlKey : urlKeys) {
                        String value = configJson.get(urlKey, "");
                        if (!value.isEmpty()) {
                            fpsEditor.putString(urlKey, value);
                        }
                    }
                    fpsEditor.apply();
                }
                instance.lastSuccessTime = System.currentTimeMillis();
                instance.etag = nextEtag;
                remoteEditor
                    .putLong("last_success", instance.lastSuccessTime)
                    .putString("etag", instance.etag)
                    .apply();
                instance.backoffUntil = 0;
            } else {
                // After a failure, fetchThenRun posts callbacks straight away for the next 60 s
                // without sending requests.
                instance.backoffUntil =
                    SystemClock.elapsedRealtime() + TimeUnit.SECONDS.toMillis(60);
            }

            // Queued callbacks are posted on success and failure alike; the list is cleared while
            // the lock is still held, so none is posted twice.
            instance.fetchInProgress = false;
            for (Object pendingCallback : instance.pendingCallbacks) {
                instance.mainHandler.post((Runnable) pendingCallback);
            }
            instance.pendingCallbacks.clear();
        }
    }
}
