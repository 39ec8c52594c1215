/*
 * Forwards a click to an optional delegate, then passes the click to AutoLogger with two weakly
 * held views when both are still reachable. Any Throwable from either step goes to
 * FensaTix.recordCrash instead of being rethrown.
 */
package app.dispatch

import android.view.View
import app.binding.ClickConfig
import fensatix.FensaTix
import java.lang.ref.WeakReference

class WeakClickListener : View.OnClickListener {

    lateinit var config: ClickConfig
    lateinit var firstViewRef: WeakReference<*>
    lateinit var secondViewRef: WeakReference<*>
    var delegate: View.OnClickListener? = null
    var enabled: Boolean = false

    override fun onClick(view: View) {
        if (FensaTix.isCrashed(this)) return
        try {
            val dlg = delegate
            dlg?.onClick(view)

            // Weak references let the views be collected; once either view is gone, clicks are no
            // longer logged.
            val rootView = secondViewRef.get() as View?
            val hostView = firstViewRef.get() as View?
            if (rootView != null && hostView != null) {
                AutoLogger.logEvent(config, rootView, hostView)
            }
        }
        catch (ex: Throwable) {
            FensaTix.recordCrash(ex, this)
        }
    }
}
