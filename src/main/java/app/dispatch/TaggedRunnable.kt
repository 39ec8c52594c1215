package app.dispatch

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture

import app.auth.AccessTokens
import app.concurrent.CallableFuture
import app.concurrent.ThreadConfig
import app.device.Config
import app.dispatch2.DeferredValue
import app.dispatch2.PendingList
import app.engagement.Campaign
import app.engagement.DialogActionListener
import app.engagement.DismissRecorder
import app.engagement.PreviewCallback
import app.futures.WorkFuture
import app.inject.ValueFuture
import app.inject.ValueListener
import app.messaging.TaggedWrapper
import app.shell.ShellFileHandler
import app.task.DialogButtonListener
import app.task.FpsRunTask
import app.task.FpsTask
import app.task.FpsTask2
import app.task.FpsUnlockerResultConsumer
import app.task.ShizukuDismissListener
import app.util2.GameUtils

import com.applovin.adview.AppLovinFullscreenActivity
import com.galmezo.dradefen.R
import com.galmezo.dradefen.fragment.CrossHairFragment
import com.galmezo.dradefen.fragment.FpsUnlockerFragment
import com.galmezo.dradefen.fragment.SavEditorFragment
import com.galmezo.dradefen.fragment.SensitivityFragment

import fensatix.FensaTix

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Timer
import java.util.concurrent.Callable

import org.json.JSONObject

/**
 * Runs one of many actions chosen by tag. Target and argument are cast only inside run(), so a
 * pair that does not match its tag fails there with a ClassCastException, not at construction.
 */
