package com.galmezo.dradefen.util;

import android.app.Activity;
import android.content.Context;

import com.galmezo.dradefen.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

/**
 * The game's settings save as uesave JSON, and what is done with it: read and change the
 * sensitivity properties (a save model), write several saves back as one step (a write), or tell
 * whether a feature file is in place (an installed check).
 */
public final class CoreFeatureStore {
    /** Keys of the scope entries in the sensitivity maps, from no scope to the 8x scope. */
    public static final String[] scaleLabels = {"NoScope", "RedDot", "Scope2X", "Scope3X", "Scope4X", "Scope6X", "Scope8X"};
    /** Map property holding the sensitivity revision under key 1. */
    public static final String REVISION_PROPERTY = "SensitivityRevision";

    public JSONObject document;
    public SettingsSaveStore store;
    public List<SaveEntry> entries;
    public Activity activity;
    public int gameId;
    public String fileName;

    public CoreFeatureStore(JSONObject document) {
        this.document = document;
    }

    public CoreFeatureStore(SettingsSaveStore store, List<SaveEntry> entries) {
        this.store = store;
        this.entries = entries;
    }

    public CoreFeatureStore(Activity activity, int gameId, String fileName) {
        this.activity = activity;
        this.gameId = gameId;
        this.fileName = fileName;
    }

    public static CoreFeatureStore loadSaveGame(Context context, File save) throws IOException, InterruptedException, JSONException {
        return new CoreFeatureStore(new JSONObject(UeSaveUtils.saveToJson(context, save)));
    }

    public void writeSaveGame(Context context, File save) throws IOException, InterruptedException {
        File json = File.createTempFile("ue_w_", ".json", context.getCacheDir());
        try {
            // The writer is closed before uesave runs, so the file is complete when it is read.
            try (Writer writer = new FileWriter(json)) {
                writer.write(document.toString());
            }
            UeSaveUtils.runUesave("from-json", json.getAbsolutePath(), save.getAbsolutePath(), UeSaveUtils.resolveUesaveBinary(context));
        } finally {
            // Runs even when uesave fails, so no temp file is left in the cache.
            json.delete();
        }
    }

    public JSONObject properties() throws JSONException {
        return document.getJSONObject("root").getJSONObject("properties");
    }

    public void putProperty(String name, String valueKey, String type, int value) throws JSONException {
        // Replaces any existing property of that name entirely, tag included.
        properties().put(name, new JSONObject()
                .put("tag", new JSONObject().put("data", new JSONObject().put("Other", type)))
                .put(valueKey, value));
    }

    /** The entries of a map property, created empty when missing and create is set, else null. */
    public JSONArray mapEntries(String name, String keyType, boolean create) throws JSONException {
        JSONObject property = properties().optJSONObject(name);
        if (property == null || !property.has("Map")) {
            if (!create) {
                return null;
            }
            // The tag records the key type and IntProperty values so that uesave can convert the
            // new map back.
            property = new JSONObject()
                    .put("tag", new JSONObject().put("data", new JSONObject().put("Map",
                            new JSONObject().put("key_type", keyType).put("value_type", "IntProperty"))))
                    .put("Map", new JSONArray());
            properties().put(name, property);
        }
        return property.getJSONArray("Map");
    }

    public JSONArray getRevisionArray(boolean create) throws JSONException {
        return mapEntries(REVISION_PROPERTY, "IntProperty", create);
    }

    /** The revision under key 1, or 0 when the save has none. */
    public int readSensitivityRevision() throws JSONException {
        JSONArray revisions = getRevisionArray(false);
        for (int i = 0; revisions != null && i < revisions.length(); i++) {
            JSONObject item = revisions.getJSONObject(i);
            // Only the entry with key 1 counts; any other keys are ignored.
            if (item.getJSONObject("key").getInt("Int") == 1) {
                return item.getJSONObject("value").getInt("Int");
            }
        }
        return 0;
    }

    /** Sets the seven scope values of a sensitivity map, in scaleLabels order. */
    public void setScalabilityValues(String name, int[] values) throws JSONException {
        // values needs at least seven elements. A shorter array throws only after the earlier
        // labels have already been set.
        JSONArray map = mapEntries(name, "StrProperty", true);
        for (int i = 0; i < scaleLabels.length; i++) {
            JSONObject entry = null;
            // There is no break, so when a label appears twice, the last matching entry gets the
            // value.
            for (int j = 0; j < map.length(); j++) {
                if (scaleLabels[i].equals(map.getJSONObject(j).getJSONObject("key").optString("Str"))) {
                    entry = map.getJSONObject(j);
                }
            }
            if (entry == null) {
                // A missing label is appended at the end of the map rather than in scaleLabels
                // order.
                entry = new JSONObject().put("key", new JSONObject().put("Str", scaleLabels[i]));
                map.put(entry);
            }
            entry.put("value", new JSONObject().put("Int", values[i]));
        }
    }

    /** One scope value of a sensitivity map, or -1 when it is not there. */
    public int getScaleValue(String name, String label) throws JSONException {
        JSONArray map = mapEntries(name, "StrProperty", false);
        for (int i = 0; map != null && i < map.length(); i++) {
            JSONObject entry = map.getJSONObject(i);
            if (label.equals(entry.getJSONObject("key").optString("Str"))) {
                // An entry with no Int value also reads as -1.
                return entry.getJSONObject("value").optInt("Int", -1);
            }
        }
        return -1;
    }

    /**
     * Writes every entry's new bytes; when one fails, the entries already written get their old
     * bytes back and the failure is reported as an access error.
     */
    public void applyWithRollback() throws HttpException {
        // Counts completed writes, which is also the index of the entry whose write failed.
        int written = 0;
        try {
            for (SaveEntry entry : entries) {
                store.writeSave(entry.name, entry.newData);
                written++;
            }
        } catch (Exception e) {
            // Restores in reverse, starting at the failed entry because its write may have left
            // partial bytes. For example, a failure on the third entry (written 2) restores
            // indexes 2, 1 and 0.
            for (int i = Math.min(written, entries.size() - 1); i >= 0; i--) {
                try {
                    store.writeSave(entries.get(i).name, entries.get(i).oldData);
                } catch (Exception ignored) {
                    // The save keeps what the failed write left; the error below reports it.
                }
            }
            // The first write failure is kept as the cause; failures during the restore are not
            // reported.
            throw new HttpException(R.string.sens_save_access, e);
        }
    }

    /** Whether the feature file is in the given game's Saved/Paks folder. */
    public boolean isInstalled(String gamePackage) {
        File paks = new File("/storage/emulated/0/Android/data/" + gamePackage
                + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Paks", fileName);
        if (device.DeviceChecker.isShizukuAvailable()) {
            try {
                // Any IOException from the shell run counts as not installed.
                SettingsSaveStore.runShell(null, "test", "-f", paks.getPath());
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return paks.isFile();
    }
}
