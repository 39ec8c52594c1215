/*
 * Keeps per-install engagement state in a private SharedPreferences file: an install time in
 * seconds, a cohort number fixed on first run, and per-campaign impression records keyed by each
 * campaign's reset key. recordImpression reads the current record through readState to raise the
 * count, so both must use the same key suffixes.
 */
package app.engagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.galmezo.dradefen.MyApplication;

import config.ConfigParser;

import java.util.UUID;

import app.util.StringUtils;

public final class EngagementStore {
  public final MyApplication application;
  public final SharedPreferences prefs;
  public final long installTime;
  public final int cohort;
  /**
   * Fresh random values for each instance; recordImpression stores them so a later read shows
   * which session and launch last showed a campaign.
   */
  public String sessionId = UUID.randomUUID().toString();
  public String launchId = UUID.randomUUID().toString();

  public EngagementStore(MyApplication application) {
    this.application = application;
    prefs = application.getSharedPreferences("engagement_state_v1", Context.MODE_PRIVATE);
    int fallbackCohort = 0;
    // Seconds since the epoch; this value is kept if the package lookup throws, so installTime
    // then reflects construction time.
    long discoveredInstallTime = System.currentTimeMillis() / 1000L;
    try {
      PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
      discoveredInstallTime = info.firstInstallTime / 1000L;
      // A fresh install without a stored cohort falls into cohort 67.
      if (!prefs.contains("cohort") && info.firstInstallTime == info.lastUpdateTime) fallbackCohort = 67;
    } catch (Exception ignored) {}
    installTime = discoveredInstallTime;
    cohort = prefs.getInt("cohort", fallbackCohort);
    // Writing the resolved cohort back pins it, so later runs read the stored value instead of
    // comparing install and update times again.
    prefs.edit().putInt("cohort", cohort).apply();
  }
  public void recordImpression(Campaign c, long now) {
    String key = c.getResetKey();
    prefs.edit().putLong(StringUtils.concat(key, ".count"), readState(c).shownAt + 1L).putLong(key + ".last", now)
        .putString(StringUtils.concat(key, ".day"), ConfigParser.formatDate(c, now))
        .putString(StringUtils.concat(key, ".session"), sessionId).putString(StringUtils.concat(key, ".launch"), launchId)
        .putInt(StringUtils.concat(key, ".revision"), Campaign.readInt(c.json, "revision")).apply();
  }

  
  public CampaignRecord readState(Campaign c) {
    String key = c.getResetKey();
    CampaignRecord s = new CampaignRecord();
    s.campaignId = "";
    s.title = "";
    s.url = "";
    // Fields are filled from the suffixes as they stand: .count into shownAt, .last into
    // expiresAt, .day into campaignId, .session into title and .launch into url; the stored
    // .revision is not read here.
    s.shownAt = prefs.getLong(key + ".count", 0);
    s.expiresAt = prefs.getLong(key + ".last", 0);
    s.campaignId = prefs.getString(key + ".day", "");
    s.title = prefs.getString(key + ".session", "");
    s.url = prefs.getString(key + ".launch", "");
    return s;
  }

}
