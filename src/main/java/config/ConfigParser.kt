/*
 * Static helpers for reading configuration: a name search over a JSON array, date formatting in a
 * campaign's own time zone, JSON parsing, and loading a saved crosshair setup from preferences.
 * All logic sits in the companion of an abstract class, so no instance is ever needed.
 */
package config

import android.content.Context
import app.engagement.Campaign
import com.galmezo.dradefen.crosshair.CrosshairConfig
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

abstract class ConfigParser {

    companion object {
        @JvmStatic
        fun hasMember(array: JsonArray, name: String): Boolean {
            // Linear scan that returns on the first element whose string equals name. An empty array
            // gives false.
            val size = array.size()
            var i = 0
            while (i < size) {
                val element = array[i]
                i++
                if (element.asString == name) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun formatDate(cmp: Campaign, epochSecs: Long): String {
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            sdf.setTimeZone(TimeZone.getTimeZone(Campaign.readString(cmp.json.getAsJsonObject("schedule"), "timezone")))
            return sdf.format(Date(epochSecs * 1000L))
        }

        @JvmStatic
        fun parseString(str: String): JsonElement = JsonParser.parseString(str)

        @JvmStatic
        fun loadCrosshairConfig(context: Context): CrosshairConfig? {
            val prefs = context.getSharedPreferences("dradefen_crosshair", Context.MODE_PRIVATE)
            val json = prefs.getString("config", null)
            if (json == null) {
                return null
            }
            return Gson().fromJson(json, CrosshairConfig::class.java)
        }
    }
}