class TaggedRunnable(
    val tag: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    constructor(target: String, tag: Int, argument: Any?) : this(tag, target, argument)

    override fun run() {
        // Tags 0 to 28 each select one branch. Any other tag falls through to the last branch,
        // which casts target and argument to that branch's types.
        when (tag) {
            0 -> invokeAutoLogger(target as String, argument as Bundle)                                      // ACTION_APP_EVENT_LOGGING
            1 -> invokeSessionTrackerStart(target as SessionTracker?, argument as PeriodicTask)              // ACTION_SESSION_TRACKING_START
            2 -> invokeSessionTrackerEnd(
                target as String,
                argument as SessionTracker,
            )
            3 -> invokeDeferredValueProvide(target as DeferredValue, argument as ValueFuture<Any>)           // PROVIDE_DEFERRED_VALUE
            4 -> invokePendingListDrain(target as PendingList?, argument as ValueFuture<Any?>)                 // PENDING_DRAIN
            5 -> invokeFontCallback(
                (target as ResourcesCompat.FontCallback),
                argument as Typeface,
            ) // INVOKE_FONT_CALLBACK
            6 -> invokeDispatchQueue(
                (target as DispatchQueue),
                argument as Runnable,
            )
            7 -> invokeMultiTableInvalidate(
                argument as Array<String>,
            )
            8 -> invokeRunnableWithFinalize(target as Runnable?, argument as TransactionExecutor?)           // RUN_WITH_FINALIZATION
            9 -> invokeProcessorStopForeground(target as Processor?, argument as WorkGenerationalId)
            // Cancellation of the worker's future is passed on with interruption. Otherwise this
            // tag does nothing.
            10 -> {
                val worker = target as WorkerWrapper?
                val future = argument as WorkFuture?
                if (worker!!.q.isCancelled) {
                    future!!.cancel(true)
                }
            }
            11 -> {
                val listeners = target as List<ConstraintListener<Any?>>
                val tracker = argument as ConstraintTracker<Any?>
                // Each listener gets the tracker's current value; an empty list does nothing.
                for (listener in listeners) {
                    listener.a(tracker.e)
                }
            }
            12 -> {
                val fg = target as WorkForegroundRunnable
                val settableFuture = argument as SettableFuture<Any>
                // Cancellation takes priority; otherwise the settable future follows the
                // foreground info future.
                if (fg.a.isCancelled) {
                    settableFuture.cancel(true)
                } else {
                    settableFuture.k(fg.d.foregroundInfoAsync)
                }
            } // FORWARD_TO_SETTABLE_FUTURE
            13 -> invokeConfiguredCallback(target as ThreadConfig?, argument as Runnable)           // RUN_CONFIGURED_CALLBACK
            14 -> invokeCallableWithDefaultExecutor(target as Callable<*>, argument as ShellFileHandler?)
            15 -> {
                val callback = target as PreviewCallback?
                val preview = argument as Campaign?
                callback!!.accept(
                    preview, if (preview == null) "This preview requires a newer renderer."
                    else "Preview loaded · actions are simulated",
                )
            }
            16 -> {
                val recorder = target as DismissRecorder?
                val delegate = argument as Campaign?
                val store = recorder!!.store
                val now = recorder.clock.now()
                // Stores the clock time under the reset key plus ".dismissed". apply() writes
                // asynchronously.
                store.prefs.edit().putLong(
                    delegate!!.getResetKey() + ".dismissed",
                    now,
                ).apply()
            }

            17 -> invokeToggleOverlay(target as CrossHairFragment?, argument as Intent?)                    // TOGGLE_OVERLAY_SERVICE
            18 -> {
                val consumer = argument as FpsUnlockerResultConsumer?
                consumer!!.accept(target as String?)
            }
            19 -> invokeShowExportFailedToast(
                target as FpsUnlockerFragment?,
                argument as LinearLayout?,
            )
            20 -> invokeShowDownloadErrorToast(target as FpsUnlockerFragment?, argument as SwitchCompat?)    // SHOW_DOWNLOAD_ERROR_TOAST
            21 -> invokePopulateCorruptDialog(
                target as FpsUnlockerFragment?,
                argument as ArrayList<String>?,
            ) // POPULATE_CORRUPT_FILE_DIALOG
            // Tags 22 and 23 run the same action.
            22 -> invokeInterstitialThen(target as FpsUnlockerFragment?, argument as FpsRunTask?)            // SHOW_INTERSTITIAL_THEN
            23 -> invokeInterstitialThen(target as FpsUnlockerFragment?, argument as FpsRunTask?)            // SHOW_INTERSTITIAL_THEN
            24 -> {
                val wrapper = target as TaggedWrapper?
                val error = argument as IOException?
                val host = wrapper!!.target as FpsUnlockerFragment
                // Nothing runs if the fragment is detached. A null activity skips only the
                // FpsTask; the message is still posted.
                if (host.isAdded) {
                    val activity = host.activity
                    if (activity != null) {
                        activity.runOnUiThread(
                            FpsTask(
                                host,
                                21,
                            ),
                        )
                    }
                    // A null error, or any other type, maps to the unreachable message.
                    val failureMsg = if (error is UnknownHostException) {
                        host.getString(R.string.error_no_internet)
                    }
                    else if (error is SocketTimeoutException) {
                        host.getString(R.string.error_server_timeout)
                    }
                    else {
                        host.getString(
                            R.string.error_server_unreachable,
                        )
                    }
                    Handler(
                        Looper.getMainLooper(),
                    ).post(
                        FpsTask2(
                            host,
                            failureMsg,
                            2,
                        ),
                    )
                }
            }

            25 -> invokeSavEditorUpdate(argument as SavEditorFragment?, target as String?)                   // UPDATE_SAV_EDITOR
            26 -> invokeSensitivityCalculate(target as SensitivityFragment?, argument as Config?)            // CALCULATE_SENSITIVITY_FOR_CONFIG
            27 -> AppLovinFullscreenActivity.e(target as AppLovinFullscreenActivity?, argument as Long?)
            28 -> AppLovinFullscreenActivity.f(target as AppLovinFullscreenActivity?, argument as com.applovin.impl.p2_2?)
            else -> com.applovin.impl.adview.a_2.a(
                target as com.applovin.impl.adview.a_2?,
                argument as MotionEvent?,
            )
        }
    }

    /**
     * Once a Throwable has been recorded for AutoLogger, later calls return immediately.
     */
    private fun invokeAutoLogger(appId: String, parameters: Bundle) {
        if (FensaTix.isCrashed(AutoLogger::class.java)) return
        try {
            val context = com.facebook.u_2.a()
            com.facebook.appevents.l_2(context, null).d(parameters, appId)
        }
        catch (ex: Throwable) {
            FensaTix.recordCrash(
                ex,
                AutoLogger::class.java,
            )
        }
    }

    /**
     * An earlier timer is cancelled first so two timers never drive the tracker together. Clearing
     * the hash makes the next end call send even an unchanged digest.
     */
    private fun invokeSessionTrackerStart(task: SessionTracker?, tracker: PeriodicTask) {
        if (FensaTix.isCrashed(SessionTracker::class.java)) return
        try {
            val timer = task!!.timer
            if (timer != null) {
                timer.cancel()
            }
            task.hash = null
            val timer2 = Timer()
            // Starts immediately, then runs every 1000 ms.
            timer2.scheduleAtFixedRate(tracker, 0L, 1000L)
            task.timer = timer2
        }
        catch (ignored: Exception) {
        }
        catch (ex: Throwable) {
            FensaTix.recordCrash(
                ex,
                SessionTracker::class.java,
            )
        }
    }

    /**
     * Sends only when the MD5 hex of appId differs from the hash the tracker holds.
     */
    private fun invokeSessionTrackerEnd(appId: String, tracker: SessionTracker) {
        if (FensaTix.isCrashed(SessionTracker::class.java)) return
        try {
            val bytes = appId.toByteArray(Charsets.UTF_8)
            var digest: MessageDigest? = null
            try {
                digest = MessageDigest.getInstance("MD5")
            }
            catch (ignored: NoSuchAlgorithmException) {
            }
            var str: String? = null
            if (digest != null) {
                digest.update(bytes)
                val digestBytes = digest.digest()
                val sb = StringBuilder()
                for (b in digestBytes) {
                    // `and` and `shr` have equal precedence and group left to right, so this is
                    // (240 and b) shr 4, the high nibble. Byte 0xAB gives "a" here and "b" on the
                    // next line, so a 16-byte digest always yields 32 characters.
                    sb.append(Integer.toHexString(240 and b.toInt() shr 4))
                    sb.append(Integer.toHexString(b.toInt() and 15))
                }
                str = sb.toString()
            }
            val lastRefresh = com.facebook.a_2.l
            val accessToken = AccessTokens.current()
            // Only send when the digest differs from the last one sent
            if (str == null || str != tracker.hash) {
                val tag = SessionTracker.LOG_TAG
                tracker.send(
                    GraphRequestBuilder.build(
                        appId, accessToken, com.facebook.u_2.b(),
                    ), str,
                )
            }
        }
        catch (ex: Throwable) {
            FensaTix.recordCrash(
                ex,
                SessionTracker::class.java,
            )
        }
    }

    private fun invokeDeferredValueProvide(deferred: DeferredValue, l: ValueFuture<Any>) {
        // Checked before taking the lock. The swap below is what guarantees that only one caller
        // ever receives the listener.
        check(deferred.value === DeferredValue.UNSET) { "provide() can be called only once." }
        val listener: ValueListener<Any?>?
        synchronized(deferred) {
            // The listener is read and cleared under the lock but notified outside it. A null
            // listener throws after the value has already been stored.
            listener = deferred.listener
            deferred.listener = null
            deferred.value = l
        }
        listener!!.onProvided(l)
    }

    private fun invokePendingListDrain(pending: PendingList?, future: ValueFuture<Any?>) {
        synchronized(pending!!) {
            // Until resolved is set, futures are queued in pending. Afterwards get() runs while
            // the lock is still held.
            if (pending.resolved == null) {
                pending.pending!!.add(future)
            }
            else {
                pending.resolved!!.add(future.get())
            }
        }
    }

    private fun invokeFontCallback(callback: ResourcesCompat.FontCallback, typeface: Typeface) {
        callback.c(typeface)
    }

    // Always ends in a NullPointerException
    @Suppress("RedundantNullableReturnType")
    private fun invokeDispatchQueue(queue: DispatchQueue, runnable: Runnable) {
        val queue2: DispatchQueue? = queue
        queue2!!
        queue2.javaClass
        throw NullPointerException()
    }

    // Always ends in a NullPointerException
    private fun invokeMultiTableInvalidate(tables: Array<String>) {
        val marker = `MultiInstanceInvalidationClient$callback$1`.a
        val tables2 = Arrays.copyOf(tables, tables.size)
        throw NullPointerException()
    }

    private fun invokeRunnableWithFinalize(
        work: Runnable?,
        transactionExecutor: TransactionExecutor?,
    ) {
        // The finally block makes the executor step run even when work throws; the exception still
        // propagates.
        try {
            work!!.run()
        }
        finally {
            transactionExecutor!!.a()
        }
    }

    private fun invokeProcessorStopForeground(processor: Processor?, id: WorkGenerationalId) {
        val m = Processor.m
        processor!!.c(id, false)
    }

    private fun invokeConfiguredCallback(config: ThreadConfig?, runnable: Runnable) {
        // Priority and policy are applied to the calling thread and are not restored after the
        // runnable returns. A null policy leaves the current one in place.
        android.os.Process.setThreadPriority(config!!.priority)
        val d = config.threadPolicy
        if (d != null) {
            StrictMode.setThreadPolicy(d)
        }
        runnable.run()
    }

    private fun invokeCallableWithDefaultExecutor(callable: Callable<out Any?>, shell: ShellFileHandler?) {
        val future: AbstractResolvableFuture<Any?> = shell!!.target as CallableFuture<Any?>
        // The callable's result or its Exception resolves the future. An Error propagates and
        // leaves the future unresolved.
        try {
            future.j(callable.call())
        }
        catch (e: Exception) {
            future.k(e)
        }
    }

    private fun invokeToggleOverlay(fragment: CrossHairFragment?, serviceIntent: Intent?) {
        if (!fragment!!.isAdded) return
        // The flag flips only after the start or stop call returns, so the button text below shows
        // the new state.
        if (!fragment.overlayActive) {
            fragment.requireContext().startService(serviceIntent)
            fragment.overlayActive = true
        }
        else {
            fragment.requireContext().stopService(serviceIntent)
            fragment.overlayActive = false
        }
        fragment.toggleOverlayButton.setText(
            if (fragment.overlayActive) R.string.hide_crosshair else R.string.show_crosshair,
        )
    }

    private fun invokeShowExportFailedToast(fragment: FpsUnlockerFragment?, errDir: LinearLayout?) {
        if (!fragment!!.isAdded) return
        GameUtils.showToast(fragment, R.string.step1_error, fragment.requireContext(), 0)
        errDir!!.visibility = View.VISIBLE
    }

    private fun invokeShowDownloadErrorToast(fragment: FpsUnlockerFragment?, status: SwitchCompat?) {
        if (!fragment!!.isAdded) return
        fragment.hideDownloadProgress(false)
        // The switch is reset so it does not stay checked after a failed download. On API 30 and
        // above a different message is shown.
        status!!.isChecked = false
        GameUtils.showToast(
            fragment,
            if (Build.VERSION.SDK_INT >= 30) R.string.shizuku_offline else R.string.download_error,
            fragment.requireContext(),
            0,
        )
    }

    private fun invokePopulateCorruptDialog(fragment: FpsUnlockerFragment?, paths: ArrayList<String>?) {
        if (!fragment!!.isAdded) return
        if (fragment.view == null || !fragment.isAdded) return

        val dialog = Dialog(
            fragment.requireContext(),
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only the three buttons close the dialog.
        dialog.setCancelable(false)
        val window = dialog.window
        // With no window, background, dim, blur and the entry animation are all skipped.
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setDimAmount(0.65f)
            // Blur behind the dialog is only added from API 31.
            if (Build.VERSION.SDK_INT >= 31) {
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                )
                androidx.core.app.b_2.x(window.attributes)
            }
        }
        val v = fragment.layoutInflater.inflate(R.layout.dialog_corrupt_files, null)
        dialog.setContentView(v)
        // Only an exact match of this full path switches the title and message to the slot text.
        if (paths!!.contains(FpsUnlockerFragment.savesDir(fragment.packageName) + "/SettingConfig_Slot.sav")) {
            (v.findViewById<View?>(R.id.tv_corrupt_title) as TextView).setText(R.string.dialog_slot_title)
            (v.findViewById<View?>(R.id.tv_corrupt_message) as TextView).setText(R.string.dialog_slot_message)
        }
        v.findViewById<View?>(R.id.btn_corrupt_cancel)
            .setOnClickListener(ShizukuDismissListener(dialog, 1))
        v.findViewById<View?>(R.id.btn_corrupt_restore)
            .setOnClickListener(DialogButtonListener(fragment, dialog, 0))
        v.findViewById<View?>(R.id.btn_corrupt_fix)
            .setOnClickListener(DialogActionListener(fragment, dialog, paths, 2))
        dialog.show()
        if (window != null) {
            // Full width and wrapped height are set after show().
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Grows from 0.92 scale and zero alpha to full over 240 ms. An overshoot tension of
            // 1.6 carries it briefly past 1 before settling.
            window.decorView.alpha = 0f
            window.decorView.scaleX = 0.92f
            window.decorView.scaleY = 0.92f
            window.decorView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(240)
                .setInterpolator(OvershootInterpolator(1.6f)).start()
        }
    }

    private fun invokeInterstitialThen(fragment: FpsUnlockerFragment?, decryptIfAdded: FpsRunTask?) {
        val ad = fragment!!.interstitialAd
        // With no ad loaded the task runs at once; otherwise the same task is passed to showAd2
        // for both of its task parameters.
        if (ad != null) {
            ad.showAd2(fragment.activity, decryptIfAdded, decryptIfAdded)
        }
        else {
            decryptIfAdded!!.run()
        }
    }

    private fun invokeSavEditorUpdate(fragment: SavEditorFragment?, json: String?) {
        // Any Exception, including malformed JSON or a null fragment, ends the update partway.
        // Groups already set stay set.
        try {
            var props = JSONObject(
                json,
            )
            // Settings are read from root.properties, else data, else the top-level object.
            if (props.has("root")) {
                props = props.getJSONObject("root").getJSONObject("properties")
            } else if (props.has("data")) {
                props = props.getJSONObject("data")
            }
            if (props == null) throw Exception("No properties object")

            val optIntSetting =
                SavEditorFragment.optIntSetting(
                    "BattleRenderQuality_0",
                    props,
                )
            // Each setting tries its battle key first, then the alternative key.
            var quality: Int? = optIntSetting
            if (quality == null) {
                quality =
                    SavEditorFragment.optIntSetting(
                        "ArtQuality_0",
                        props,
                    )
            }

            val optIntSetting3 =
                SavEditorFragment.optIntSetting(
                    "BattleFPS_0",
                    props,
                )
            var fps: Int? = optIntSetting3
            if (fps == null) {
                fps =
                    SavEditorFragment.optIntSetting(
                        "FPSLevel_0",
                        props,
                    )
            }

            val optIntSetting5 =
                SavEditorFragment.optIntSetting(
                    "BattleRenderStyle_0",
                    props,
                )
            var style: Int? = optIntSetting5

            if (style == null) {
                style =
                    SavEditorFragment.optIntSetting(
                        "LobbyRenderStyle_0",
                        props,
                    )
            }
            var f: Float? = null
            // The value may be an object holding "Float" or a plain number. Anything else leaves
            // it unset.
            if (props.has("ScreenLightness_0")) {
                val sl = props.optJSONObject("ScreenLightness_0")
                if (sl != null && sl.has("Float")) {
                    f = sl.optDouble("Float").toFloat()
                }
                else {
                    val o = props.opt("ScreenLightness_0")
                    if (o is Number) {
                        f = o.toFloat()
                    }
                }
            }
            var brightPercent: Int
            if (f != null) {
                // The fraction is scaled to percent: 1.25 gives 125 and 2.5 gives 250, which the
                // clamp turns into 200. A missing value gives 100.
                brightPercent = Math.round(f * 100f)
            }
            else {
                brightPercent = 100
            }
            brightPercent = kotlin.math.max(20, kotlin.math.min(200, brightPercent))

            val optIntSetting6 =
                SavEditorFragment.optIntSetting(
                    "TpViewValue_0", props,
                )
            // A missing value defaults to 90, and the result is clamped to 70..120.
            var fov: Int = optIntSetting6 ?: 90

            fov = kotlin.math.max(70, kotlin.math.min(120, fov))

            val optIntSetting7 =
                SavEditorFragment.optIntSetting(
                    "FpViewValue_0",
                    props,
                )
            // A missing value defaults to 103, and the result is clamped to 80..120.
            var fpFov: Int = optIntSetting7 ?: 103

            fpFov = kotlin.math.max(80, kotlin.math.min(120, fpFov))
            val optIntSetting8 =
                SavEditorFragment.optIntSetting(
                    "GraphicFavor_0",
                    props,
                )
            var gfxFav: Int = optIntSetting8 ?: 2

            // Unknown values select option 2, the same as a missing value.
            when (gfxFav) {
                1 -> fragment!!.gfxFavorGroup.b(R.id.gfx_favor_1, true)
                2 -> fragment!!.gfxFavorGroup.b(R.id.gfx_favor_2, true)
                3 -> fragment!!.gfxFavorGroup.b(R.id.gfx_favor_3, true)
                4 -> fragment!!.gfxFavorGroup.b(R.id.gfx_favor_4, true)
                else -> fragment!!.gfxFavorGroup.b(R.id.gfx_favor_2, true)
            }
            // A null or unlisted quality, fps or style leaves that group as it was.
            when (quality) {
                0 -> fragment!!.graphicsGroup.b(R.id.super_smooth, true)
                1 -> fragment!!.graphicsGroup.b(R.id.smooth, true)
                2 -> fragment!!.graphicsGroup.b(R.id.balanced, true)
                3 -> fragment!!.graphicsGroup.b(R.id.hd, true)
                4 -> fragment!!.graphicsGroup.b(R.id.hdr, true)
                5 -> fragment!!.graphicsGroup.b(R.id.ultra_hdr, true)
                6 -> fragment!!.graphicsGroup.b(R.id.extreme_hdr, true)
            }
            when (fps) {
                2 -> fragment!!.fpsGroup.b(R.id.fps_ps, true)
                3 -> fragment!!.fpsGroup.b(R.id.fps_mdm, true)
                4 -> fragment!!.fpsGroup.b(R.id.fps_30, true)
                5 -> fragment!!.fpsGroup.b(R.id.fps_40, true)
                6 -> fragment!!.fpsGroup.b(R.id.fps_60, true)
                7 -> fragment!!.fpsGroup.b(R.id.fps_90, true)
                8 -> fragment!!.fpsGroup.b(R.id.fps_120, true)
            }
            when (style) {
                1 -> fragment!!.styleGroup.b(R.id.style_classic, true)
                2 -> fragment!!.styleGroup.b(R.id.style_colorful, true)
                3 -> fragment!!.styleGroup.b(R.id.style_realistic, true)
                4 -> fragment!!.styleGroup.b(R.id.style_soft, true)
                5 -> fragment!!.styleGroup.b(R.id.style_movie, true)
            }
            fragment!!.brightnessSlider.setValue(brightPercent.toFloat())
            fragment!!.brightnessText.setText("$brightPercent%")
            fragment!!.tpViewSlider.setValue(fov.toFloat())
            fragment!!.tpViewValue.setText(fov.toString())
            fragment!!.fpViewSlider.setValue(fpFov.toFloat())
            fragment!!.fpViewValue.setText(fpFov.toString())
            val optIntSetting9 =
                SavEditorFragment.optIntSetting(
                    "Gyroscope_0",
                    props,
                )
            var gyro: Int = optIntSetting9 ?: 0

            // A missing or unknown value selects off.
            when (gyro) {
                0 -> fragment!!.gyroGroup.b(R.id.gyro_off, true)
                1 -> fragment!!.gyroGroup.b(R.id.gyro_scope, true)
                2 -> fragment!!.gyroGroup.b(R.id.gyro_always, true)
                else -> fragment!!.gyroGroup.b(R.id.gyro_off, true)
            }
        }
        catch (e: Exception) {
            e.message
        }
    }

    private fun invokeSensitivityCalculate(fragment: SensitivityFragment?, config: Config?) {
        fragment!!.calculateForPreset(config)
    }
}
