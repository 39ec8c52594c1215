/*
 * Picks and displays at most one engagement campaign for an activity. It first checks that the
 * manager still belongs to that activity and may drop a current campaign that is no longer in the
 * feed. It then sorts the candidates and tests each one against screen, version, API, language,
 * country, install-age, schedule and frequency rules, collecting reasons for exclusion. The first
 * candidate with no reasons is handed to EngagementCampaignView. On success the manager's active
 * view, active campaign and shown flag are set and the impression is recorded.
 */
package app.dispatch

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.engagement.Campaign
import app.engagement.EngagementCampaignView
import app.engagement.EngagementManager
import app.engagement.IdKeyFunction
import app.engagement.SortKeyFunction
import com.galmezo.dradefen.R
import com.galmezo.dradefen.activity.DradeFenActivity
import com.galmezo.dradefen.fragment.CrossHairFragment
import com.galmezo.dradefen.fragment.SavEditorFragment
import com.galmezo.dradefen.fragment.SensitivityFragment
import com.galmezo.dradefen.util.ServerOverride
import com.galmezo.dradefen.util.UeSaveUtils
import config.ConfigParser
import java.util.Calendar
import java.util.Comparator
import java.util.Locale
import java.util.TimeZone

/**
 * Shows the first eligible campaign of the feed; [primary] is the EngagementManager and [secondary]
 * the activity.
 */
class TaskDispatcher(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) {

