/*
 * Rebuilds the static keyMap from the JSON array in field p of the object that y_2.h returns for
 * u_2.b(). Each entry's "key" is mapped to the set that m0_2.f builds from the entry's "value"
 * array. The method returns at once when FensaTix.isCrashed reports this instance, and it records
 * any other throwable through FensaTix.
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

public final class KeyMapLoader {
    public static final KeyMapLoader INSTANCE;
    public static boolean loaded;
    public static HashMap keyMap;

    public final void loadKeys() {
        if (FensaTix.isCrashed(this)) {
            return;
        }
        try {
            String applicationId = u_2.b();
            v_2 settings = y_2.h(applicationId, false);
            if (settings != null) {
                try {
                    // The map is replaced before parsing: a null settings object keeps the old
                    // map, and a present one with no entries leaves the map empty.
                    keyMap = new HashMap();
                    JSONArray entries = settings.p;
                    if (entries != null && entries.length() != 0) {
                        int length = entries.length();
                        // One bad entry, such as a "value" that is not an array, throws into the
                        // swallowed catch and drops the rest of the array while keeping earlier
                        // entries. Entries missing either field are skipped, and a repeated key
                        // keeps the last set.
                        for (int i = 0; i < length; i++) {
                            JSONObject entry = entries.getJSONObject(i);
                            boolean hasKey = entry.has("key");
                            boolean hasValue = entry.has("value");
                            if (hasKey && hasValue) {
                                String key = entry.getString("key");
                                JSONArray values = entry.getJSONArray("value");
                                if (key != null) {
                                    HashSet set = m0_2.f(values);
                                    if (set != null) {
                                        keyMap.put(key, set);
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
        KeyMapLoader instance = new KeyMapLoader();
        INSTANCE = instance;
        // Class loading seeds an empty map, so readers find an empty map instead of null before
        // the first load.
        keyMap = new HashMap();
    }
}
