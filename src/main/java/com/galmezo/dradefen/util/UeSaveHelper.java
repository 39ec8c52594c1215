/*
 * Edits binary .sav files by running an external uesave executable as a child process and
 * rewriting the JSON it produces. applyPatch converts a save to JSON in the app cache directory,
 * merges patch values into root.properties, converts the result back to .sav and returns its
 * bytes. savToJson performs only the first conversion and returns the text. Both get the
 * executable from getBinary, which prefers an executable libuesave.so in the native library
 * directory, otherwise copies the uesave asset into the files directory. getBinary keeps its
 * choice in a static field for the life of the process.
 */
package com.galmezo.dradefen.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.Iterator;

import org.json.JSONObject;

public class UeSaveHelper {

    /**
     * Passed after -k on every command that runCmd starts.
     */
    private static final String SECRET_KEY =
            "YOUR_UESAVE_KEY";

    /**
     * Rechecked for existence and execute permission on each getBinary call, so a file removed
     * since caching is looked up again.
     */
    private static File cachedBin; // cache per la sessione di processo

    /* ------------------------------------------------------------------ */
    /* PUBLIC API */
    /* ------------------------------------------------------------------ */

    public static byte[] applyPatch(Context ctx,
                                    File originalSave,
                                    JSONObject patchProps) throws Exception {

        // Resolving the executable first means a missing or unusable binary fails before any temp
        // file is created.
        File uesaveBin = getBinary(ctx);

        // createTempFile gives each of the three files a unique name, so input, merged JSON and
        // output never overwrite each other, even across overlapping calls.
        File jsonIn  = File.createTempFile("ue_j_", ".json", ctx.getCacheDir());
        File jsonOut = File.createTempFile("ue_m_", ".json", ctx.getCacheDir());
        File newSav  = File.createTempFile("ue_s_", ".sav",  ctx.getCacheDir());

        try {
            /* 1. SAV → JSON */
            runCmd(uesaveBin, "to-json",   originalSave.getAbsolutePath(),
                    jsonIn.getAbsolutePath());

            /* 2. Merge patch nel JSON originale */
            String content = mergeJson(readFile(jsonIn), patchProps);
            // The merged JSON goes to a file because uesave takes its input as a path after -i.
            writeFile(jsonOut, content);

            /* 3. JSON → SAV */
            runCmd(uesaveBin, "from-json", jsonOut.getAbsolutePath(),
                    newSav.getAbsolutePath());

            // The bytes are read before the finally block deletes newSav, so the caller receives
            // data rather than a file.
            return readBytes(newSav); // ritorna i byte del nuovo .sav

        } finally {
            // Runs both on success and after any exception. delete() results are ignored.
            jsonIn.delete();
            jsonOut.delete();
            newSav.delete();
        }
    }

    /* ------------------------------------------------------------------ */
    /* Helpers */
    /* ------------------------------------------------------------------ */

    private static String mergeJson(String baseJson, JSONObject patch) throws Exception {
        // Expects the uesave layout root, then properties. If either object is missing,
        // getJSONObject throws JSONException.
        JSONObject root = new JSONObject(baseJson);

        // Path dove si trovano le proprietà
        JSONObject props = root.getJSONObject("root").getJSONObject("properties");

        // Itera sul patch
        Iterator<String> keys = patch.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Patch values must be Boolean or Number. Any other type fails the Number cast with
            // ClassCastException.
            Object value = patch.get(key);

            // An existing property keeps its tag and other fields. Only the value slot already
            // present is overwritten, coerced to that slot's type. For example, 2.7 stores Int 2
            // on an Int property and Bool true on a Bool property.
            if (props.has(key)) {
                JSONObject original = props.getJSONObject(key);

                // Slots are tested in the order Bool, Int, Float, and the first one found is the
                // one written.
                if (original.has("Bool")) {
                    if (value instanceof Boolean) {
                        original.put("Bool", (Boolean) value);
                    } else {
                        // Any non-zero number becomes true, so 0.0 gives false and -1 gives true.
                        double d = ((Number) value).doubleValue();
                        original.put("Bool", d != 0);
                    }
                    continue;
                }
                if (original.has("Int")) {
                    if (value instanceof Boolean) {
                        original.put("Int", (Boolean) value ? 1 : 0);
                    } else {
                        original.put("Int", (int) ((Number) value).doubleValue());
                    }
                    continue;
                }
                if (original.has("Float")) {
                    if (value instanceof Boolean) {
                        original.put("Float", (Boolean) value ? 1.0f : 0.0f);
                    } else {
                        original.put("Float", (float) ((Number) value).doubleValue());
                    }
                    continue;
                }
            }

            // Proprietà assente o di tipo sconosciuto: viene (ri)creata
            JSONObject newProp = new JSONObject();
            // Reached when the key is absent, or present without a Bool, Int or Float slot. In the
            // latter case the whole existing property is replaced.
            JSONObject tagData = new JSONObject();
            JSONObject data = new JSONObject();

            if (value instanceof Boolean) {
                data.put("Other", "BoolProperty");
                tagData.put("data", data);
                newProp.put("tag", tagData);
                newProp.put("Bool", (Boolean) value);
            } else {
                double val = ((Number) value).doubleValue();
                // The type is inferred from the number. 3 or 3.0 becomes IntProperty with Int 3,
                // while 0.5 becomes FloatProperty with Float 0.5.
                boolean isFloat = val != Math.floor(val);
                data.put("Other", isFloat ? "FloatProperty" : "IntProperty");
                tagData.put("data", data);
                newProp.put("tag", tagData);
                if (isFloat) {
                    newProp.put("Float", (float) val);
                } else {
                    newProp.put("Int", (int) val);
                }
            }

            props.put(key, newProp);
        }

