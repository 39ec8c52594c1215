package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.arch.core.util.Function
import androidx.collection.ArrayMap
import androidx.core.os.CancellationSignal
import androidx.transition.Transition
import app.engagement.Campaign
import app.engagement.EngagementCampaignView
import app.engagement.EngagementManager
import app.engagement.IdKeyFunction
import app.engagement.SortKeyFunction
import com.applovin.impl.j5_2
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.applovin.mediation.adapters.UnityAdsMediationAdapter
import com.facebook.internal.v_2
import com.facebook.n0_2
import com.facebook.u_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseCommonRegistrar
import com.galmezo.dradefen.R
import com.galmezo.dradefen.activity.DradeFenActivity
import com.galmezo.dradefen.fragment.CrossHairFragment
import com.galmezo.dradefen.fragment.SavEditorFragment
import com.galmezo.dradefen.fragment.SensitivityFragment
import com.galmezo.dradefen.util.UeSaveUtils
import com.unity3d.ads.IUnityAdsTokenListener
import components.ComponentSpec
import components.InstanceFactory
import config.ConfigParser
import container.Container
import fensatix.FensaTix
import eventstore.EventStore
import eventstore.Metadata
import eventstore.PersistedEvent
import eventstore.StoreFunction
import files.FileCallback
import kotlinx.coroutines.b2
import kotlinx.coroutines.p0
import library.LibraryVersion
import mainloop.HandlerDispatcher
import messaging.IntentWorker
import messaging.RequestCoalescer
import metrics.DropReason
import provider.Provider
import provider.ProviderHandler
import reports.SessionReport
import rules.RuleDescriptor
import rules.RuleSet
import runtime.TransportContext
import sync.GuardedWork
import transport.Priority
import transport.ScheduleCallback
import upload.Uploader
import versions.VersionExtractor
import java.io.File
import java.util.Calendar
import java.util.Comparator
import java.util.Locale
import java.util.TimeZone

/**
 * Shared callback implementation; [kind] selects the behaviour for interfaces that have several uses.
 */
