/*
 * Stateless helpers for a mobile game's regional editions, plus small arithmetic, bracket and
 * string routines. Region ids 1 to 7 map consistently through regionName, packageName and
 * dataPath, and regionIndex reverses the name lookup. Ids outside that range throw instead of
 * returning a default.
 */
package app.util2

import android.content.Context
import android.widget.Toast
import com.galmezo.dradefen.fragment.FpsUnlockerFragment

object GameUtils {
    fun scaleAndOffset(a: Int, factor: Int, divisor: Int, c: Int): Int {
        // The division truncates and runs after the multiplication; for example, a=7, factor=3,
        // divisor=2, c=1 gives 21/2+1 = 11, and a divisor of 0 throws ArithmeticException.
        return a * factor / divisor + c
    }

    fun hashScale(s: String, base: Int, offset: Int): Int {
        // Int overflow in the sum or the product wraps silently.
        return (s.hashCode() + base) * offset
    }

    @JvmStatic
    fun regionName(id: Int): String = when (id) {
        1 -> "GL"
        2 -> "BGMI"
        3 -> "BGMI_AIR"
        4 -> "KR"
        5 -> "VN"
        6 -> "TWN"
        7 -> "FLASH"
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun dataPath(id: Int): String {
        // The path is built from packageName, so an unknown id throws here as well.
        return "/storage/emulated/0/Android/data/${packageName(id)}/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/"
    }

    @JvmStatic
    fun regionIndex(name: String?): Int {
        // Unknown or null names fall back to 1, so a miss cannot be told apart from the GL region.
        for (code in 1..7) {
            if (regionName(code) == name) return code
        }
        return 1
    }

    fun unexpectedElement(iterator: Iterator<*>): ClassCastException {
        // This consumes one element from the iterator to read its class; a null element fails on
        // the !! before the exception is built.
        iterator.next()!!::class.java
        return ClassCastException()
    }

    fun joinWithChar(ch: Char, a: String, b: String): String {
        // The char goes after both strings, so joinWithChar('/', "a", "b") gives ab/.
        return StringBuilder(a).append(b).append(ch).toString()
    }

    fun openBracket(type: Int): Char = when (type) {
        // Types 1 and 3 open with a brace and 2 and 4 with a bracket; closeBracket mirrors the
        // same pairing.
        1 -> '{'
        2 -> '['
        3 -> '{'
        4 -> '['
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun concatMixed(a: Int, sep: String, b: Int, suffix: String): String {
        // The output order is sep, a, suffix, b; for example, (1, "x", 2, "-") gives x1-2.
        return StringBuilder(sep).append(a).append(suffix).append(b).toString()
    }

    fun closeBracket(type: Int): Char = when (type) {
        1 -> '}'
        2 -> ']'
        3 -> '}'
        4 -> ']'
        else -> throw NullPointerException()
    }

    fun bracketIndex(type: Int): Int = when (type) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun packageName(id: Int): String = when (id) {
        1 -> "com.tencent.ig"
        2 -> "com.pubg.imobile"
        3 -> "com.krafton.bgmilite"
        4 -> "com.pubg.krmobile"
        5 -> "com.vng.pubgmobile"
        6 -> "com.rekoo.pubgm"
        7 -> "com.tencent.igfit"
        else -> throw NullPointerException()
    }

    fun joinCsv(parts: Array<CharSequence>): String {
        val sb = StringBuilder()
        // A comma goes only between parts, so an empty array gives an empty string and a single
        // part comes back unchanged.
        if (parts.size > 0) {
            sb.append(parts[0])
            var i = 1
            while (i < parts.size) {
                sb.append(",")
                sb.append(parts[i])
                i++
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun showToast(fragment: FpsUnlockerFragment, resId: Int, context: Context, duration: Int) {
        Toast.makeText(context, fragment.getString(resId), duration).show()
    }

    fun checkNull(value: Any?) {
        // Null passes silently, and any non-null value throws ClassCastException.
        if (value != null) {
            throw ClassCastException()
        }
    }
}
