/*
 * Keeps a global switch and a weakly held set of objects that failed, which callers can query with
 * isCrashed whatever the switch says. recordCrash adds the object only while enabled is true, then
 * passes the throwable to m1.a_2.a and i_2.K when n0_2.c() holds.
 */
package fensatix

import com.facebook.appevents.i_2
import com.facebook.n0_2
import com.facebook.u_2
import m1.b_2
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    @JvmField
    var enabled: Boolean = false

    // Weakly held, so objects that crashed once can still be garbage collected.
    @JvmField
    val crashedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun recordCrash(throwable: Throwable?, obj: Any) {
        if (enabled) {
            crashedObjects.add(obj)
            u_2.a
            if (n0_2.c()) {
                m1.a_2.a(throwable)
                i_2.K(throwable, b_2.FensaTix).b()
            }
        }
    }

    @JvmStatic
    fun isCrashed(obj: Any): Boolean {
        return crashedObjects.contains(obj)
    }
}
