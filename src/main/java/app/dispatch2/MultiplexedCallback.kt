package app.dispatch2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.backend.BackendConfig
import app.backend.BackendResponse
import app.deferred.ProviderHandler
import app.deferred.ValueProvider
import app.download.AsyncFileTask
import app.download.FileCallback
import app.encode.EncodingFailure
import app.endicon.DropdownEndIcon
import app.engine.RuleDescriptor
import app.engine.RuleEntry
import app.engine.RuleLogger
import app.engine.RuleSet
import app.engine.RuleStore
import app.functions.ResultHandler
import app.holder.ResultHolder
import app.json.JsonEncoderConfig
import app.json.JsonWriterContext
import app.metrics.MetricsReport
import app.metrics.MetricsReporter
import app.payload.LogRequestBatch
import app.payload.UploadResponse
import app.persistence.EventStore
import app.relay.RelayCallback
import app.reports.ReportUpload
import app.rpc.RpcClient
import app.scheduling.Scheduler
import app.shell.SettingsParser
import app.storage.ReportStore
import app.sync.GuardedWork
import app.tasks.FileCleanup
import app.tasks.TaskRelay
import app.text.CharsetConstants
import app.transport.TransportContext
import app.upload.UploadRunner
import com.applovin.impl.j5_2
import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.internal.Util
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.galmezo.dradefen.fragment.FpsUnlockerFragment
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.ui.AdActivity
import fensatix.FensaTix
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import okhttp3.EventListener
import org.json.JSONArray
import org.json.JSONObject
import security.integrity.DeviceChecker
import security.integrity.FirebaseMessageState
import security.integrity.IntentReleaser
import security.integrity.PendingRequest

/**
 * One callback object for many unrelated listener interfaces; [kind] selects the behaviour
 * and [target] is the object it acts on.
 */
class MultiplexedCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ValueFactory<Any?>, SupportSQLiteOpenHelper.Factory, ActivityResultCallback<Any?>, Function<Any?, Any?>,
    com.applovin.impl.sdk.d.b_2, com.facebook.internal.o_2, OnApplyWindowInsetsListener, OnSuccessListener<Any?>,
    GuardedWork<Any?>, ProviderHandler<Any?>, Continuation<Any?, Any?>, OnCompleteListener<Any?>, FileCallback,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, EventListener.Factory,
    com.applovin.shadow.okhttp3.EventListener.Factory {

    override fun a(event: com.applovin.impl.sdk.d.a_2) {
        com.applovin.impl.sdk.e.d(target as com.applovin.impl.sdk.e, event)
    }

    override fun apply(input: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.r(target as com.applovin.impl.sdk.ad.e, input as j5_2)
    }

    override fun loadRules(file: File) {
        target as ArrayList<RuleDescriptor>
        val entries = parseRules(file)
        val mappedEntries = if (entries != null) {
            val remapped = HashMap<String, RuleEntry>()
            var keyMapping: Map<String, String>? = null
            if (!FensaTix.isCrashed(RuleSet::class.java)) {
                try {
                    keyMapping = RuleSet.keyMapping
                } catch (error: Throwable) {
                    FensaTix.recordCrash(error, RuleSet::class.java)
                    keyMapping = null
                }
            }
            var missingKey = false
            for ((key, entry) in entries) {
                var mappedKey: String? = key
                // Keys with no mapping are kept as they are. Keys mapped to null stop the loop and
                // discard the whole set.
                if (keyMapping!!.containsKey(key)) {
                    mappedKey = keyMapping[key] ?: run { missingKey = true; null }
                    if (missingKey) break
                }
                remapped[mappedKey!!] = entry
            }
            if (missingKey) null else remapped
        } else null
        // If the RuleSet constructor throws, no descriptor is loaded.
        val ruleSet = try {
            if (mappedEntries != null) RuleSet(mappedEntries) else null
        } catch (e: Exception) {
            null
        }
        if (ruleSet != null) {
            for (descriptor in target) {
                // A descriptor named "x" with version 2 uses the file "x_2_rule", so each version
                // gets its own cached file.
                val fileName = "${descriptor.name}_${descriptor.version}_rule"
                val downloadUrl = descriptor.downloadUrl
                val callback = RelayCallback(12, descriptor, ruleSet)
                val ruleFile = File(RuleStore.directory(), fileName)
                // A download happens only when a URL is given and the file is not cached yet.
                // Otherwise the callback reads the local file directly.
                if (downloadUrl != null && !ruleFile.exists()) {
                    AsyncFileTask(downloadUrl, ruleFile, callback).execute()
                } else {
                    callback.loadRules(ruleFile)
                }
            }
        }
    }

    /**
     * Reads a file made of a 4-byte little-endian header length, a JSON header naming each
     * entry with its dimensions, and then the float data of every entry in sorted name order.
     */
    private fun parseRules(ruleFile: File): HashMap<String, RuleEntry>? {
        if (FensaTix.isCrashed(RuleStore::class.java)) return null
        return try {
            val inputStream = FileInputStream(ruleFile)
            val available = inputStream.available()
            val dataStream = DataInputStream(inputStream)
            val bytes = ByteArray(available)
            dataStream.readFully(bytes)
            dataStream.close()
            // Files shorter than the length prefix are rejected.
            if (available < 4) return null
            val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
            headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
            val headerLength = headerBuffer.int
            // The data block starts right after the header. A 20-byte header puts the first entry
            // at offset 24.
            var offset = 4 + headerLength
            if (available < offset) return null
            val header = JSONObject(String(bytes, 4, headerLength, CharsetConstants.DEFAULT))
            val names: JSONArray = header.names()
            val count = names.length()
            val keys = Array<String>(count) { names.getString(it) }
            // Entries are laid out in sorted-name order, so keys must be read in that order for
            // each entry to get its own bytes.
            if (keys.size > 1) keys.sort()
            val entries = HashMap<String, RuleEntry>()
            for (key in keys) {
                val dimensions: JSONArray = header.getJSONArray(key)
                val dimensionCount = dimensions.length()
                val shape = IntArray(dimensionCount)
                // A shape with no dimensions gives size 1, so it reads a single float.
                var size = 1
                for (i in 0 until dimensionCount) {
                    shape[i] = dimensions.getInt(i)
                    size *= shape[i]
                }
                // Each value is a 4-byte float. A shape of [2, 3] holds 6 values and takes 24
                // bytes.
                val byteCount = size * 4
                // A file cut short before an entry's data ends rejects the whole file rather than
                // returning a partial map.
                if (offset + byteCount > available) return null
                val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                val entry = RuleEntry(shape)
                dataBuffer.asFloatBuffer().get(entry.values, 0, size)
                offset += byteCount
                entries[key] = entry
            }
            entries
        } catch (e: Exception) {
            null
        } catch (error: Throwable) {
            FensaTix.recordCrash(error, RuleStore::class.java)
            null
        }
    }

    override fun storeResult(provider: ValueProvider<Any?>) {
        target as ResultHolder
        // Replaces the holder's current value with the one the provider returns.
        target.current.set(provider.get() as ResultHolder)
    }

    override fun create(call: Call): com.applovin.shadow.okhttp3.EventListener {
        return Util.a(target as com.applovin.shadow.okhttp3.EventListener, call)
    }

    override fun d(enabled: Boolean) {
        target as String
        // Does nothing when disabled. Parse failures are ignored, and a record is written only
        // when both source and payload are present.
        if (!enabled) return
        try {
            val parsed = SettingsParser(target)
            if (parsed.source != null && parsed.payload != null) {
                ReportStore.write(parsed.key, parsed.toString())
            }
        } catch (error: Exception) {
        }
    }

    override fun getTarget(container: RpcClient): Any? {
        return this.target
    }

    override fun execute(): Any? {
        when (kind) {
            13 -> {
                target as EventStore
                val builder = DeviceChecker()
                // The checker starts empty, with an empty list and an empty label, before the
                // cursor callback fills it.
                builder.primary = null
                builder.secondary = ArrayList()
                builder.extra = null
                builder.label = ""
                val database = target.database()
                database.beginTransaction()
                try {
                    val metrics = EventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>(),
                        ),
                        TaskRelay(target, HashMap(), builder, 6),
                    ) as MetricsReport
                    database.setTransactionSuccessful()
                    return metrics
                } finally {
                    database.endTransaction()
                }
            }
            14 -> {
                target as EventStore
                // Events older than now minus the maximum age are expired. With now at 1,000,000
                // ms and a maximum age of 600,000 ms, everything stamped before 400,000 goes.
                val cutoff = target.clock.time() - target.config.maxEventAgeMs
                val database = target.database()
                database.beginTransaction()
                // Counting and deleting share one transaction, so the recorded drop counts match
                // the rows deleted.
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args,
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            target.recordDropped(count, MetricsReporter.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    // Returns the number of deleted event rows.
                    return deleted
                } finally {
                    database.endTransaction()
                }
            }
            15 -> {
                val store = (target as UploadRunner).metricsStore as EventStore
                val database = store.database()
                database.beginTransaction()
                // Clearing the dropped counts and stamping the upload time together keeps them
                // consistent, so either both happen or neither does.
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time(),
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                target as DeviceChecker
                val database = (target.primary as EventStore).database()
                database.beginTransaction()
                // Contexts are read inside the transaction, but scheduling happens only after it
                // has ended.
                val contexts = try {
                    val result = EventStore.withCursor(
                        database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>(),
                        ),
                        com.facebook.appevents.m_2(14),
                    ) as List<TransportContext>
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                for (context in contexts) {
                    (target.secondary as Scheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        target as Context
        val context = target
        val builder = SupportSQLiteOpenHelper.Configuration.builder(context)
        builder.name(configuration.name)
        builder.callback(configuration.callback)
        // Puts the database in the no-backup directory and lets the helper delete and recreate it
        // if it cannot be opened.
        builder.noBackupDirectory(true)
        builder.allowDataLossOnRecovery(true)
        return FrameworkSQLiteOpenHelperFactory().create(builder.build())
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // kind 8 and kind 10 pick their handlers, and every other kind is treated as the
        // AdActivity case.
        return when (kind) {
            8 -> {
                target as AndroidWebViewContainer
                AndroidWebViewContainer.b(target, view, insets)
            }
            10 -> {
                target as WebView
                WebView.a(target, view, insets)
            }
            else -> {
                target as AdActivity
                AdActivity.a(target, view, insets)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            20 -> {
                target as Intent
                IntentReleaser.release(target)
            }
            21 -> {
                target as PendingRequest
                val completion = target.completion
                // trySetResult leaves an already completed request untouched.
                completion.trySetResult(null)
            }
            else -> {
                val future = target as ScheduledFuture<*>
                // Passing false cancels the future without interrupting a task that is already
                // running.
                future.cancel(false)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            9 -> {
                target as ResultHandler
                AndroidAppSetIdDataSource.a(target, result)
            }
            11 -> {
                target as AndroidPlatform
                AndroidPlatform.b(target, result as AppSetIdInfo)
            }
            else -> {
                target as FirebaseMessaging
                val state = result as FirebaseMessageState
                val settings = target.e_2
                // An immediate sync is scheduled only when the setting is on, the queue is not
                // empty and no sync is already running. The running flag is read under the state's
                // lock.
                if (settings.e() && state.queue.peek() != null) {
                    val syncing = synchronized(state) {
                        state.syncing
                    }
                    if (!syncing) {
                        state.scheduleSync(0L)
                    }
                }
            }
        }
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        target as DropdownEndIcon
        val voiceToolbarButton = target.editText ?: return
        // Only acts when the edit text's input type is 0.
        if (voiceToolbarButton.inputType != 0) return
        ViewCompat.c0(
            target.iconView,
            if (enabled) 2 else 1,
        )
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            19 -> {
                target as RpcClient
                // getResult rethrows an IOException raised by the task, and a null bundle counts
                // as the service being unavailable.
                val bundle = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // Precedence is registration id first, then "unregistered", then "error".
                val registrationId = bundle.getString("registration_id")
                if (registrationId != null) {
                    return registrationId
                }
                val unregistered = bundle.getString("unregistered")
                if (unregistered != null) {
                    return unregistered
                }
                val error = bundle.getString("error")
                // The "RST" error is reported as an instance id reset. Any other error text is
                // passed on as the message.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                } else if (error != null) {
                    throw IOException(error)
                } else {
                    bundle.toString()
                    Throwable()
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
            24 -> {
                target as FileCleanup
                var succeeded: Boolean
                // The result reflects only whether the upload task succeeded. Failing to delete
                // the report file does not make it false.
                if (task.isSuccessful) {
                    val upload = task.result as ReportUpload
                    val reportFile = upload.file
                    if (!reportFile.delete()) {
                        reportFile.path
                    } else {
                        reportFile.path
                    }
                    succeeded = true
                } else {
                    task.exception
                    succeeded = false
                }
                return succeeded
            }
            else -> {
                target as CountDownLatch
                // Releases one waiter on the latch.
                target.countDown()
                return null
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            2 -> {
                target as FpsUnlockerFragment
                result as ActivityResult
                // The outcome comes from the current overlay permission, not from the activity
                // result code. If permission is missing, the switch is turned off without
                // notifying its listener.
                if (Settings.canDrawOverlays(target.requireContext())) {
                    target.startFloatingWindow()
                } else {
                    target.setSwitchSilently(target.showSeekSwitch, false)
                }
            }
            else -> {
                target as com.facebook.login.u_2
                target.invoke(result as ActivityResult)
            }
        }
    }

    override fun create(call: okhttp3.Call): EventListener {
        return okhttp3.internal.Util.a(target as EventListener, call)
    }

    @Throws(IOException::class)
    fun postRequest(requestHolder: Scheduler): BackendResponse {
        target as BackendConfig
        val url = requestHolder.url as URL
        if (Log.isLoggable(RuleLogger.tag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url)
        }
        val connection = url.openConnection() as HttpURLConnection
        // Connects time out after 30 seconds, while the read timeout comes from the backend
        // config.
        connection.connectTimeout = 30000
        connection.readTimeout = target.readTimeout
        connection.doOutput = true
        // Redirects are not followed here. 301, 302 and 307 are returned with their Location so
        // the caller decides what to do.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        // The body is gzip-compressed JSON, as the headers declare.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = requestHolder.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Connection failures map to 500, encoding and other I/O failures while sending map to 400.
        try {
            val outputStream = connection.outputStream
            outputStream.use {
                // Closing the gzip stream writes its trailer. Both streams are closed before the
                // response code is read.
                GZIPOutputStream(outputStream).use { gzipStream ->
                    val encoder = target.encoder
                    val batch = requestHolder.payload as LogRequestBatch
                    val writer = BufferedWriter(OutputStreamWriter(gzipStream))
                    val settings = encoder.settings as JsonEncoderConfig
                    val writerContext = JsonWriterContext(
                        writer,
                        settings.objectEncoders,
                        settings.valueEncoders,
                        settings.fallbackEncoder,
                        settings.ignoreNulls,
                    )
                    writerContext.add(batch)
                    writerContext.finish()
                    writerContext.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            RuleLogger.tag("CctTransportBackend")
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            RuleLogger.tag("CctTransportBackend")
            return BackendResponse(500, null, 0L)
        } catch (e: EncodingFailure) {
            RuleLogger.tag("CctTransportBackend")
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            RuleLogger.tag("CctTransportBackend")
            return BackendResponse(400, null, 0L)
        }
        // Reading the response code waits for the server's reply to the sent body.
        val statusCode = connection.responseCode
        if (Log.isLoggable(RuleLogger.tag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", statusCode)
        }
        RuleLogger.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        RuleLogger.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding"),
        )
        if (statusCode == 302 || statusCode == 301 || statusCode == 307) {
            val location = connection.getHeaderField("Location")
            return BackendResponse(statusCode, URL(location), 0L)
        } else if (statusCode != 200) {
            return BackendResponse(statusCode, null, 0L)
        } else {
            val inputStream = connection.inputStream
            return inputStream.use {
                // The body is gunzipped only when the server marks it as gzip.
                val responseStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                responseStream.use {
                    // The wait time in a 200 response is taken from the parsed body.
                    BackendResponse(
                        statusCode,
                        null,
                        UploadResponse.parse(
                            BufferedReader(
                                InputStreamReader(
                                    responseStream,
                                ),
                            ),
                        ).waitMillis,
                    )
                }
            }
        }
    }
}
