/*
 * Routes a view click to one of four actions picked by kind: dismissing a dialog holder,
 * dismissing a bottom sheet, forwarding the click to a LinearLayout, or the save editor flow. That
 * flow first checks that the active save file exists and then shows a rewarded-ad prompt dialog.
 * The prompt's dismissal and its two buttons are handed to listeners from app.task, which receive
 * the fragment and the dialog. The watch-ad button's listener also receives a SavEditorTask
 * callback.
 */
package app.engagement

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.task.DialogDismissListener
import app.task.SavEditorTask
import app.task.ShizukuDismissListener
import com.galmezo.dradefen.R
import com.galmezo.dradefen.fragment.SavEditorFragment
import java.io.File
import com.google.android.material.bottomsheet.BottomSheetDialog

class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {

            0 -> {
                val q = target as DismissibleDialogHolder
                q.dismiss()
            }

            1 -> {
                val q = target as LinearLayout
                q.performClick()
            }

            // Ask the user to watch a rewarded ad first
            2 -> {
                val q = target as SavEditorFragment

                // The save is looked up at savegames/Active.sav under the app's external files
                // directory; if it is missing, only a long toast is shown.
                val savedPath = File(
                    q.requireActivity().getExternalFilesDir(null),
                    "savegames/Active.sav"
                )

                if (!savedPath.exists()) {
                    Toast.makeText(
                        q.requireContext(),
                        R.string.error_sav_not_found,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // The callback is created before the guard below, so it is simply dropped when
                    // no dialog gets shown.
                    val savTaskCallback = SavEditorTask(q, 0x3)

                    // Bail out when the fragment is detached, has no view, or already has a prompt
                    // showing, so that repeated taps do not stack dialogs.
                    if (!q.isAdded || q.view == null || q.dialog?.isShowing == true) {
                        return
                    }

                    val rootView = q.view
                    val activity: FragmentActivity = q.requireActivity()

                    val dialog = Dialog(activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_reward_ad)
                    dialog.setCancelable(true)
                    // Storing the dialog on the fragment is what lets the isShowing check above
                    // catch a second tap.
                    q.dialog = dialog

                    dialog.setOnDismissListener(
                        DialogDismissListener(q, dialog)
                    )

                    dialog.findViewById<View>(R.id.btnNoThanks)!!.setOnClickListener(
                        ShizukuDismissListener(dialog, 9)
                    )

                    // The watch-ad listener gets the fragment, the dialog, the root view, the save
                    // task callback and the activity together.
                    dialog.findViewById<View>(R.id.btnWatchAd)!!.setOnClickListener(
                        app.task.ClickDispatcher(q, dialog, rootView, savTaskCallback, activity, 4)
                    )

                    dialog.show()

                    // Window styling is applied after show(): a transparent background, full width
                    // with content height, and the screen behind dimmed to 0.65.
                    dialog.window?.let { window ->
                        window.setBackgroundDrawableResource(android.R.color.transparent)
                        window.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        window.setDimAmount(0.65f)
                    }
                }
            }

            3 -> {
                val q = target as BottomSheetDialog
                q.dismiss()
            }

        }
    }
}
