/*
 * Runs one of a dozen UI or storage actions chosen by an integer tag, using two untyped values
 * that each branch casts to the types it expects. A caller builds the runnable with a tag, a
 * target and an argument and hands it to whatever thread or queue should run it; nothing happens
 * until run(). The casts are not checked against the tag, so a wrong pairing fails with a
 * ClassCastException. Most branches dereference with !!, so a null where a value is required
 * throws. Branches that act on a fragment mostly return early once it is no longer added.
 */
package app.dispatch

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import app.device.Config
import app.engagement.Campaign
import app.engagement.DialogActionListener
import app.engagement.EngagementManager
import app.engagement.PreviewCallback
import app.messaging.TaggedWrapper
import app.task.DialogButtonListener
import app.task.FpsRunTask
import app.task.FpsTask
import app.task.FeatureConfigResult
import app.task.FpsUnlockerResultConsumer
import app.task.ShizukuDismissListener
import app.util2.GameUtils

import com.galmezo.dradefen.R
import com.galmezo.dradefen.fragment.CrossHairFragment
import com.galmezo.dradefen.fragment.FpsUnlockerFragment
import com.galmezo.dradefen.fragment.SavEditorFragment
import com.galmezo.dradefen.fragment.SensitivityFragment


import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.json.JSONObject

/**
 * target and argument have no fixed meaning: each branch decides which one holds the fragment,
 * callback or payload. Tags 18 and 25 read a String from target while the object they act on sits
 * in argument.
 */