class TaskDispatcher(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : ProviderHandler, CancellationSignal.OnCancelListener, Function<Any?, Any?>, IUnityAdsTokenListener, GuardedWork,
    StoreFunction, OnCompleteListener<Any?>, com.google.android.gms.tasks.Continuation<Any?, Any?>, FileCallback, InstanceFactory,
    ScheduleCallback, p0 {

    override fun onSchedule(error: Exception?) {
        // The trySet calls ignore a second completion instead of throwing.
        val taskSource = primary as TaskCompletionSource<Any?>
        val result = secondary as SessionReport?
        if (error != null) {
            taskSource.trySetException(error)
            return
        }
        taskSource.trySetResult(result)
    }

    override fun apply(input: Any?): Any? {
        return when (kind) {
            4 -> com.applovin.impl.sdk.ad.b_2.s(
                primary as com.applovin.impl.sdk.ad.b_2?,
                secondary as MotionEvent?,
                input as j5_2?,
            )
            else -> {
                val store = primary as EventStore
                val request = secondary as TransportContext
                val database = input as SQLiteDatabase
                val config = store.config
                // Events matching the request's own priority are loaded first, up to loadLimit.
                // The remaining slots are filled from the other priorities in enum order. For
                // example, with a limit of 100 and 60 loaded, at most 40 more come from the
                // others.
                val list = store.loadEvents(database, request, config.loadLimit)
                for (priority in Priority.values()) {
                    if (priority != request.priority) {
                        val remaining = config.loadLimit - list.size
                        if (remaining <= 0) {
                            break
                        }
                        val backendName = request.backendName ?: throw NullPointerException("Null backendName")
                        if (priority == null) {
                            throw NullPointerException("Null priority")
                        }
                        val payload = request.extras
                        list.addAll(store.loadEvents(database, TransportContext(backendName, payload, priority), remaining))
                    }
                }
                val metadataByEventId = HashMap<Long, MutableSet<Metadata>>()
                val selection = StringBuilder("event_id IN (")
                for (index in 0 until list.size) {
                    selection.append((list[index] as PersistedEvent).id)
                    if (index < list.size - 1) {
                        selection.append(',')
                    }
                }
                // The selection reads as "event_id IN (id1,id2,...)", with the ids taken from the
                // events collected above.
                val selection1 = selection.append(')')
                val cursor = database.query(
                    "event_metadata", arrayOf("event_id", "name", "value"),
                    selection1.toString(), null, null, null, null,
                )
                try {
                    while (cursor.moveToNext()) {
                        val eventId = cursor.getLong(0)
                        var metadata = metadataByEventId[eventId]
                        if (metadata == null) {
                            metadata = HashSet()
                            metadataByEventId[eventId] = metadata
                        }
                        metadata.add(Metadata(cursor.getString(1), cursor.getString(2)))
                    }
                } finally {
                    cursor.close()
                }
                // Events that have metadata are rebuilt in place through the iterator, so list
                // order is kept. Events without metadata are left unchanged.
                val iterator = list.listIterator()
                while (iterator.hasNext()) {
                    val event = iterator.next() as PersistedEvent
                    val eventId = event.id
                    if (!metadataByEventId.containsKey(eventId)) {
                        continue
                    }
                    val eventBuilder = event.event.toBuilder()
                    for (entry in metadataByEventId[eventId]!!) {
                        eventBuilder.addMetadata(entry.name, entry.value)
                    }
                    val eventPayload = event.context
                    val result = eventBuilder.build()
                    iterator.set(PersistedEvent(eventId, eventPayload, result))
                }
                list
            }
        }
    }

    override fun onFile(file: File) {
        val slave = primary as RuleDescriptor
        val ruleSet = secondary as RuleSet?
        slave.ruleSet = ruleSet
        slave.file = file
        val runnable = slave.onReady
        if (runnable == null) {
            return
        }
        runnable.run()
    }

    override fun handle(event: Provider) {
        val first = primary as ProviderHandler
        val second = secondary as ProviderHandler
        // The handlers run in order. If the first throws, the second is not called.
        first.handle(event)
        second.handle(event)
    }

    override fun create(builder: Container): Any? {
        return when (kind) {
            13 -> {
                val name = secondary as String?
                val value = primary as VersionExtractor
                val context = builder.get(Context::class.java) as Context
                // versionText is an empty string when applicationInfo is null, when no listed
                // feature is present, or when no installer is reported.
                val versionText = when (value.kind) {
                    2 -> {
                        val info = context.applicationInfo
                        if (info != null) info.targetSdkVersion.toString() else ""
                    }
                    3 -> {
                        val info = context.applicationInfo
                        if (info != null) info.minSdkVersion.toString() else ""
                    }
                    4 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        when {
                            // The first matching feature wins in this order. "embedded" is checked
                            // only on API 26 or higher.
                            context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                            context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                            context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                            sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                            else -> ""
                        }
                    }
                    else -> {
                        val installer = context.packageManager.getInstallerPackageName(context.packageName)
                        if (installer != null) FirebaseCommonRegistrar.a(installer) else ""
                    }
                }
                LibraryVersion(name, versionText)
            }
            else -> {
                val name = secondary as String
                val holder = primary as ComponentSpec
                try {
                    // endSection sits in finally so the trace sections stay balanced when the
                    // factory throws.
                    Trace.beginSection(name)
                    holder.factory.create(builder)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            7 -> {
                val holder = primary as Uploader
                val events = secondary as Iterable<*>
                val store = holder.eventStore as EventStore
                // An empty id collection skips the DELETE entirely.
                if (events.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.inClause(events)
                    store.database.compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val holder = primary as Uploader
                // Each entry records its Int count as dropped events under its key.
                for (entry in (secondary as HashMap<*, *>).entries) {
                    val store = holder.healthMetricsStore
                    val eventValue = (entry.value as Int).toLong()
                    val key = entry.key as String?
                    (store as EventStore).recordDropped(eventValue, DropReason.INVALID_PAYLOD, key)
                }
                return null
            }
        }
    }

    override fun f() {
        val holder = primary as HandlerDispatcher
        val runnable = secondary as b2
        holder.handler.removeCallbacks(runnable)
    }

    fun showEligibleCampaign(campaigns: MutableList<Campaign>, force: Boolean) {
        val holder = primary as EngagementManager
        val activity = secondary as Activity
        // Stale callbacks are ignored when the activity is no longer the one tracked or has been
        // destroyed.
        if (holder.activityRef.get() != activity) return
        if (activity.isDestroyed) return

        // On a forced refresh, the active campaign is dismissed unless the new list still holds it
        // with the same revision.
        if (holder.activeView != null && force) {
            val activeStillLive = campaigns.any {
                it.id == holder.activeCampaign.id && Campaign.readInt(it.json, "revision") == Campaign.readInt(holder.activeCampaign.json, "revision")
            }
            if (!activeStillLive) holder.dismissActive()
        }

        val feed = holder.feed
        val store = holder.store
        // Only one campaign is shown at a time. Once one has been shown, later passes do nothing.
        if (holder.shown || holder.activeView != null || holder.isSuppressed(activity)) return

        // Campaigns are ordered by the first key descending, with ties broken by the id key, so
        // the first eligible campaign in this order wins.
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
            val firstInstall = store.firstInstallTime
            val versionCode = store.releaseCohort
            val sessionId = store.sessionId
            val launchId = store.launchId
            val impressionLog = store.readState(candidate)
            val languageCode = UeSaveUtils.getLanguageCode(store.application)
            val serverTime = feed.currentServerTime()
            val campaignJson = candidate.json
            val targeting = campaignJson.o("targeting")
            val schedule = campaignJson.o("schedule")

            val exclusionReasons = ArrayList<String>()
            if (!ConfigParser.hasMember(candidate.presentation.n("screens"), currentScreen)) exclusionReasons.add("Screen is excluded.")
            if (targeting.n("version_codes").a.size > 0 && !ConfigParser.hasMember(targeting.n("version_codes"), Integer.toString(67))) exclusionReasons.add("Version code is excluded.")
            if (targeting.n("version_names").a.size > 0 && !ConfigParser.hasMember(targeting.n("version_names"), "40.67")) exclusionReasons.add("Version name is excluded.")
            // A max_code of 0 or less means there is no upper bound; min_code is always checked.
            // The same rule applies to max_api on the next line.
            if (67 < targeting.m("min_code").e() || (targeting.m("max_code").e() > 0 && 67 > targeting.m("max_code").e())) exclusionReasons.add("Version code is outside range.")
            if (currentApi < targeting.m("min_api").e() || (targeting.m("max_api").e() > 0 && currentApi > targeting.m("max_api").e())) exclusionReasons.add("Android API is outside range.")
            if (targeting.n("languages").a.size > 0 && !ConfigParser.hasMember(targeting.n("languages"), languageCode)) exclusionReasons.add("Language is excluded.")
            // No country is resolved here, so any non-empty country list excludes the campaign
            // unless unknown_country is "include".
            if (targeting.n("countries").a.size > 0 && !targeting.m("unknown_country").i().equals("include")) exclusionReasons.add("Country is excluded or unknown.")

            // serverTime and firstInstall are compared in seconds. For example, new_install_days =
            // 7 gives a window of 604800 seconds. A firstInstall of 0 or less never counts as a
            // new install.
            val newInstall = firstInstall > 0L && serverTime - firstInstall < targeting.m("new_install_days").e() * 86400L
            if ((targeting.m("installation").i().equals("new") && !newInstall) || (targeting.m("installation").i().equals("returning") && newInstall)) exclusionReasons.add("Installation audience is excluded.")
            if (targeting.n("release_cohorts").a.size > 0 && !ConfigParser.hasMember(targeting.n("release_cohorts"), versionCode.toString())) exclusionReasons.add("Original release cohort is excluded or unknown.")

            if (serverTime < Campaign.readDouble(schedule, "start_at")) exclusionReasons.add("Campaign has not started.")
            if (schedule.m("end_at").d() > 0.0 && serverTime >= schedule.m("end_at").d()) exclusionReasons.add("Campaign expired.")
            val localTime = Calendar.getInstance(TimeZone.getTimeZone(schedule.m("timezone").i()), Locale.ROOT)
            localTime.timeInMillis = serverTime * 1000L
            // This maps Calendar's Sunday=1..Saturday=7 to ISO Monday=1..Sunday=7. For example,
            // Sunday gives (1+5)%7+1 = 7 and Monday gives (2+5)%7+1 = 1.
            val isoDay = (localTime.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
            if (!ConfigParser.hasMember(schedule.n("weekdays"), isoDay.toString())) exclusionReasons.add("Weekday is excluded.")
            val dailyStart = schedule.m("daily_start").i()
            val dailyEnd = schedule.m("daily_end").i()
            val localClock = String.format(Locale.ROOT, "%02d:%02d", localTime.get(Calendar.HOUR_OF_DAY), localTime.get(Calendar.MINUTE))
            // The "HH:mm" strings compare correctly as text. When start < end the window is
            // same-day, and the campaign is excluded before start or at or after end. When start >
            // end the window wraps midnight, so 22:00–06:00 excludes 06:00 up to 21:59. When start
            // equals end nothing is excluded, and an empty start disables the check.
            if (dailyStart.isNotEmpty() && (if (dailyStart < dailyEnd) localClock < dailyStart || localClock >= dailyEnd else localClock < dailyStart && localClock >= dailyEnd)) exclusionReasons.add("Outside daily window.")
            if (schedule.m("max_impressions").e() > 0 && impressionLog.impressions >= schedule.m("max_impressions").e()) exclusionReasons.add("Maximum impressions reached.")

            // Frequency caps apply only after the first impression. The "installation" frequency
            // then blocks every later showing.
            if (impressionLog.impressions > 0L) {
                when (schedule.m("frequency").i()) {
                    "launch" -> if (impressionLog.lastLaunchId == launchId) exclusionReasons.add("Already shown in this foreground launch.")
                    "session" -> if (impressionLog.lastSessionId == sessionId) exclusionReasons.add("Already shown in this session.")
                    "day" -> if (impressionLog.lastShownDay == ConfigParser.formatDate(candidate, serverTime)) exclusionReasons.add("Already shown on this local day.")
                    "hours" -> if (serverTime < impressionLog.lastShownAt + schedule.m("hours").e() * 3600L) exclusionReasons.add("Frequency interval has not elapsed.")
                    "installation" -> exclusionReasons.add("Already shown on this installation.")
                }
            }

            // Every rule is evaluated and all reasons are collected. Any single reason skips the
            // candidate.
            if (exclusionReasons.isNotEmpty()) continue

            val presentationType = Campaign.readString(candidate.presentation, "type")
            val placement = Campaign.readString(candidate.presentation, "placement")
            val contentTarget = when (placement) {
                "bottom" -> activity.findViewById<FrameLayout>(R.id.engagement_bottom)
                "content" -> activity.findViewById<FrameLayout>(R.id.engagement_content)
                else -> activity.findViewById<FrameLayout>(R.id.engagement_top)
            }
            val insertTarget = if (
                presentationType == "banner" &&
                placement == "content" &&
                activity is DradeFenActivity
            ) {
                val fragment = activity.currentFragment
                val root = fragment?.view
                // Without a fragment view the target stays null, and show() receives null.
                if (root == null) {
                    null
                } else {
                    // If the fragment layout has no slot, a hidden FrameLayout is inserted into
                    // its vertical LinearLayout at index min(2, childCount). That index is the end
                    // when the layout has fewer than two children.
                    var target = root.findViewById<FrameLayout>(R.id.engagement_content)
                    if (target == null) {
                        val linear = DradeFenActivity.findVerticalLinearLayout(root)
                        if (linear != null) {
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
                    "https://campaigns.example/app/",
                ).show(
                    insertTarget,
                    TaggedRunnable(16, holder, candidate),
                )
                // A null view means this campaign could not be shown, so the next candidate is
                // tried.
                if (dialog == null) continue
                holder.activeView = dialog
                holder.activeCampaign = candidate
                holder.shown = true
                // The impression is recorded only after the view is shown and the state is set,
                // and it uses a fresh server time.
                store.recordImpression(candidate, feed.currentServerTime())
                return
            } catch (_: RuntimeException) {
                return
            }
        }
    }

    fun initSdkIfEnabled() {
        val settings = primary as v_2?
        val appId = secondary as String?
        if (FensaTix.isCrashed(OneTimeSetup::class.java)) return
        try {
            val enabled = settings != null && settings.g
            // A failure here is recorded against n0_2 and counts as not checked. Later calls then
            // skip the check.
            val tokenChecked = if (!FensaTix.isCrashed(n0_2::class.java)) {
                try {
                    n0_2.a.e()
                    n0_2.g.a()
                } catch (e: Throwable) {
                    FensaTix.recordCrash(e, n0_2::class.java)
                    false
                }
            } else {
                false
            }
            // Setup runs only when the settings flag and the token check both succeed.
            if (enabled && tokenChecked) {
                val setup = OneTimeSetup.instance
                if (!FensaTix.isCrashed(setup)) {
                    try {
                        // started is set before the task is queued, so the task is attempted at
                        // most once even if execute throws.
                        if (!OneTimeSetup.started) {
                            OneTimeSetup.started = true
                            u_2.c().execute(KeyedRunnable(appId, 0))
                        }
                    } catch (e: Throwable) {
                        FensaTix.recordCrash(e, setup)
                    }
                }
            }
        } catch (e: Throwable) {
            // Any other failure marks the OneTimeSetup class as crashed, and the first line of
            // this method then returns early on later calls.
            FensaTix.recordCrash(e, OneTimeSetup::class.java)
        }
    }

    override fun onCancel() {
        val transition = primary as Transition
        val runnable = secondary as Runnable
        // The transition is cancelled before the runnable runs.
        transition.cancel()
        runnable.run()
    }

    override fun onComplete(task: Task<Any?>) {
        (primary as IntentWorker).finishTask(secondary as Intent?)
    }

    override fun onUnityAdsTokenReady(s: String?) {
        UnityAdsMediationAdapter.a(
            primary as UnityAdsMediationAdapter?,
            secondary as MaxSignalCollectionListener?,
            s,
        )
    }

    override fun then(task: Task<Any?>): Any? {
        val holder = primary as RequestCoalescer
        val key = secondary as String?
        synchronized(holder) {
            (holder.pending as ArrayMap<Any?, Any?>).remove(key)
            return task
        }
    }

    /**
     * This overload takes secondary first and then forwards to the primary constructor.
     */
    constructor(secondary: String?, kind: Int, primary: Any?) : this(kind, primary, secondary)
}
