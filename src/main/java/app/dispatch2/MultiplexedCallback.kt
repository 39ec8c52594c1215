/*
 * Routes an activity result by the integer kind; only kind 2 acts, casting target to
 * FpsUnlockerFragment and, depending on whether the app may now draw overlays, starting its
 * floating window or passing false to setSwitchSilently.
 */
package app.dispatch2

import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galmezo.dradefen.fragment.FpsUnlockerFragment

/**
 * Activity-result callback; [kind] selects the behaviour and [target] is the object it acts on.
 */
class MultiplexedCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        // Any other kind value ignores the result.
        when (kind) {
            2 -> {
                target as FpsUnlockerFragment
                // The result's contents are never read, and this cast throws if it is not an
                // ActivityResult.
                result as ActivityResult
                // Overlay permission is checked when the result arrives, not taken from the result
                // itself.
                if (Settings.canDrawOverlays(target.requireContext())) {
                    target.startFloatingWindow()
                } else {
                    target.setSwitchSilently(target.showSeekSwitch, false)
                }
            }
        }
    }
}
