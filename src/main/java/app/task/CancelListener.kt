/*
 * Resets a SwitchCompat when its dialog is cancelled: kinds 0 and 1 uncheck it, kind 2 checks it,
 * and any other kind leaves it alone.
 */
package app.task

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.appcompat.widget.SwitchCompat

class CancelListener : DialogInterface.OnCancelListener {
    /**
     * Every handled kind casts the callback to SwitchCompat, so any other KeyEvent.Callback fails
     * when the dialog is cancelled.
     */
    val kind: Int
    val vararg: KeyEvent.Callback?

    constructor(callback: KeyEvent.Callback?, kind: Int) {
        this.kind = kind
        this.vararg = callback
    }

    override fun onCancel(dialogInterface: DialogInterface?) {
        when (this.kind) {
            0 -> (this.vararg as SwitchCompat).setChecked(false)
            1 -> (this.vararg as SwitchCompat).setChecked(false)
            2 -> (this.vararg as SwitchCompat).setChecked(true)
        }
    }
}
