package app.task

import activation.SavActivationTask
import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.applovin.impl.a3_2
import com.applovin.impl.e3_2
import com.applovin.impl.f1_2
import com.applovin.impl.i6_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.a_2.a_3
import com.applovin.impl.mediation.h_2
import com.applovin.impl.p2_2
import com.applovin.impl.x8_2
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinAd
import com.google.android.material.button.MaterialButton
import com.galmezo.dradefen.fragment.FpsUnlockerFragment
import com.galmezo.dradefen.fragment.SensitivityFragment
import com.galmezo.dradefen.util.HttpException
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.ui.view.WebViewAPI
import databinding.SensitivityBinding
import device.DeviceChecker
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import mraid.MraidArguments
import org.json.JSONObject

/**
 * Runs one of several posted actions; [kind] selects the action and how the
 * five stored values are interpreted.
 */
class DispatchRunnable : Runnable {
    /**
     * Each constructor stores its arguments in different fields, so the casts in run() for a kind
     * must follow the constructor that built it, or they throw ClassCastException.
     */
    val paramSign: Any?

    val task: Any?

    val delayTask: Any?

    val value: Any?

    val removeTag: Any?
    val kind: Int

    constructor(
        fragment: FpsUnlockerFragment,
        packageName: String?,
        dialog: Dialog?,
        checkerLayout: LinearLayout?,
        status: TextView?,
        switchView: MaterialButton?
    ) {
        // This constructor always means kind 0; the others take the kind from the caller.
        kind = 0
        this.paramSign = packageName
        this.task = dialog
        this.value = checkerLayout
        this.delayTask = status
        this.removeTag = switchView
    }

    constructor(
        callback: Any?,
        sourceDir: Serializable?,
        destPath: String?,
        fileName: Serializable?,
        switchView: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.task = callback
        this.value = sourceDir
        this.paramSign = destPath
        this.delayTask = fileName
        this.removeTag = switchView
    }

    constructor(
        fragment: Any?,
        dialog: Any?,
        binding2: Any?,
        activity: Any?,
        exception: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.paramSign = fragment
        this.task = dialog
        this.value = binding2
        this.delayTask = activity
        this.removeTag = exception
    }

    constructor(
        owner: Any?,
        name: String?,
        argument: Any?,
        context: Any?,
        extra: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.task = owner
        this.paramSign = name
        this.value = argument
        this.delayTask = context
        this.removeTag = extra
    }

    override fun run() {
        when (kind) {
            0 -> {
                val missingFiles: MutableList<String>
                try {
                    // An IOException drops the check silently, and the dialog is then never
                    // updated.
                    missingFiles = FpsUnlockerFragment.findMissingFiles(
                        "",
                        arrayOf<String?>(paramSign as String?)
                    )
                } catch (e: IOException) {
                    return
                }
                // The dialog is updated only when no file is missing; otherwise nothing is posted.
                if (missingFiles.isEmpty()) {
                    // Nothing is missing: update the dialog on the main thread
                    Handler(Looper.getMainLooper()).post(
                        SavActivationTask(
                            task as Dialog?,
                            value as LinearLayout?,
                            delayTask as TextView?,
                            removeTag as MaterialButton?,
                            1
                        )
                    )
                }
            }

            1 -> {
                val callback = task as DownloadCallback2
                val sourceDir = value as File
                val destPath = paramSign as String?
                val fileName = delayTask as String?
                val switchView = removeTag as SwitchCompat?

                val parent = callback.fragment
                val fragment = parent as FpsUnlockerFragment
                // The fragment may have been detached or lost its view while the download ran;
                // touching it then would fail.
                if (!fragment.isAdded() || fragment.getView() == null) {
                    return
                }
                try {
                    checkNotNull(fragment.deviceChecker)
                    // The shell move is skipped when no shell is available, but the download is
                    // still reported as finished.
                    if (DeviceChecker.canUseShell()) {
                        FpsUnlockerFragment.moveWithShell(
                            fragment,
                            sourceDir.getAbsolutePath(),
                            destPath
                        )
                    }

                    fragment.finishDownload(fileName, switchView)
                } catch (e: Exception) {
                    // Any failure in the move or in finishDownload is reported through the same
                    // error path.
                    fragment.onDownloadError(switchView)
                }
            }

            2 -> {
                val fragment2 = paramSign as SensitivityFragment
                val dialog = task as Dialog
                val binding = value as SensitivityBinding?
                val activity = delayTask as FragmentActivity
                val error = removeTag as HttpException

                // The dialog is dismissed in every case, even when no toast can be shown.
                dialog.dismiss() // 关闭对话框
                // The fragment's binding must match the one captured when posting; a mismatch
                // means its view was recreated. The activity must still be alive to show a toast.
                if (fragment2.binding === binding && !activity.isFinishing() && !activity.isDestroyed()) {
                    Toast.makeText(activity, error.errorMessage, Toast.LENGTH_LONG).show()
                }
            }

            3 -> f1_2.a(
                this.paramSign as f1_2?,
                this.task as View?,
                this.value as FrameLayout?,
                this.delayTask as ViewTreeObserver?,
                this.removeTag as x8_2?
            )

            4 -> i6_2.f(
                this.task as i6_2?,
                this.paramSign as String?,
                this.value as a3_2?,
                this.delayTask as Activity?,
                this.removeTag as MaxAdFormat?
            )

            5 -> MediationServiceImpl.d(
                this.paramSign as MediationServiceImpl?,
                this.task as e3_2?,
                this.value as h_2?,
                this.delayTask as Activity?,
                this.removeTag as a_3?
            )

            6 -> p2_2.a(
                this.paramSign as p2_2?,
                this.task as Lifecycle?,
                this.value as AppLovinAd?,
                this.delayTask as ViewGroup?,
                this.removeTag as Activity?
            )

            7 -> VungleWebClient.c(
                this.task as WebViewAPI.MraidDelegate,
                this.paramSign as String,
                this.value as MraidArguments,
                this.delayTask as VungleWebClient,
                this.removeTag as WebView
            )

            else -> {
                val url = this.task as URL
                val result = this.value as Ref.ObjectRef<String?>
                val kid = this.paramSign as String
                val lock = this.delayTask as ReentrantLock
                val condition = this.removeTag as Condition
                // Opening the connection is outside the try, so a failure there skips the finally
                // and never signals the waiting thread.
                val httpURLConnection: HttpURLConnection =
                    url.openConnection() as HttpURLConnection
                try {
                    val reader = BufferedReader(
                        InputStreamReader(
                            httpURLConnection.getInputStream(),
                            Charsets.UTF_8
                        ), 8192
                    )
                    val response = reader.readText()
                    httpURLConnection.getInputStream().close()
                    // On any failure result.element keeps its previous value, so the waiter must
                    // expect that.
                    result.element = JSONObject(response).optString(kid)
                } catch (e: Exception) {
                    e.message
                } finally {
                    // The signal runs in finally so the waiting thread wakes on failure as well as
                    // success.
                    httpURLConnection.disconnect()
                    // Wake the thread waiting for the result
                    lock.lock()
                    try {
                        // Condition.signal requires the lock to be held, or it throws
                        // IllegalMonitorStateException.
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
        }
    }
}
