/*
 * Groups many unrelated small behaviours in one class. The kind field, fixed at construction, and
 * the runtime type of delegate decide which methods work. Each method casts delegate to the type
 * it needs, so calling one on an instance built for another behaviour fails at that cast. The
 * kind-only constructor makes a fresh delegate for some kinds, the Context constructor sets up a
 * preferences store, and the two-argument constructor takes any delegate. Behaviours include
 * forwarding bundle events as JSON, hashing Long values, copying streams to files, building
 * device-info JSON, creating loaders and writing a network cache named by cacheFileName.
 */
package app.shell

import android.app.UiModeManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.data.k_2
import com.bumptech.glide.load.data.n_2
import com.google.android.gms.tasks.Task
import f0.e0_2
import f0.f0_2
import f0.r_2
import f0.y_2
import g4.g
import g4.i_2
import g4.j_2
import g4.t_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.LinkedHashMap
import java.util.Objects
import k5.l_2
import kotlin.jvm.internal.x_2
import kotlinx.coroutines.flow.e
import kotlinx.coroutines.flow.f
import kotlinx.coroutines.flow.q_2
import kotlinx.coroutines.flow.t0_2
import kotlinx.coroutines.flow.v0_2
import org.json.JSONException
import org.json.JSONObject
import z.h_2

