/*
 * Rebuilds two static lookups from the JSON array in field q of the object that y_2.h returns for
 * u_2.b(). Each set is what m0_2.f builds from an entry's "value" array: the "_MTSDK_Default_"
 * entry fills defaultSet, and every other key maps to its set in featureSets. A crash reported by
 * FensaTix.isCrashed makes the method return at once, and other throwables are recorded through
 * FensaTix.
 */
package security.integrity;

import com.facebook.internal.m0_2;
import com.facebook.internal.v_2;
import com.facebook.internal.y_2;
import com.facebook.u_2;
import fensatix.FensaTix;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SettingsLoader {
    public static final SettingsLoader INSTANCE;
    public static boolean loaded;
    public static HashSet defaultSet;
    public static HashMap featureSets;

    public final void loadSettings() {
        if (FensaTix.isCrashed(this)) {
            return;
        }
        try {
            String applicationId = u_2.b();
            v_2 settings = y_2.h(applicationId, false);
            if (settings != null) {
                try {
                    // Both fields are replaced before parsing, so a null settings object keeps the
                    // old values, while a present one with no entries leaves both empty.
                    defaultSet = new HashSet();
                    featureSets = new HashMap();
                    JSONArray entries = settings.q;
                    if (entries != null && entries.length() != 0) {
                        int length = entries.length();
                        // A JSON error on any entry, such as a "value" that is not an array, jumps
                        // to the swallowed catch and skips the remaining entries, keeping those
                        // already stored.
                        for (int i = 0; i < length; i++) {
                            JSONObject entry = entries.getJSONObject(i);
                            boolean hasKey = entry.has("key");
                            boolean hasValue = entry.has("value");
                            if (hasKey && hasValue) {
                                String key = entry.getString("key");
                                JSONArray values = entry.getJSONArray("value");
                                if (key != null && values != null) {
                                    HashSet set = m0_2.f(values);
                                    if (set != null) {
                                        // The default entry applies to all keys without their own set
                                        if (key.equals("_MTSDK_Default_")) {
                                            // The match is exact and case-sensitive; if the
                                            // default key repeats, or any other key does, the last
                                            // set read wins.
                                            defaultSet = set;
                                        } else {
                                            featureSets.put(key, set);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {}
            }
        } catch (Throwable t) {
            FensaTix.recordCrash(t, this);
        }
    }

    static {
        SettingsLoader instance = new SettingsLoader();
        INSTANCE = instance;
        // Class loading seeds empty collections, so readers find those instead of null before the
        // first load.
        defaultSet = new HashSet();
        featureSets = new HashMap();
    }
}