class TaggedRunnable(
    val tag: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    /**
     * Takes the String target first and the tag second and forwards them in the primary order, so
     * only the parameter order differs.
     */
    constructor(target: String, tag: Int, argument: Any?) : this(tag, target, argument)

    override fun run() {
        // Tags 15 to 26 each select one branch; any other tag does nothing.
        when (tag) {
            // Tag 15 hands the campaign to the callback with a note chosen by whether a campaign
            // was given: null yields the newer-renderer message, and any campaign yields the
            // simulated-actions message.
            15 -> {
                val callback = target as PreviewCallback?
                val preview = argument as Campaign?
                callback!!.accept(
                    preview, if (preview == null) "This preview requires a newer renderer."
                    else "Preview loaded · actions are simulated",
                )
            }
            // Tag 16 records when the campaign was dismissed: the manager's clock time is stored
            // as a long under the campaign's reset key plus ".dismissed", so a reset key "promo"
            // becomes "promo.dismissed". Both the manager and the campaign must be non-null.
            16 -> {
                val recorder = target as EngagementManager?
                val delegate = argument as Campaign?
                val store = recorder!!.store
                val now = recorder.clock.now()
                store.prefs.edit().putLong(
                    delegate!!.getResetKey() + ".dismissed",
                    now,
                ).apply()
            }

            17 -> invokeToggleOverlay(target as CrossHairFragment?, argument as Intent?)                    // TOGGLE_OVERLAY_SERVICE
            // Tag 18 reverses the usual roles: the consumer is the argument, and the String it
            // receives is the target, which may be null.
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
            // Tags 22 and 23 run the same routine, so choosing between them does not change the
            // behaviour.
            22 -> invokeInterstitialThen(target as FpsUnlockerFragment?, argument as FpsRunTask?)            // SHOW_INTERSTITIAL_THEN
            23 -> invokeInterstitialThen(target as FpsUnlockerFragment?, argument as FpsRunTask?)            // SHOW_INTERSTITIAL_THEN
            // Tag 24 reports a network failure to the fragment wrapped inside a TaggedWrapper; the
            // wrapped target must be an FpsUnlockerFragment or the cast throws.
            24 -> {
                val wrapper = target as TaggedWrapper?
                val error = argument as IOException?
                val host = wrapper!!.target as FpsUnlockerFragment
                // Once the fragment is detached nothing is shown, so a failure that arrives after
                // leaving the screen is dropped.
                if (host.isAdded) {
                    // With no activity the FpsTask step is skipped, but the failure message below
                    // is still posted.
                    val activity = host.activity
                    if (activity != null) {
                        activity.runOnUiThread(
                            FpsTask(
                                host,
                                21,
                            ),
                        )
                    }
                    // The exception type picks the message: UnknownHostException gives the
                    // no-internet text, SocketTimeoutException the timeout text, and any other
                    // IOException or a null error the unreachable text.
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
                    // Posting through a main-looper Handler delivers the message on the UI thread,
                    // whichever thread ran this branch.
                    Handler(
                        Looper.getMainLooper(),
                    ).post(
                        FeatureConfigResult(
                            host,
                            failureMsg,
                            2,
                        ),
                    )
                }
            }

            25 -> invokeSavEditorUpdate(argument as SavEditorFragment?, target as String?)                   // UPDATE_SAV_EDITOR
            26 -> invokeSensitivityCalculate(target as SensitivityFragment?, argument as Config?)            // CALCULATE_SENSITIVITY_FOR_CONFIG
        }
    }

    /**
     * Flips the overlay state: when inactive the service is started and the flag set, otherwise it
     * is stopped and the flag cleared. The button then names the next action, so after starting it
     * reads hide_crosshair.
     */
    private fun invokeToggleOverlay(fragment: CrossHairFragment?, serviceIntent: Intent?) {
        if (!fragment!!.isAdded) return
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

    /**
     * Shows the step-one error toast and makes the error layout visible; the layout must be
     * non-null.
     */
    private fun invokeShowExportFailedToast(fragment: FpsUnlockerFragment?, errDir: LinearLayout?) {
        if (!fragment!!.isAdded) return
        GameUtils.showToast(fragment, R.string.step1_error, fragment.requireContext(), 0)
        errDir!!.visibility = View.VISIBLE
    }

    /**
     * Hides the download progress, unchecks the switch and shows a toast whose text depends on the
     * platform: API 30 and above get shizuku_offline, while a device on API 29 sees
     * download_error.
     */
    private fun invokeShowDownloadErrorToast(fragment: FpsUnlockerFragment?, status: SwitchCompat?) {
        if (!fragment!!.isAdded) return
        fragment.hideDownloadProgress(false)
        status!!.isChecked = false
        GameUtils.showToast(
            fragment,
            if (Build.VERSION.SDK_INT >= 30) R.string.shizuku_offline else R.string.download_error,
            fragment.requireContext(),
            0,
        )
    }

    /**
     * Builds a non-cancelable, untitled dialog over a transparent background for the list of
     * corrupt save paths. It returns without a dialog when the fragment is detached or has no
     * view, and the path list must be non-null.
     */
    private fun invokePopulateCorruptDialog(fragment: FpsUnlockerFragment?, paths: ArrayList<String>?) {
        if (!fragment!!.isAdded) return
        if (fragment.view == null || !fragment.isAdded) return

        val dialog = Dialog(
            fragment.requireContext(),
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Dims what lies behind the dialog by 0.65. The blur added below applies only on API
            // 31 and above, with a radius of 24.
            window.setDimAmount(0.65f)
            if (Build.VERSION.SDK_INT >= 31) {
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                )
                window.attributes.blurBehindRadius = 24
            }
        }
        // Inflated with no parent, so the dialog's content view supplies the layout.
        val v = fragment.layoutInflater.inflate(R.layout.dialog_corrupt_files, null)
        dialog.setContentView(v)
        // When the list includes the slot settings file under this package's saves directory, the
        // title and message switch to the slot-specific text; any other list keeps the layout's
        // default text.
        if (paths!!.contains(FpsUnlockerFragment.savesDir(fragment.packageName) + "/SettingConfig_Slot.sav")) {
            (v.findViewById<View?>(R.id.tv_corrupt_title) as TextView).setText(R.string.dialog_slot_title)
            (v.findViewById<View?>(R.id.tv_corrupt_message) as TextView).setText(R.string.dialog_slot_message)
        }
        // Cancel, restore and fix each get their own listener, and only fix receives the path
        // list.
        v.findViewById<View>(R.id.btn_corrupt_cancel)!!
            .setOnClickListener(ShizukuDismissListener(dialog, 1))
        v.findViewById<View>(R.id.btn_corrupt_restore)!!
            .setOnClickListener(DialogButtonListener(fragment, dialog, 0))
        v.findViewById<View>(R.id.btn_corrupt_fix)!!
            .setOnClickListener(DialogActionListener(fragment, dialog, paths, 2))
        dialog.show()
        // Width and entrance animation are set after show(). The window fills the screen width,
        // and its decor starts transparent at 92 percent scale, then grows to full opacity and
        // size over 240 ms with an overshoot of 1.6.
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            window.decorView.alpha = 0f
            window.decorView.scaleX = 0.92f
            window.decorView.scaleY = 0.92f
            window.decorView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(240)
                .setInterpolator(OvershootInterpolator(1.6f)).start()
        }
    }

    /**
     * The fragment must be non-null. Without an ad the task must also be non-null, because it is
     * run directly.
     */
    private fun invokeInterstitialThen(fragment: FpsUnlockerFragment?, task: FpsRunTask?) {
        val ad = fragment!!.interstitialAd
        // With no ad loaded the task runs at once; otherwise the same task is passed to showAd
        // for both of its task parameters.
        if (ad != null) {
            ad.showAd(fragment.activity, task, task)
        }
        else {
            task!!.run()
        }
    }

    private fun invokeSavEditorUpdate(fragment: SavEditorFragment?, json: String?) {
        // Any Exception, including malformed JSON or a null fragment, ends the update partway and
        // is shown as an error. Groups already set stay set.
        try {
            // The JSON may take three shapes: settings nested under root.properties, an object
            // under data, or the settings at the top level. root is checked before data, so an
            // object holding both is read from root.
            var props = JSONObject(
                json,
            )
            if (props.has("root")) {
                props = props.getJSONObject("root").getJSONObject("properties")
            } else if (props.has("data")) {
                props = props.getJSONObject("data")
            }
            if (props == null) throw Exception("No properties object")

            // Each of these settings tries a battle key first and falls back to a second key when
            // opt returns null; for example, ArtQuality_0 is used when BattleRenderQuality_0
            // yields nothing.
            var quality: Int? =
                SavEditorFragment.opt(
                    "BattleRenderQuality_0",
                    props,
                )
            if (quality == null) {
                quality =
                    SavEditorFragment.opt(
                        "ArtQuality_0",
                        props,
                    )
            }

            var fps: Int? =
                SavEditorFragment.opt(
                    "BattleFPS_0",
                    props,
                )
            if (fps == null) {
                fps =
                    SavEditorFragment.opt(
                        "FPSLevel_0",
                        props,
                    )
            }

            var style: Int? =
                SavEditorFragment.opt(
                    "BattleRenderStyle_0",
                    props,
                )

            if (style == null) {
                style =
                    SavEditorFragment.opt(
                        "LobbyRenderStyle_0",
                        props,
                    )
            }
            // Lightness is read either from an object's Float field or from a bare number; any
            // other form leaves it unset.
            var f: Float? = null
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
            // The fraction becomes a percent clamped to 20 through 200: 1.37 shows 137, 0.1 rounds
            // to 10 and is raised to 20, and a missing value gives 100.
            var brightPercent: Int
            if (f != null) {
                brightPercent = Math.round(f * 100f)
            }
            else {
                brightPercent = 100
            }
            brightPercent = kotlin.math.max(20, kotlin.math.min(200, brightPercent))

            // Third-person view defaults to 90 and is clamped to 70 through 120, so 130 becomes
            // 120.
            var fov: Int =
                SavEditorFragment.opt(
                    "TpViewValue_0", props,
                ) ?: 90

            fov = kotlin.math.max(70, kotlin.math.min(120, fov))

            // First-person view defaults to 103 and is clamped to 80 through 120, so 75 becomes
            // 80.
            var fpFov: Int =
                SavEditorFragment.opt(
                    "FpViewValue_0",
                    props,
                ) ?: 103

            fpFov = kotlin.math.max(80, kotlin.math.min(120, fpFov))
            var gfxFav: Int =
                SavEditorFragment.opt(
                    "GraphicFavor_0",
                    props,
                ) ?: 2

            // Graphic favour values 1 to 4 check their own button; a missing or other value checks
            // favour 2.
            when (gfxFav) {
                1 -> fragment!!.gfxFavorGroup.check(R.id.gfx_favor_1)
                2 -> fragment!!.gfxFavorGroup.check(R.id.gfx_favor_2)
                3 -> fragment!!.gfxFavorGroup.check(R.id.gfx_favor_3)
                4 -> fragment!!.gfxFavorGroup.check(R.id.gfx_favor_4)
                else -> fragment!!.gfxFavorGroup.check(R.id.gfx_favor_2)
            }
            // Quality, fps and style accept only their listed codes. Null or any other number,
            // such as fps 1, leaves that group's current selection unchanged.
            when (quality) {
                0 -> fragment!!.graphicsGroup.check(R.id.super_smooth)
                1 -> fragment!!.graphicsGroup.check(R.id.smooth)
                2 -> fragment!!.graphicsGroup.check(R.id.balanced)
                3 -> fragment!!.graphicsGroup.check(R.id.hd)
                4 -> fragment!!.graphicsGroup.check(R.id.hdr)
                5 -> fragment!!.graphicsGroup.check(R.id.ultra_hdr)
                6 -> fragment!!.graphicsGroup.check(R.id.extreme_hdr)
            }
            when (fps) {
                2 -> fragment!!.fpsGroup.check(R.id.fps_ps)
                3 -> fragment!!.fpsGroup.check(R.id.fps_mdm)
                4 -> fragment!!.fpsGroup.check(R.id.fps_30)
                5 -> fragment!!.fpsGroup.check(R.id.fps_40)
                6 -> fragment!!.fpsGroup.check(R.id.fps_60)
                7 -> fragment!!.fpsGroup.check(R.id.fps_90)
                8 -> fragment!!.fpsGroup.check(R.id.fps_120)
            }
            when (style) {
                1 -> fragment!!.styleGroup.check(R.id.style_classic)
                2 -> fragment!!.styleGroup.check(R.id.style_colorful)
                3 -> fragment!!.styleGroup.check(R.id.style_realistic)
                4 -> fragment!!.styleGroup.check(R.id.style_soft)
                5 -> fragment!!.styleGroup.check(R.id.style_movie)
            }
            // Sliders and labels receive the clamped values, so the brightness label reads, for
            // example, "137%".
            fragment!!.brightnessSlider.setValue(brightPercent.toFloat())
            fragment!!.brightnessText.setText("$brightPercent%")
            fragment!!.tpViewSlider.setValue(fov.toFloat())
            fragment!!.tpViewValue.setText(fov.toString())
            fragment!!.fpViewSlider.setValue(fpFov.toFloat())
            fragment!!.fpViewValue.setText(fpFov.toString())
            // Gyroscope defaults to 0, and any unlisted value also checks off.
            var gyro: Int =
                SavEditorFragment.opt(
                    "Gyroscope_0",
                    props,
                ) ?: 0

            when (gyro) {
                0 -> fragment!!.gyroGroup.check(R.id.gyro_off)
                1 -> fragment!!.gyroGroup.check(R.id.gyro_scope)
                2 -> fragment!!.gyroGroup.check(R.id.gyro_always)
                else -> fragment!!.gyroGroup.check(R.id.gyro_off)
            }
        }
        catch (e: Exception) {
            // A null exception message is shown as the text "null".
            fragment?.showError(e.message.toString())
        }
    }

    /**
     * Forwards the config unchanged; only the fragment must be non-null.
     */
    private fun invokeSensitivityCalculate(fragment: SensitivityFragment?, config: Config?) {
        fragment!!.calculateForPreset(config)
    }
}
