/*
 * Holds the campaign feed: it loads a bundled contract that Campaign.parse checks each entry
 * against, and restores the last cached feed body at start. It exposes campaigns only while a
 * lease is unexpired. TaskRunnable's response handler writes fetched campaigns, the lease, the
 * server time and the retry schedule into its fields.
 */
package app.engagement;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import config.ConfigParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import overlay.OverlayPermission;
import time.Clock;

public final class FeedManager {
  public final SharedPreferences prefs;
  public final OkHttpClient httpClient;
  public final Clock clock;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final com.google.gson.JsonObject contract;
  public ArrayList campaigns = new ArrayList();
  public Call call;
  /**
   * leaseUntil and retryAt are elapsedRealtime milliseconds; serverTimeMs is server time in
   * milliseconds, paired with the elapsedRealtime it was received at.
   */
  public long leaseUntil, serverTimeMs, receivedAtElapsed, retryAt; public int retryCount;

  public FeedManager(ContextWrapper context) {
    httpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS)
        .callTimeout(20, TimeUnit.SECONDS).followRedirects(false).followSslRedirects(false).build();
    clock = new Clock(); prefs = context.getSharedPreferences("engagement_feed_v1", Context.MODE_PRIVATE);
    try { try (InputStream s = context.getAssets().open("engagement-spec.json")) { contract = ConfigParser.parseString(readLimited(s, 262144)).getAsJsonObject(); } }
    catch (IOException e) { throw new IllegalStateException("Missing engagement contract", e); }
    // A cached feed that fails to parse is dropped along with its ETag, leaving an empty campaign
    // list.
    try { campaigns = parseFeed(prefs.getString("feed", "")); } catch (RuntimeException ignored) { campaigns.clear(); prefs.edit().remove("feed").remove("etag").apply(); }
  }
  /**
   * Stops as soon as the running total would pass limit: with 262144, exactly 262144 bytes decode,
   * and one more byte throws.
   */
  public static String readLimited(InputStream input, int limit) throws IOException { ByteArrayOutputStream out = new ByteArrayOutputStream(); byte[] buffer = new byte[8192]; for (int n; (n = input.read(buffer)) != -1;) { if (out.size() + n > limit) throw new IOException("Response too large"); out.write(buffer, 0, n); } return out.toString("UTF-8"); }
  
  public List activeCampaigns() { clock.getClass();
    // leaseUntil starts at 0, so restored cached campaigns stay hidden until a fetch sets a lease;
    // callers get a copy of the list.
    return SystemClock.elapsedRealtime() < leaseUntil ? new ArrayList(campaigns) : Collections.emptyList(); }
  public ArrayList parseFeed(String json) { com.google.gson.JsonObject document = OverlayPermission.parseObject(json);
    // A feed is rejected whole unless schema_version is 1 and it lists at most 50 campaigns;
    // non-object items and campaigns that parse to null or an empty id are skipped.
    if (document.get("schema_version").getAsInt() != 1 || document.getAsJsonArray("campaigns").size() > 50) throw new IllegalArgumentException("Unsupported feed");
    ArrayList parsed = new ArrayList<>();
    for (com.google.gson.JsonElement item : document.getAsJsonArray("campaigns")) if (item.isJsonObject()) { Campaign candidate = Campaign.parse(item.getAsJsonObject(), contract); if (candidate != null && !candidate.getId().isEmpty()) parsed.add(candidate); }
    return parsed; }
  
  public long currentServerTime() {
    // Advances the last server time by the time elapsed since receipt: base 5000 ms received at
    // 2000, with now 9500, gives (5000 + 9500 - 2000) / 1000 = 12 seconds.
    long base = serverTimeMs; clock.getClass();
    return base == 0 ? System.currentTimeMillis() / 1000L : (base + SystemClock.elapsedRealtime() - receivedAtElapsed) / 1000L;
  }
}
