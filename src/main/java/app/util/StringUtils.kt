/*
 * Stateless top-level helpers, exposed to Java as the StringUtils class, for linear value mapping,
 * hash mixing, string building, locale lowercasing, resource release and naming numbered states.
 * The functions share no state and need no call order. The append helpers write into the caller's
 * StringBuilder and return its whole content, while the newBuilder helpers return a builder for
 * further appends. Resource release chooses its action by the runtime type of the object passed
 * in.
 */
@file:JvmName("StringUtils")

package app.util

import android.content.res.TypedArray
import android.database.Cursor
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.fragment.app.Fragment
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Shifts value so that start lands on offset, then scales: value 5, start 2, factor 3 and offset 1
 * give (5-2)*3+1 = 10.
 */
fun mapValue(value: Float, start: Float, factor: Float, offset: Float): Float =
  (value - start) * factor + offset

/**
 * Integer.hashCode returns the int itself, so value 2, seed 3 and multiplier 31 give (2+3)*31 =
 * 155. Large products wrap around on overflow.
 */
fun combineHash(value: Int, seed: Int, multiplier: Int): Int =
  (Integer.hashCode(value) + seed) * multiplier

fun concatInt(value: Int, text: String): String =
  text + value

fun concatIntBetween(value: Int, text: String, suffix: String): String =
  text + value + suffix

fun concatLong(text: String, value: Long): String =
  text + value

/**
 * The fragment contributes its toString() text.
 */
fun concatFragment(text: String, fragment: Fragment, suffix: String): String =
  text + fragment + suffix

fun concat(first: String, second: String): String =
  first + second

fun concat3(first: String, second: String, third: String): String =
  first + second + third

fun concat5(first: String, second: String, third: String, fourth: String, fifth: String): String =
  StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

/**
 * Earlier builder content stays. A builder holding "id=" with 5 and ';' returns "id=5;", and the
 * builder keeps that text.
 */
fun appendIntAndChar(builder: StringBuilder, value: Int, ch: Char): String =
  builder.append(value).append(ch).toString()

fun appendIntAndString(builder: StringBuilder, value: Int, text: String): String =
  builder.append(value).append(text).toString()

fun appendLongAndString(builder: StringBuilder, value: Long, text: String): String =
  builder.append(value).append(text).toString()

fun appendStringAndChar(builder: StringBuilder, text: String, ch: Char): String =
  builder.append(text).append(ch).toString()

fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String =
  builder.append(first).append(second).toString()

fun appendBooleanAndChar(builder: StringBuilder, flag: Boolean, ch: Char): String =
  builder.append(flag).append(ch).toString()

/**
 * Only source and targetLocale affect the result. With a Turkish locale, "I" lowercases to a
 * dotless "ı".
 */
fun toLowerWithLocale(locale: Locale, text: String, source: String, targetLocale: Locale, suffix: String): String =
  source.lowercase(targetLocale)

/**
 * Returns the builder, not a string, so callers can keep appending. Value 3 with "x=" and "px"
 * holds "x=3px".
 */
fun newBuilderWithInt(value: Int, text: String, suffix: String): StringBuilder =
  StringBuilder(text).append(value).append(suffix)

fun newBuilderWithLong(value: Long, text: String, suffix: String): StringBuilder =
  StringBuilder(text).append(value).append(suffix)

fun newBuilder(text: String): StringBuilder =
  StringBuilder().append(text)

fun newBuilderOf2(first: String, second: String): StringBuilder =
  StringBuilder().append(first).append(second)

fun newBuilderOf3(first: String, second: String, third: String): StringBuilder =
  StringBuilder(first).append(second).append(third)

// Closes or releases the resource according to its runtime type.
fun closeResource(resource: Cursor) {
  val target: Any = resource
  // This check runs first, so any AutoCloseable is closed here and never reaches the later
  // branches.
  if (target is AutoCloseable) {
    target.close()
    return
  }
  if (target is ExecutorService) {
    // The common pool is skipped because shutting it down has no effect.
    if (target !== ForkJoinPool.commonPool()) {
      var terminated = target.isTerminated
      if (!terminated) {
        target.shutdown()
        var interrupted = false
        // Wait until the executor has terminated, forcing shutdown once if interrupted.
        while (!terminated) {
          try {
            // Waits in one-day slices and loops until termination is reported.
            terminated = target.awaitTermination(1L, TimeUnit.DAYS)
          } catch (e: InterruptedException) {
            // Only the first interrupt triggers shutdownNow. Later interrupts just resume waiting.
            if (!interrupted) {
              target.shutdownNow()
              interrupted = true
            }
          }
        }
        if (interrupted) {
          // Restores the interrupt status that the catch swallowed, so callers can still see it.
          Thread.currentThread().interrupt()
        }
      }
    }
    return
  }
  if (target is TypedArray) {
    target.recycle()
    return
  }
  if (target is MediaMetadataRetriever) {
    target.release()
    return
  }
  if (target !is MediaDrm) {
    // Any type not matched above is rejected.
    throw IllegalArgumentException()
  }
  target.release()
}

fun concatPair(first: String, second: String): String =
  StringBuilder(first).append(second).toString()

fun concatTriple(first: String, second: String, third: String): String =
  StringBuilder(first).append(second).append(third).toString()

/**
 * Values 1 through 6 map to names. Anything else, including 0, yields the text "null", not a null
 * reference.
 */
fun stateName(state: Int): String =
  when (state) {
    1 -> "INITIALIZE"
    2 -> "RESOURCE_CACHE"
    3 -> "DATA_CACHE"
    4 -> "SOURCE"
    5 -> "ENCODE"
    6 -> "FINISHED"
    else -> "null"
  }
