package com.galmezo.dradefen.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

import okhttp3.HttpUrl;

/**
 * The app's remote configuration: a flat map of string values, parsed from the config JSON.
 */
public final class ConfigValues {
    public final HashMap values;

    public ConfigValues(HashMap values) {
        this.values = values;
    }

    /** Parses a JSON object into its values as strings; malformed JSON throws IllegalArgumentException. */
    public static ConfigValues parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            HashMap<String, String> values = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Every value is stored as a string: numbers become text such as "3", and nested
                // objects or arrays become their JSON text.
                values.put(key, object.optString(key));
            }
            return new ConfigValues(values);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The value under key, or fallback when it is absent or empty. */
    public String get(String key, String fallback) {
        Object value = values.get(key);
        // An empty string counts as absent, so a key set to "" in the config still yields the
        // fallback.
        return value == null || value.toString().isEmpty() ? fallback : value.toString();
    }

    /** Whether url is a well-formed http(s) URL; with httpsOnly, plain http is refused. */
    public static boolean isHttpUrl(String url, boolean httpsOnly) {
        // HttpUrl.parse returns null for anything that is not a well-formed http or https URL, so
        // other schemes and null both give false.
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed != null && (!httpsOnly || parsed.isHttps());
    }
}