class LottieHelper :
    e4.b_2,
    f4.a_2,
    r_2,
    f0.a_2,
    z.b_2,
    e0_2,
    h_2,
    l_2,
    e,
    t0_2,
    org.chromium.net.c_2,
    p5.d,
    z1.b_2 {

    // Selects which of the behaviours below this instance provides.
    @JvmField
    val kind: Int

    // The object the selected behaviour works on.
    @JvmField
    var delegate: Any? = null

    /**
     * Stores delegate as given, so the caller must pass an object of the type that the methods
     * used for this kind cast to.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Uses kind 11 with a private preferences file as delegate. The preferences are cleared only
     * when createNewFile succeeds, that is, when the marker in the no-backup directory did not
     * exist yet. Later constructions find the marker and leave the data alone.
     */
    constructor(context: Context) {
        kind = 11
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("com.google.android.gms.appid", 0)
        delegate = sharedPreferences
        val noBackupDir = ContextCompat.f(context)
        val marker = File(noBackupDir, "com.google.android.gms.appid-no-backup")
        if (!marker.exists()) {
            try {
                if (marker.createNewFile()) {
                    // The emptiness check and the clear each run under this instance's lock. An
                    // IOException while creating the marker skips the clear entirely.
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        synchronized(this) {
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e.message
                }
            }
        }
    }

    /**
     * Kind 5 leaves delegate null, and any kind without its own branch gets an empty ArrayDeque.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
            }
            7 -> delegate = f0.n_2(500L)
            14 -> delegate = LinkedHashMap<Any?, Any?>()
            // Eight bytes is exactly one Long, which is all that c() writes into this buffer.
            15 -> delegate = ByteBuffer.allocate(8)
            23 -> delegate = w5.f(0)
            else -> delegate = ArrayDeque<Any?>()
        }
    }

    /**
     * Does nothing until d() has stored a listener. The event is the prefix followed by
     * bundleToJson's output, and the time passed on is the current time minus core.d. A parameter
     * that cannot be serialised throws JSONException, and the event is then dropped without
     * notice.
     */
    override fun a(bundle: Bundle, name: String) {
        val listener: j_2? = delegate as j_2?
        if (listener != null) {
            try {
                val event = "\$A\$:" + bundleToJson(bundle, name)
                val core = listener.a
                val currentTimeMillis = System.currentTimeMillis() - core.d
                val controller = core.g
                controller.d_2.t(g(controller, currentTimeMillis, event))
            } catch (unused: JSONException) {
            }
        }
    }

    /**
     * Feeds the key bytes and then the value's eight big-endian bytes into the digest. For
     * example, value 1 adds 00 00 00 00 00 00 00 01. The shared buffer is rewound and filled under
     * its own lock, so two callers cannot mix their bytes.
     */
    override fun c(
        keyBytes: ByteArray,
        value: Any?,
        messageDigest: MessageDigest
    ) {
        val l = value as Long
        messageDigest.update(keyBytes)
        synchronized(delegate as ByteBuffer) {
            (delegate as ByteBuffer).position(0)
            val putLong = (delegate as ByteBuffer).putLong(l)
            messageDigest.update(putLong.array())
        }
    }

    /**
     * For kind 0x11 the delegate is collected through a q_2 wrapper around the collector. Every
     * other kind hands the collector straight to the v0_2 delegate.
     */
    override suspend fun collect(collector: f) {
        if (kind != 0x11) {
            (delegate as v0_2).collect(collector)
        } else try {
            (delegate as h5.c_2).collect(q_2(x_2(), collector))
        } catch (e: z8.a_2) {
            // Only an abort raised for this collector ends the collection quietly.
            if (e.a !== collector) {
                // The abort's a field is compared by identity, and an abort carrying any other
                // collector is rethrown.
                throw e
            }
        }
    }

    /**
     * Replaces delegate whatever the kind, so a() reads this listener afterwards.
     */
    override fun d(listener: j_2) {
        delegate = listener
    }

    /**
     * A stat size of -1 means the descriptor is not a regular file. It is closed before throwing
     * so it is not left open. Otherwise the returned channel's auto-closing stream takes over the
     * descriptor.
     */
    @Throws(IOException::class)
    override fun e(): FileChannel {
        val descriptor: ParcelFileDescriptor = (delegate as ParcelFileDescriptor)
        if (descriptor.statSize != -1L) {
            return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
        }
        descriptor.close()
        throw IllegalArgumentException("Not a file: $descriptor")
    }

    /**
     * Both branches do the same steps against different helper tables: kind 13 uses i6, d1 and g1,
     * and any other kind uses s6 and the glide classes. noOutputDevice becomes true only when the
     * table maps the chosen category to 1.
     */
    fun buildDeviceInfo(view: View?): JSONObject {
        return when (kind) {
            13 -> {
                var noOutputDevice = false
                val deviceInfo = i6.b_2.a(0, 0, 0, 0)
                val uiModeManager: UiModeManager? = d1.l_2.b
                val currentModeType: Int? = uiModeManager?.currentModeType
                // The category is 2 whenever the UI mode manager is missing or the mode type is
                // anything other than 4.
                val deviceCategory: Int =
                    if (currentModeType != null && currentModeType != 1 && currentModeType == 4) g1.f.a else 2
                when (i6.a_2.a[m.b_2.b(deviceCategory)]) {
                    1 -> noOutputDevice = true
                }
                try {
                    // If the put fails, the object is returned without the key instead of
                    // throwing.
                    deviceInfo.put("noOutputDevice", noOutputDevice)
                } catch (unused: JSONException) {
                }
                deviceInfo
            }
            else -> {
                var noOutputDevice = false
                val deviceInfo = s6.b_2.a(0, 0, 0, 0)
                val uiModeManager: UiModeManager? = com.bumptech.glide.c_2.a
                val currentModeType: Int? = uiModeManager?.currentModeType
                val deviceCategory: Int =
                    if (currentModeType != null && currentModeType != 1 && currentModeType == 4) com.bumptech.glide.d.a else 2
                when (s6.a_2.a[m.b_2.b(deviceCategory)]) {
                    1 -> noOutputDevice = true
                }
                try {
                    deviceInfo.put("noOutputDevice", noOutputDevice)
                } catch (unused: JSONException) {
                }
                deviceInfo
            }
        }
    }

    /**
     * Builds a new y1.d on every call, from the context held by the q.d delegate plus new w4.e and
     * g3.e(22) instances.
     */
    override fun get(): Any {
        val context = (delegate as q.d).b as Context
        val wallClock = w4.e()
        val monotonicClock = g3.e(22)
        return y1.d(context, wallClock, monotonicClock)
    }

    override fun getValue(): Any? {
        return (delegate as v0_2).value
    }

    /**
     * Kind 6 gives an f0.b_2 over the AssetManager delegate that uses this as its opener. Kind 8
     * gives an f0.b_2 over Resources that uses the factory's Uri-to-ParcelFileDescriptor loader.
     * Any other kind wraps this in f0_2.
     */
    override fun h(factory: y_2): f0.q_2 {
        if (kind != 6) {
            return if (kind != 8) {
                f0_2(this)
            } else {
                f0.b_2(
                    (delegate as Resources),
                    factory.a(Uri::class.java, ParcelFileDescriptor::class.java)
                )
            }
        }
        return f0.b_2(
            (delegate as AssetManager),
            this
        )
    }

    override fun i(uri: Uri): com.bumptech.glide.load.data.e {
        return n_2(1, uri, (delegate as ContentResolver))
    }

    /**
     * Copies the whole stream into file through a 64 KiB array borrowed from the c0.g pool, and
     * leaves the input stream open for the caller. Any IOException makes it return false, possibly
     * leaving a partly written file.
     */
    override fun j(obj: Any?, file: File, options: z.j_2): Boolean {
        val inputStream = obj as InputStream
        val arrayPool = (delegate as c0.g)
        val buffer = arrayPool.c(65536, ByteArray::class.java) as ByteArray
        var fileOutputStream: FileOutputStream? = null
        return try {
            fileOutputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                fileOutputStream.write(buffer, 0, read)
            }
            fileOutputStream.close()
            true
        } catch (e: IOException) {
            false
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (unused: IOException) {
                }
            }
            // Runs on success and failure alike. Without it, the borrowed array would never go
            // back to the pool.
            arrayPool.g(buffer)
        }
    }

    /**
     * Any format other than 15 throws, with the message naming the format through o.g.f. For
     * example, contents 036000291452 goes to the delegate as 0036000291452 with format 8.
     */
    override fun k(contents: String?, format: Int, hints: EnumMap<*, *>?): s5.b_2 {
        if (format == 15) {
            // UPC-A is written as EAN-13 with a leading zero.
            return (delegate as w5.f).k("0$contents", 8, hints)
        }
        throw IllegalArgumentException("Can only encode UPC-A, but got ".plus(o.g.f(format)))
    }

    override fun l(assetManager: AssetManager, path: String): com.bumptech.glide.load.data.e {
        return k_2(assetManager, path, 1)
    }

    /**
     * Recomputed on every access under the d0.d context's cacheDir. A plain file occupying the
     * name is deleted first. If mkdirs fails, the path is still returned, and the failure only
     * shows when a file is opened there.
     */
    val networkCacheDir: File
        get() = File((delegate as d0.d).a.cacheDir, "lottie_network_cache").let { dir ->
            if (dir.isFile()) {
                dir.delete()
            }
            if (!dir.exists()) dir.mkdirs()
            dir
        }

    /**
     * Calls the no-argument constructor held in delegate. An exception thrown inside that
     * constructor is unwrapped from InvocationTargetException, so the RuntimeException's cause is
     * the real error. An access failure becomes an AssertionError.
     */
    override fun m(): Any {
        val constructor: Constructor<*> = (delegate as Constructor<*>)
        try {
            return constructor.newInstance(*arrayOfNulls<Any>(0))
        } catch (e2: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e2)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e3: IllegalAccessException) {
            throw AssertionError(e3)
        }
    }

    /**
     * Writes obj through a t4.e writer built from the four settings of the t4.d delegate into an
     * in-memory buffer. i() and the flush come before reading the buffer, so no text is still held
     * in writer.b. An IOException is swallowed, so the result may be partial or empty.
     */
    fun toJson(obj: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = (delegate as t4.d)
            val writer = t4.e(stringWriter, config.a, config.b, config.c, config.d)
            writer.g(obj)
            writer.i()
            writer.b.flush()
        } catch (ignored: IOException) {
        }
        return stringWriter.toString()
    }

    /**
     * Holds the controller's lock while scheduling a g4.e task on controller.d_2 and passing it to
     * t_2.a. Any exception from t_2.a is swallowed, so this method does not throw from that step.
     */
    fun reportUncaught(settings: i4.f0_2, thread: Thread, throwable: Throwable) {
        val controller = delegate as i_2
        synchronized(controller) {
            Objects.toString(throwable)
            thread.name
            val currentTimeMillis = System.currentTimeMillis()
            val task: Task<*> = controller.d_2.u(g4.e(controller, currentTimeMillis, throwable, thread, settings))
            try {
                t_2.a(task)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Writes to the temporary name that cacheFileName gives with isTemp true, inside
     * networkCacheDir, copying in 1 KiB chunks. Both streams are closed on every path, the input
     * stream last. An IOException reaches the caller, possibly with a partial file left behind,
     * and the file is not renamed here.
     */
    @Throws(IOException::class)
    fun saveToCache(
        url: String,
        inputStream: InputStream,
        extension: q.b_2
    ): File {
        val file = File(networkCacheDir, cacheFileName(url, extension, true))
        try {
            val outputStream: OutputStream = FileOutputStream(file)
            try {
                inputStream.copyTo(outputStream, 1024)
                outputStream.flush()
            } finally {
                outputStream.close()
            }
        } finally {
            inputStream.close()
        }
        return file
    }

    /**
     * Puts entry under key in the LinkedHashMap that kind 14 creates, and returns the value that
     * was there before, or null for a new key. Replacing an existing key keeps its original
     * iteration position.
     */
    fun putEntry(entry: g9.y_2?, key: String): g9.j_2? {
        return (delegate as LinkedHashMap<String, Any?>).put(
            key, entry) as g9.j_2?
    }

    companion object {
        @JvmStatic
        fun cacheFileName(url: String, extension: q.b_2, isTemp: Boolean): String {
            val suffix: String = extension.a
            return StringBuilder("lottie_cache_")
                .append(url.replace(Regex("\\W+"), ""))
                .append(if (isTemp) ".temp" + suffix else suffix)
                .toString()
        }

        /**
         * Converts a name and Bundle into a JSON string for the event parameters.
         *
         * @param bundle the bundle of event params, which are converted to the `"parameters"` JSON object.
         * @param name the name of the event.
         * @return JSON string of the event.
         * @throws JSONException if a parameter cannot be put into the JSON object.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, name: String): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                // org.json's put removes the key when the value is null, so null bundle values are
                // left out of the parameters object.
                parameters.put(key, bundle[key])
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