        return root.toString(); // JSON modificato ormai completo
    }

    private static byte[] readBytes(File f) throws IOException {
        try (FileInputStream in = new FileInputStream(f)) {
            // The buffer is sized from the file length at this moment, cast to int.
            byte[] bytes = new byte[(int) f.length()];
            in.read(bytes);
            return bytes;
        }
    }

    /**
     * readLine strips line endings and '\n' is appended after each line. A non-empty result
     * therefore always ends in '\n', and any "\r\n" endings become '\n'.
     */
    private static String readFile(File f) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new FileReader(f))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append('\n');
            }
        }
        return sb.toString();
    }

    private static void runCmd(File bin,
                               String cmd,
                               String in,
                               String out) throws Exception {

        // Builds the command line as: binary, cmd, -i input, -o output, -k key.
        ProcessBuilder pb = new ProcessBuilder(
                bin.getAbsolutePath(),
                cmd, "-i", in, "-o", out, "-k", SECRET_KEY);
        // With stderr merged into stdout, one reader drains all output. The child cannot stall on
        // a full pipe, and its error text ends up in the exception message.
        pb.redirectErrorStream(true);
        Process p = pb.start();

        StringBuilder err = new StringBuilder();
        try (BufferedReader r = new BufferedReader(
                new InputStreamReader(p.getInputStream()))) {
            String l; while ((l = r.readLine()) != null) err.append(l).append('\n');
        }
        // waitFor runs only after the output has been read to its end. A non-zero exit raises
        // RuntimeException carrying the captured output.
        if (p.waitFor() != 0) {
            throw new RuntimeException("uesave " + cmd + " failed:\n" + err);
        }
    }

    /**
     * Performs the same to-json step as applyPatch but returns the JSON text instead of merging
     * it. The temp file is removed even when conversion fails.
     */
    public static String savToJson(Context ctx, File sav) throws Exception {
        File uesaveBin = getBinary(ctx);
        File jsonTmp = File.createTempFile("ue_", ".json", ctx.getCacheDir());
        try {
            runCmd(uesaveBin, "to-json", sav.getAbsolutePath(), jsonTmp.getAbsolutePath());
            return readFile(jsonTmp);
        } finally {
            jsonTmp.delete();
        }
    }

    private static void writeFile(File f, String s) throws IOException {
        try (Writer w = new FileWriter(f)) {
            w.write(s);
        }
    }

    /**
     * Lookup order is the cached file, then the native library, then the copied asset. A file is
     * cached only after it is confirmed to exist and be executable.
     */
    public static File getBinary(Context context) throws IOException {
        // Cache
        if (cachedBin != null && cachedBin.exists() && cachedBin.canExecute())
            return cachedBin;

        // Usa libuesave.so nativo se presente
        File nativeLib = new File(context.getApplicationInfo().nativeLibraryDir, "libuesave.so");
        // A native library that exists but is not executable is skipped in favour of the asset
        // copy.
        if (nativeLib.exists() && nativeLib.canExecute()) {
            cachedBin = nativeLib;
            return nativeLib;
        }

        // Altrimenti fallback agli asset
        String assetName = "uesave";
        File dest = new File(context.getFilesDir(), assetName);
        // The asset is copied only when the target is missing or empty. An existing non-empty copy
        // is reused even if the asset has since changed; a copy that fails partway is removed.
        if (!dest.exists() || dest.length() == 0) {
            try (InputStream in = context.getAssets().open(assetName);
                 FileOutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) out.write(buf, 0, len);
            } catch (IOException e) {
                dest.delete();
                throw e;
            }
        }
        // setExecutable(true, false) asks for execute permission for all users. Its return value
        // is ignored, and the canExecute check below decides instead.
        dest.setExecutable(true, false);
        if (!dest.canExecute()) throw new IOException("uesave binary not executable: " + dest.getAbsolutePath());
        cachedBin = dest;
        return dest;
    }
}
