package config

import android.content.Context
import com.facebook.internal.e0_2
import com.google.gson.n_2
import com.google.gson.q_2
import com.google.gson.s_2
import com.galmezo.dradefen.crosshair.CrosshairConfig
import fensatix.FensaTix
import org.json.JSONException
import org.json.JSONObject
import config.f
import v8.o_2
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

abstract class ConfigParser {

    abstract fun load(context: Context, key: String, callback: h7.d)

    abstract fun bind(context: Context, callback: h7.d, handler: e0_2, flow: h5.c_2)

    companion object {
        @JvmField
        var store: f? = null

        @JvmStatic
        fun parseUseCase(useCaseJsonConfig: JSONObject?): g1.d? {
            // A null config, or a missing "use_case", "asset_uri", "version_id" or "thresholds",
            // yields null. "rules_uri" is optional.
            useCaseJsonConfig ?: return null
            return try {
                val useCaseName = useCaseJsonConfig.getString("use_case")
                val useCaseAssetUri = useCaseJsonConfig.getString("asset_uri")
                val rulesAssetUri = useCaseJsonConfig.optString("rules_uri", null)
                val useCaseVersion = useCaseJsonConfig.getInt("version_id")
                val manager = g1.e.a
                val thresholdsArrayJson = useCaseJsonConfig.getJSONArray("thresholds")
                // Thresholds are parsed only while neither the manager class nor its instance has
                // crashed before; after a recorded crash they stay null.
                val thresholdsArray = if (!FensaTix.isCrashed(g1.e::class.java)) {
                    try {
                        if (FensaTix.isCrashed(manager) || thresholdsArrayJson == null) null
                        else {
                            try {
                                val thresholds = FloatArray(thresholdsArrayJson.length())
                                val len = thresholdsArrayJson.length()
                                var i = 0
                                if (len > 0) {
                                    while (true) {
                                        val j: Int = i + 1
                                        try {
                                            val onlyNum = thresholdsArrayJson.getString(i)
                                            // An entry that throws JSONException stays 0f. A
                                            // non-numeric string throws NumberFormatException
                                            // instead, which marks the manager as crashed and
                                            // yields null. Example: ["0.5","0.8"] gives [0.5f,
                                            // 0.8f].
                                            thresholds[i] = onlyNum.toFloat()
                                        } catch (e: JSONException) {
                                        }
                                        if (j >= len) {
                                            break
                                        }
                                        i = j
                                    }
                                }
                                thresholds
                            } catch (th: Throwable) {
                                FensaTix.recordCrash(th, manager)
                                null
                            }
                        }
                    } catch (th: Throwable) {
                        FensaTix.recordCrash(th, g1.e::class.java)
                        null
                    }
                } else null
                g1.d(useCaseName, useCaseAssetUri, rulesAssetUri, useCaseVersion, thresholdsArray)
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun hasMember(array: com.google.gson.l_2, name: String): Boolean {
            // Linear scan that returns on the first element whose i() equals name. An empty array
            // gives false. Every element must be an m_2, or the cast throws.
            val elements = array.a
            val size = elements.size
            var i = 0
            while (i < size) {
                val element = elements[i]
                i++
                if ((element as com.google.gson.m_2).i() == name) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun formatDate(cmp: b7.a_2, epochSecs: Long): String {
            // A new formatter per call, because SimpleDateFormat is not thread-safe. Locale.ROOT
            // keeps the digits independent of the device locale.
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            sdf.setTimeZone(TimeZone.getTimeZone(b7.a_2.p(cmp.a.o("schedule"), "timezone")))
            // epochSecs is in seconds. Example: 86400 gives "1970-01-02" for a UTC timezone. An
            // unknown timezone ID falls back to GMT.
            return sdf.format(Date(epochSecs * 1000L))
        }

        @JvmStatic
        fun cleanAndDownload(rDesc: g1.d, rulesHandler: ArrayList<Any?>) {
            val dIName = rDesc.a
            val version = rDesc.d
            val fileDir = g1.g.a()
            if (fileDir != null) {
                val oldRules = fileDir.listFiles()
                if (oldRules != null && oldRules.isNotEmpty()) {
                    // File names have the form "<name>_<version>", for example "foo_3", and are
                    // matched against the use-case name.
                    val currentRulesId = "${dIName}_${version}"
                    for (oldRuleFile in oldRules) {
                        val ruleName = oldRuleFile.name
                        // Delete files of the same use case that belong to another version.
                        if (o_2.y(ruleName, dIName, false) && !o_2.y(ruleName, currentRulesId, false)) {
                            oldRuleFile.delete()
                        }
                    }
                }
            }
            val ruleFileName = "${dIName}_${version}"
            val uri = rDesc.b
            val onAssetLoad = a4.a_2(rulesHandler, 23)
            val oDir = g1.g.a()
            val outputPath = File(oDir, ruleFileName)
            // A file already stored for this exact version is handed to the callback directly
            // instead of being fetched again.
            if (outputPath.exists()) {
                onAssetLoad.b(outputPath)
            } else {
                val fileTask = f1.k_2(uri, outputPath, onAssetLoad)
                fileTask.execute()
            }
        }

        @JvmStatic
        fun interleave(first: String, second: String): String {
            // first must be exactly as long as second or one longer. Example: "ace" and "bd" give
            // "abcde"; "ab" and "abc" throw.
            val length: Int = first.length - second.length
            if (length < 0 || length > 1) {
                throw java.lang.IllegalArgumentException("Invalid input received")
            }
            val sb = StringBuilder(first.length + second.length)
            for (i2 in first.indices) {
                sb.append(first[i2])
                if (second.length > i2) {
                    sb.append(second[i2])
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun parseReader(reader: o5.a_2): com.google.gson.m_2 {
            val lenient: Boolean = reader.b
            // Parsing is forced lenient and the caller's setting is restored in finally, even when
            // parsing throws.
            reader.b = true
            try {
                return k5.d.j(reader)
            } catch (e: StackOverflowError) {
                throw q_2(
                    "Failed parsing JSON source: " + reader + " to Json",
                    e
                )
            } catch (e: OutOfMemoryError) {
                throw q_2(
                    "Failed parsing JSON source: " + reader + " to Json",
                    e
                )
            } finally {
                reader.b = lenient
            }
        }

        @JvmStatic
        fun parseString(str: String): com.google.gson.m_2 {
            val stringReader = StringReader(str)
            try {
                val reader = o5.a_2(stringReader)
                val element: com.google.gson.m_2 = parseReader(reader)
                // Unless the result is o_2, anything left after the first value is rejected.
                if (element !is com.google.gson.o_2 && reader.Y() != 10) {
                    throw s_2("Did not consume the entire document.")
                }
                return element
            } catch (e: o5.c_2) {
                throw s_2(e)
            } catch (e: IOException) {
                throw n_2(e)
            } catch (e: NumberFormatException) {
                throw s_2(e)
            }
        }

        @JvmStatic
        fun roundFloat(value: Float): Int {
            // NaN has no integer value, so it is rejected. Infinities clamp to Int.MAX_VALUE or
            // Int.MIN_VALUE, and ties round up: 2.5f gives 3, -2.5f gives -2.
            if (java.lang.Float.isNaN(value)) {
                throw java.lang.IllegalArgumentException("Cannot round NaN value.")
            }
            return value.roundToInt()
        }

        @JvmStatic
        fun loadCrosshairConfig(context: Context): CrosshairConfig? {
            val prefs = context.getSharedPreferences("dradefen_crosshair", Context.MODE_PRIVATE)
            val json = prefs.getString("config", null)
            // Nothing stored yet means no config; this is not an error.
            if (json == null) {
                return null
            }
            val gson = com.google.gson.k_2()
            var type: Class<*> = CrosshairConfig::class.java
            val reader = o5.a_2(StringReader(json))
            var result: Any? = null
            // Stays true while the document turns out to be empty.
            var isEmpty = true
            reader.b = true
            try {
                reader.Y()
                isEmpty = false
                result = gson.b(n5.a_2(CrosshairConfig::class.java)).a(reader)
            } catch (e: EOFException) {
                // End of input before the first token means an empty document and yields null. End
                // of input after that point is a parse error.
                if (!isEmpty) {
                    throw s_2(e)
                }
            } catch (e: IllegalStateException) {
                throw s_2(e)
            } catch (e: IOException) {
                throw s_2(e)
            } catch (e: AssertionError) {
                val error = AssertionError("AssertionError (GSON 2.8.9): " + e.message)
                error.initCause(e)
                throw error
            } finally {
                // Leniency is reset to false whether or not reading succeeded.
                reader.b = false
            }
            if (result != null) {
                try {
                    // After a config is read, trailing content in the stored string is rejected.
                    if (reader.Y() != 10) {
                        throw n_2("JSON document was not fully consumed.")
                    }
                } catch (e: o5.c_2) {
                    throw s_2(e)
                } catch (e: IOException) {
                    throw n_2(e)
                }
            }
            // Primitive types are cast through their wrapper classes.
            val configClass: Class<*> = CrosshairConfig::class.java
            type = when (configClass) {
                Int::class.javaPrimitiveType -> Int::class.javaObjectType
                Float::class.javaPrimitiveType -> Float::class.javaObjectType
                Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
                Double::class.javaPrimitiveType -> Double::class.javaObjectType
                Long::class.javaPrimitiveType -> Long::class.javaObjectType
                Char::class.javaPrimitiveType -> Char::class.javaObjectType
                Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
                Short::class.javaPrimitiveType -> Short::class.javaObjectType
                java.lang.Void.TYPE -> java.lang.Void::class.java
                else -> type
            }
            return type.cast(result) as CrosshairConfig?
        }
    }
}