    /**
     * Expects the properties to hold an EngagementManager and an Activity; any other types fail
     * the casts with an exception. Sorting is done in place, so the caller's list is reordered.
     */
    fun showEligibleCampaign(campaigns: MutableList<Campaign>, force: Boolean) {
        val holder = primary as EngagementManager
        val activity = secondary as Activity
        // Stops when the manager is now tied to another activity, or none, so a stale call cannot
        // draw into the wrong screen.
        if (holder.activityRef.get() != activity) return
        if (activity.isDestroyed) return

        // On a forced refresh, the active campaign stays only if the new list has the same id with
        // the same "revision"; otherwise it is dismissed before a new choice is made.
        if (holder.activeView != null && force) {
            val activeStillLive = campaigns.any {
                it.id == holder.activeCampaign.id && Campaign.readInt(it.json, "revision") == Campaign.readInt(holder.activeCampaign.json, "revision")
            }
            if (!activeStillLive) holder.dismissActive()
        }

        val feed = holder.feed
        val store = holder.store
        // Runs after the possible dismissal, so a forced refresh can free the slot. A set shown
        // flag still blocks any new campaign.
        if (holder.shown || holder.activeView != null || holder.isSuppressed(activity)) return

        // Orders candidates by the SortKeyFunction(1) key, highest first, and breaks ties by the
        // IdKeyFunction(1) key in ascending order.
        campaigns.sortWith(Comparator.comparingInt(SortKeyFunction(1)).reversed().thenComparing(IdKeyFunction(1)))

        for (candidate in campaigns) {
            val currentScreen = if (activity is DradeFenActivity) {
                when (activity.currentFragment) {
                    is SavEditorFragment -> "sav"
                    is SensitivityFragment -> "sensitivity"
                    is CrossHairFragment -> "crosshair"
                    else -> "fps"
                }
            } else "home"
            val currentApi = Build.VERSION.SDK_INT
            val firstInstall = store.installTime
            val versionCode = store.cohort
            val sessionId = store.sessionId
            val launchId = store.launchId
            val impressionLog = store.readState(candidate)
            val languageCode = UeSaveUtils.getLanguageCode(store.application)
            val serverTime = feed.currentServerTime()
            val campaignJson = candidate.json
            val targeting = campaignJson.getAsJsonObject("targeting")
            val schedule = campaignJson.getAsJsonObject("schedule")

            // Each failed rule adds a message, and any message at all rejects the candidate.
            val exclusionReasons = ArrayList<String>()
            if (!ConfigParser.hasMember(candidate.presentation.getAsJsonArray("screens"), currentScreen)) exclusionReasons.add("Screen is excluded.")
            // Version checks compare against the fixed code 67 and name "40.67". An empty list, or
            // a max of 0, means no limit.
            if (targeting.getAsJsonArray("version_codes").size() > 0 && !ConfigParser.hasMember(targeting.getAsJsonArray("version_codes"), Integer.toString(67))) exclusionReasons.add("Version code is excluded.")
            if (targeting.getAsJsonArray("version_names").size() > 0 && !ConfigParser.hasMember(targeting.getAsJsonArray("version_names"), "40.67")) exclusionReasons.add("Version name is excluded.")
            if (67 < targeting.get("min_code").asInt || (targeting.get("max_code").asInt > 0 && 67 > targeting.get("max_code").asInt)) exclusionReasons.add("Version code is outside range.")
            if (currentApi < targeting.get("min_api").asInt || (targeting.get("max_api").asInt > 0 && currentApi > targeting.get("max_api").asInt)) exclusionReasons.add("Android API is outside range.")
            if (targeting.getAsJsonArray("languages").size() > 0 && !ConfigParser.hasMember(targeting.getAsJsonArray("languages"), languageCode)) exclusionReasons.add("Language is excluded.")
            // No country is looked up here, so any non-empty country list excludes the campaign
            // unless "unknown_country" is "include".
            if (targeting.getAsJsonArray("countries").size() > 0 && !targeting.get("unknown_country").asString.equals("include")) exclusionReasons.add("Country is excluded or unknown.")

            // Times are in seconds. With new_install_days = 7, an install less than 604800 s
            // before server time counts as new; an install time of 0 never does.
            val newInstall = firstInstall > 0L && serverTime - firstInstall < targeting.get("new_install_days").asInt * 86400L
            if ((targeting.get("installation").asString.equals("new") && !newInstall) || (targeting.get("installation").asString.equals("returning") && newInstall)) exclusionReasons.add("Installation audience is excluded.")
            if (targeting.getAsJsonArray("release_cohorts").size() > 0 && !ConfigParser.hasMember(targeting.getAsJsonArray("release_cohorts"), versionCode.toString())) exclusionReasons.add("Original release cohort is excluded or unknown.")

            if (serverTime < Campaign.readDouble(schedule, "start_at")) exclusionReasons.add("Campaign has not started.")
            if (schedule.get("end_at").asDouble > 0.0 && serverTime >= schedule.get("end_at").asDouble) exclusionReasons.add("Campaign expired.")
            val localTime = Calendar.getInstance(TimeZone.getTimeZone(schedule.get("timezone").asString), Locale.ROOT)
            localTime.timeInMillis = serverTime * 1000L
            // Converts Calendar's Sunday=1..Saturday=7 to ISO Monday=1..Sunday=7: Monday 2 gives
            // (2+5)%7+1 = 1 and Sunday 1 gives (1+5)%7+1 = 7.
            val isoDay = (localTime.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
            if (!ConfigParser.hasMember(schedule.getAsJsonArray("weekdays"), isoDay.toString())) exclusionReasons.add("Weekday is excluded.")
            val dailyStart = schedule.get("daily_start").asString
            val dailyEnd = schedule.get("daily_end").asString
            val localClock = String.format(Locale.ROOT, "%02d:%02d", localTime.get(Calendar.HOUR_OF_DAY), localTime.get(Calendar.MINUTE))
            // Zero-padded "HH:mm" strings sort in time order. For 09:00–17:00, 08:59 and 17:00
            // fall outside. For 22:00–06:00 the window wraps past midnight, so 03:00 is inside and
            // 12:00 is outside. Equal start and end never exclude, and an empty start disables the
            // check.
            if (dailyStart.isNotEmpty() && (if (dailyStart < dailyEnd) localClock < dailyStart || localClock >= dailyEnd else localClock < dailyStart && localClock >= dailyEnd)) exclusionReasons.add("Outside daily window.")
            if (schedule.get("max_impressions").asInt > 0 && impressionLog.shownAt >= schedule.get("max_impressions").asInt) exclusionReasons.add("Maximum impressions reached.")

            // Frequency rules apply only after a first showing. "installation" then blocks every
            // later showing, while the other modes compare the stored log fields with the current
            // launch, session, local date or elapsed hours.
            if (impressionLog.shownAt > 0L) {
                when (schedule.get("frequency").asString) {
                    "launch" -> if (impressionLog.url == launchId) exclusionReasons.add("Already shown in this foreground launch.")
                    "session" -> if (impressionLog.title == sessionId) exclusionReasons.add("Already shown in this session.")
                    "day" -> if (impressionLog.campaignId == ConfigParser.formatDate(candidate, serverTime)) exclusionReasons.add("Already shown on this local day.")
                    "hours" -> if (serverTime < impressionLog.expiresAt + schedule.get("hours").asInt * 3600L) exclusionReasons.add("Frequency interval has not elapsed.")
                    "installation" -> exclusionReasons.add("Already shown on this installation.")
                }
            }

            if (exclusionReasons.isNotEmpty()) continue

            val presentationType = Campaign.readString(candidate.presentation, "type")
            val placement = Campaign.readString(candidate.presentation, "placement")
            val contentTarget = when (placement) {
                "bottom" -> activity.findViewById<FrameLayout>(R.id.engagement_bottom)
                "content" -> activity.findViewById<FrameLayout>(R.id.engagement_content)
                else -> activity.findViewById<FrameLayout>(R.id.engagement_top)
            }
            // A content banner in DradeFenActivity goes into the current fragment's own view
            // instead of the activity's container. A missing fragment view, or no vertical
            // LinearLayout to host a new container, leaves the target null.
            val insertTarget = if (
                presentationType == "banner" &&
                placement == "content" &&
                activity is DradeFenActivity
            ) {
                val fragment = activity.currentFragment
                val root = fragment?.view
                if (root == null) {
                    null
                } else {
                    var target = root.findViewById<FrameLayout>(R.id.engagement_content)
                    if (target == null) {
                        val linear = DradeFenActivity.findVerticalLinearLayout(root)
                        if (linear != null) {
                            // The container is created hidden and placed at index min(2,
                            // childCount), near the top of the layout. It keeps the
                            // engagement_content id, so later passes find it again instead of
                            // adding another.
                            target = FrameLayout(activity).apply {
                                id = R.id.engagement_content
                                visibility = View.GONE
                            }
                            linear.addView(target, Math.min(2, linear.childCount), LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                        }
                    }
                    target
                }
            } else contentTarget

            try {
                val dialog = EngagementCampaignView(
                    activity,
                    feed.contract,
                    candidate,
                    UeSaveUtils.getLanguageCode(activity),
                    false,
                    ServerOverride.url("https://campaigns.example/app/"),
                ).show(
                    insertTarget,
                    TaggedRunnable(16, holder, candidate),
                )
                // A null result from show moves on to the next eligible candidate. State is set
                // and the impression is recorded only after a view was actually shown.
                if (dialog == null) continue
                holder.activeView = dialog
                holder.activeCampaign = candidate
                holder.shown = true
                store.recordImpression(candidate, feed.currentServerTime())
                return
            } catch (_: RuntimeException) {
                // Any runtime failure ends the whole pass without trying further candidates and
                // without recording an impression.
                return
            }
        }
    }
}
