/*
 * Forwards an item click to an optional delegate, then logs it through AutoLogger with two weakly
 * held views when both still exist. firstViewRef must hold an AdapterView or the cast throws. With
 * no try block here, such errors and unset lateinit fields reach the caller.
 */
package app.dispatch

import android.view.View
import android.widget.AdapterView
import app.binding.ClickConfig
import java.lang.ref.WeakReference

class WeakItemClickListener : AdapterView.OnItemClickListener {

    lateinit var config: ClickConfig
    lateinit var firstViewRef: WeakReference<*>
    lateinit var secondViewRef: WeakReference<*>
    var delegate: AdapterView.OnItemClickListener? = null
    var enabled: Boolean = false

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        if (delegate != null) {
            delegate!!.onItemClick(parent, view, position, id)
        }
        val rootView = secondViewRef.get() as View?
        val clickedView = firstViewRef.get() as AdapterView<*>?
        if (rootView != null && clickedView != null) {
            AutoLogger.logEvent(config, rootView, clickedView)
        }
    }
}
