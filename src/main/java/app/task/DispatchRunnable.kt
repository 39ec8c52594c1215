/*
 * Packs the arguments of several deferred actions into five untyped fields and branches on kind in
 * run. Kind 0 calls findMissingFiles with the name in paramSign and, if nothing is missing, posts
 * a GameFoundTask to the main looper to update the dialog views. Kind 1 finishes a download for an
 * FpsUnlockerFragment, first moving the file through the fragment's shell helper when the device
 * check allows it, and reports success or error through the fragment. Kind 2 dismisses a dialog
 * and toasts the error code while the fragment's binding and activity are still current. The
 * constructors differ only in how they map parameters onto fields, so the caller must use the one
 * whose mapping matches what run reads for that kind.
 */
package app.task

import activation.GameFoundTask
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import com.galmezo.dradefen.fragment.FpsUnlockerFragment
import com.galmezo.dradefen.fragment.SensitivityFragment
import com.galmezo.dradefen.util.HttpException
import databinding.SensitivityBinding
import device.DeviceChecker
import java.io.File
import java.io.IOException
import java.io.Serializable

/**
 * Runs one of several posted actions; [kind] selects the action and how the
 * five stored values are interpreted.
 */
class DispatchRunnable : Runnable {
    val paramSign: Any?

    val task: Any?

    val delayTask: Any?

    val value: Any?

    val removeTag: Any?
    val kind: Int

    /**
     * Fixes kind 0. paramSign holds the name, task the dialog, value the layout, delayTask the
     * status text and removeTag the button, which is the order GameFoundTask receives them in run.
     */
    constructor(
        fragment: FpsUnlockerFragment,
        packageName: String?,
        dialog: Dialog?,
        checkerLayout: LinearLayout?,
        status: TextView?,
        switchView: MaterialButton?
    ) {
        kind = 0
        this.paramSign = packageName
        this.task = dialog
        this.value = checkerLayout
        this.delayTask = status
        this.removeTag = switchView
    }

    /**
     * Matches kind 1: task holds the DownloadResultTarget, value the source File, paramSign the
     * destination path, delayTask the file name and removeTag the switch.
     */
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

    /**
     * Matches kind 2: paramSign holds the SensitivityFragment, task the dialog, value the binding,
     * delayTask the activity and removeTag the HttpException.
     */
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

    /**
     * Uses the same field layout as the kind 1 constructor, with the name as the second parameter.
     * run only handles kinds 0, 1 and 2, so any other kind does nothing.
     */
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
                    missingFiles = FpsUnlockerFragment.findMissingFiles(
                        "",
                        arrayOf<String?>(paramSign as String?)
                    )
                } catch (e: IOException) {
                    return
                }
                // Only an empty result posts the update; if any file is missing, run ends without
                // touching the UI.
                if (missingFiles.isEmpty()) {
                    // Nothing is missing: update the dialog on the main thread
                    Handler(Looper.getMainLooper()).post(
                        GameFoundTask(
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
                val callback = task as DownloadResultTarget
                val sourceDir = value as File
                val destPath = paramSign as String?
                val fileName = delayTask as String?
                val switchView = removeTag as SwitchCompat?

                val parent = callback.fragment
                val fragment = parent as FpsUnlockerFragment
                // Returns early when the fragment is not added or has no view, so neither the
                // finish nor the error callback runs.
                if (!fragment.isAdded() || fragment.getView() == null) {
                    return
                }
                try {
                    // A null shellSession throws IllegalStateException, and the catch below turns
                    // that into onDownloadError.
                    checkNotNull(fragment.shellSession)
                    // The file is moved only when DeviceChecker reports availability; otherwise
                    // finishDownload runs without moving anything.
                    if (DeviceChecker.isShizukuAvailable()) {
                        FpsUnlockerFragment.moveWithShell(
                            fragment,
                            sourceDir.getAbsolutePath(),
                            destPath
                        )
                    }

                    fragment.finishDownload(fileName, switchView)
                } catch (e: Exception) {
                    fragment.onDownloadError(switchView)
                }
            }

            2 -> {
                val fragment2 = paramSign as SensitivityFragment
                val dialog = task as Dialog
                val binding = value as SensitivityBinding?
                val activity = delayTask as FragmentActivity
                val error = removeTag as HttpException

                dialog.dismiss() // 关闭对话框
                // The dialog is always dismissed, but the toast appears only if the fragment still
                // holds this same binding instance and the activity is neither finishing nor
                // destroyed.
                if (fragment2.binding === binding && !activity.isFinishing() && !activity.isDestroyed()) {
                    Toast.makeText(activity, error.errCode, Toast.LENGTH_LONG).show()
                }
            }

        }
    }
}
