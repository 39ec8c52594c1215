package app.util2

import android.content.Context
import android.widget.Toast
import com.applovin.impl.j5_2
import com.applovin.impl.sdk.p_2
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.impl.z4_2
import com.applovin.mediation.MaxAdListener
import com.applovin.shadow.okio.Path
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzjj
import com.google.android.gms.measurement.internal.zzgk
import com.galmezo.dradefen.fragment.FpsUnlockerFragment
import encoding.ElementEncoder
import kotlin.jvm.internal.l_2
import ordinals.OrdinalValues
import reflect.kind.Descriptor
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

object GameUtils {
    /**
     * Zero counts as absent and throws a NullPointerException carrying the message, while any
     * other value returns normally.
     */
    fun checkNotNull(value: Int, message: String) {
        if (value == 0) {
            val error = NullPointerException(l_2.i(message))
            l_2.k(error, l_2::class.java.name)
            throw error
        }
    }

    fun sumOfThree(a: Int, b: Int, c: Int): Int {
        return zzjj.zzA(a) + b + c
    }

    /**
     * Multiplication happens before truncating division: scaleAndOffset(7, 3, 2, 1) = 21 / 2 + 1 =
     * 11. The product can overflow Int before dividing.
     */
    fun scaleAndOffset(a: Int, factor: Int, divisor: Int, c: Int): Int {
        return a * factor / divisor + c
    }

    fun logError(service: zzgk, message: String) {
        service.zzay().zzk().zza(message)
    }

    /**
     * Both the sum and the product wrap on Int overflow.
     */
    fun hashScale(s: String, base: Int, offset: Int): Int {
        return (s.hashCode() + base) * offset
    }

    fun logWarning(service: zzgk, message: String) {
        service.zzay().zzj().zza(message)
    }

    /**
     * Ids 1..7 are shared with packageName and dataPath, and any other id throws
     * NullPointerException.
     */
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

    fun timedValue(key: String, value: Long, unit: TimeUnit): z4_2 {
        return z4_2.a(key, unit.toMillis(value))
    }

    /**
     * An unknown id throws through packageName. The trailing slash lets callers append a file name
     * directly.
     */
    fun dataPath(id: Int): String {
        return "/storage/emulated/0/Android/data/${packageName(id)}/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/"
    }

    /**
     * Reverse lookup of regionName, where a null or unmatched name falls back to 1 instead of
     * throwing.
     */
    fun regionIndex(name: String?): Int {
        for (code in OrdinalValues.values(7)) {
            if (regionName(code) == name) return code
        }
        return 1
    }

    /**
     * This consumes one element, throws if that element is null, and returns the exception for the
     * caller to throw.
     */
    fun unexpectedElement(iterator: Iterator<*>): ClassCastException {
        iterator.next()!!::class.java
        return ClassCastException()
    }

    fun listItemAt(command: zzbl, count: Int, sizes: List<Any?>, index: Int): Any? {
        zzh.zzh(command.name(), count, sizes)
        return sizes[index]
    }

    /**
     * The char goes last: joinWithChar(':', "a", "b") = "ab:".
     */
    fun joinWithChar(ch: Char, a: String, b: String): String {
        return StringBuilder(a).append(b).append(ch).toString()
    }

    /**
     * Types 1 and 3 open with a brace and 2 and 4 with a bracket, matching closeBracket so pairs
     * always balance.
     */
    fun openBracket(type: Int): Char = when (type) {
        1 -> '{'
        2 -> '['
        3 -> '{'
        4 -> '['
        else -> throw NullPointerException()
    }

    fun sumOfFour(a: Int, b: Int, c: Int, d: Int): Int {
        return zzjj.zzA(a) + b + c + d
    }

    /**
     * The order is sep, a, suffix, b: concatMixed(1, "x", 2, "y") = "x1y2".
     */
    fun concatMixed(a: Int, sep: String, b: Int, suffix: String): String {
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

    fun appendPath(path: Path, text: String): String {
        return StringBuilder().append(text).append(path).toString()
    }

    /**
     * Commas go only between parts, so an empty array gives "" and one part gives no comma.
     */
    fun joinCsv(parts: Array<CharSequence>): String {
        val sb = StringBuilder()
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

    fun jsonArrayOf(key: String, source: JSONObject): JSONArray {
        return JsonUtils.getJSONArray(source, key, JSONArray())
    }

    fun logDebug(service: zzgk, message: String) {
        service.zzay().zzd().zza(message)
    }

    fun showToast(fragment: FpsUnlockerFragment, resId: Int, context: Context, duration: Int) {
        Toast.makeText(context, fragment.getString(resId), duration).show()
    }

    fun jsonObjectOf(source: j5_2, key: String): JSONObject {
        return source.a(key, JSONObject())
    }

    /**
     * Only null passes, and any non-null value throws ClassCastException.
     */
    fun checkNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    fun putConcatenated(prefix: String, suffix: String, target: p_2, key: String) {
        target.a(key, StringBuilder(prefix).append(suffix).toString())
    }

    /**
     * The caller's builder is mutated, so the appended text stays in it after this call.
     */
    fun putBuilderWithListener(builder: StringBuilder, value: MaxAdListener, target: p_2, key: String) {
        builder.append(value)
        target.a(key, builder.toString())
    }

    fun putBuilderValue(builder: StringBuilder, value: String, target: p_2, key: String) {
        builder.append(value)
        target.a(key, builder.toString())
    }

    fun containsDescriptor(w: ElementEncoder, tag: String, n: Descriptor, m: String, difference: Descriptor): Boolean {
        l_2.f(w, tag)
        l_2.f(n, m)
        return w.accepts(difference)
    }
}
