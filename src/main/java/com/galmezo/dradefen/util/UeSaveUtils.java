package com.galmezo.dradefen.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.galmezo.dradefen.R;
import com.safedk.android.utils.Logger;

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
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the uesave binary to convert .sav files to and from JSON, and provides
 * assorted context helpers (store/browser links, locale, paths).
 *
 * <p>The binary is taken from the native library directory if present,
 * otherwise it is extracted from assets to {@code context.filesDir} once and reused.
 * Each operation creates and deletes its own temporary JSON/binary files.
 */
public abstract class UeSaveUtils {

    /**
     * Cached across calls. Before reuse, resolveUesaveBinary checks that the file still exists and
     * is executable.
     */
    public static File uesaveBinary;
    public static volatile boolean initialized;
    /** Set once a context had to fall back to the application's input method service. */
    public static volatile boolean isLegacyAdsEnabled;

    /**
     * Rebuild a .sav file by applying property overrides via JSON round-trip.
     * The entire operation is performed locally via subprocesses.
     * Must be called on a background thread.
     *
     * @param context         Android context
     * @param sourceSavFile   original .sav file to process
     * @param overrides       JSON containing properties to change
     * @return a byte array containing the newly rebuilt .sav file
     * @throws IOException        if binary missing, paths invalid, or file read/write fails
     * @throws JSONException      if overrides JSON is malformed
     * @throws InterruptedException if the uesave process is interrupted
     */
    public static byte[] rebuildSave(FragmentActivity context, File sourceSavFile,
                                     JSONObject overrides) throws IOException, InterruptedException, JSONException {

        final String inputPath = sourceSavFile.getAbsolutePath();

        // The binary is resolved before any temp file is created, so a missing or unexecutable
        // binary throws without leaving files in the cache dir.
        final File uesave = resolveUesaveBinary(context);
        // Each stage gets its own cache file, so no step reads and writes the same path. All three
        // are removed in the finally block.
        final File tempJson = File.createTempFile("ue_j_", ".json", context.getCacheDir());
        final File tempEditedJson = File.createTempFile("ue_m_", ".json", context.getCacheDir());
        final File tempOutput = File.createTempFile("ue_s_", ".sav", context.getCacheDir());

        try {
            // 1. Export current to JSON
            runUesave("to-json", inputPath, tempJson.getAbsolutePath(), uesave);

            // readFileText turns line endings into '\n' and ends with a trailing newline. JSON
            // parsing ignores both.
            String jsonContent = readFileText(tempJson);
            final int CHUNK_SIZE = 3000;
            int length = jsonContent.length();
            int numChunks = (length + CHUNK_SIZE - 1) / CHUNK_SIZE;

            for (int i = 0; i < numChunks; i++) {
                int startIndex = i * CHUNK_SIZE;
                int endIndex = Math.min(startIndex + CHUNK_SIZE, length);
                jsonContent.substring(startIndex, endIndex);
            }

            // 2. Apply overrides locally
            String updatedJsonContent = applyPropertyOverrides(jsonContent, overrides);

            // 3. Import updates back to new .sav
            try (Writer writer = new FileWriter(tempEditedJson)) {
                writer.write(updatedJsonContent);
            }
            // from-json reads the edited copy, so tempJson keeps the exported text unchanged.
            runUesave("from-json", tempEditedJson.getAbsolutePath(),
                    tempOutput.getAbsolutePath(), uesave);

            // 4. Read and return new bytes
            byte[] result;
            try (FileInputStream fis = new FileInputStream(tempOutput)) {
                result = new byte[(int) tempOutput.length()];
                fis.read(result);
            }

            return result;
        } finally {
            // Runs whether the steps succeed or throw, including when uesave exits non-zero.
            // Delete results are ignored.
            tempJson.delete();
            tempEditedJson.delete();
            tempOutput.delete();
        }
    }

    /**
     * Recursively deletes a directory and its content.
     * @param path The path of the directory to delete.
     */
    public static void deleteRecursively(String path) {
        // A missing path does nothing, and a plain file is deleted directly. For a directory,
        // subdirectories are emptied first and the directory itself is deleted last, because
        // File.delete fails on a non-empty directory.
        File file = new File(path);
        if (!file.exists()) return;
        if (file.isFile()) {
            file.delete();
            return;
        }
        // listFiles returns null on an I/O error. Then only the final delete is tried, and it
        // fails if the directory still has content.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteRecursively(child.getAbsolutePath());
                }
                if (child.isFile()) {
                    child.delete();
                }
            }
        }
        file.delete();
    }

    /**
     * Abre la ficha de la app en Google Play, con alternativa web si no esta instalado.
     *
     * @param context Context válido (Activity, Application o Service).
     * @param app package name (p. ej. "com.android.chrome")
     */
    public static void openPlayStore(Context context, String app) {
        Intent marketIntent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id="+app)
        );

        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // startActivity throws.
        if (!(context instanceof Activity)) {
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // If no market handler exists or the launch is refused, the web listing goes through
        // openUrl, which has its own chooser and toast fallback.
        try {
            // Intento 1: Play Store
            startActivitySafely(context, marketIntent);
        } catch (ActivityNotFoundException | SecurityException e1) {
            // Intento 2 (Plan B): Navegador Web
            String webUrl = "https://play.google.com/store/apps/details?id=" + app;
            openUrl(context, webUrl);
        }
    }

    public static String getLanguageCode(Context context) {
        // Returns "en" until a language code has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("languageCode", "en");
    }

    public static final float[] scaleFactors = {
            1.0f, 1.25f,2.0f,3.0f, 4.0f, 6.0f, 8.0f
    };

    // Returns the app's external files directory, or a safe fallback path.
    public static String getExternalFilesPath(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable. The fallback path
        // is neither created nor checked here.
        File filesDir = context.getExternalFilesDir(null);
        if (filesDir != null) {
            return filesDir.getAbsolutePath();
        }
        // Fallback: try app-specific path under external storage.
        return "/storage/emulated/0/Android/data/" + context.getPackageName() + "/files";
    }

    /**
     * Checks whether a package is installed on the device.
     *
     * @param context Context to access PackageManager.
     * @param packageName The application package name to verify.
     * @return true if the package is installed; false otherwise.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 because only existence matters. NameNotFoundException also covers packages
            // not visible to this app.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Modifica las propiedades del nodo "root" de un JSON de uesave para aplicar los valores de 'overrides'.
     */
    public static String applyPropertyOverrides(String jsonInput, JSONObject overrides) throws JSONException {
        // Throws JSONException if the input lacks a root.properties object. Each override value
        // must be a Boolean or a Number, otherwise the cast throws ClassCastException.
        JSONObject root = new JSONObject(jsonInput);
        // Navegamos a la lista de propiedades dentro del nodo "root"
        JSONObject propertiesMap = root.getJSONObject("root").getJSONObject("properties");

        Iterator<String> keys = overrides.keys();
        while (keys.hasNext()) {
            String targetKey = keys.next();
            Object newValue = overrides.get(targetKey);

            // Si la clave ya existe, simplemente actualizamos el valor
            if (propertiesMap.has(targetKey)) {
                // The stored node's value key decides the conversion. A node with none of Bool,
                // Int or Float is left unchanged.
                JSONObject propertyNode = propertiesMap.getJSONObject(targetKey);

                if (propertyNode.has("Bool")) {
                    // Any non-zero number becomes true, e.g. 0.5 gives true and 0 gives false.
                    double dValue = (newValue instanceof Boolean) ? ((Boolean) newValue ? 1 : 0) : ((Number) newValue).doubleValue();
                    propertyNode.put("Bool", dValue == 0 ? false : true);
                } else if (propertyNode.has("Int")) {
                    // Casting truncates toward zero, e.g. 2.7 gives 2 and -2.7 gives -2. Values
                    // beyond int range saturate, e.g. 3e9 gives 2147483647.
                    int iValue = (newValue instanceof Boolean) ? ((Boolean) newValue ? 1 : 0) : (int) ((Number) newValue).doubleValue();
                    propertyNode.put("Int", iValue);
                } else if (propertyNode.has("Float")) {
                    float fValue = (newValue instanceof Boolean) ? ((Boolean) newValue ? 1f : 0f) : (float) ((Number) newValue).doubleValue();
                    propertyNode.put("Float", fValue);
                }
            } else {
                // Si la clave NO existe, la creamos dinámicamente
                double dValue = (newValue instanceof Boolean) ? ((Boolean) newValue ? 1 : 0) : ((Number) newValue).doubleValue();
                // Whole numbers become IntProperty even when given as doubles, e.g. 3.0 gives Int
                // 3, while 2.5 gives Float 2.5.
                boolean isInt = (newValue instanceof Integer) || (dValue == Math.floor(dValue));

                // The new node holds tag.data.Other with the property type, plus the same Bool,
                // Int or Float key that existing nodes are matched on.
                JSONObject propertyNode = new JSONObject();
                JSONObject tag = new JSONObject();
                JSONObject tagData = new JSONObject();

                // Boolean must be tested before isInt, since its dValue of 0 or 1 also passes the
                // whole-number test.
                if (newValue instanceof Boolean) {
                    tagData.put("Other", "BoolProperty");
                    tag.put("data", tagData);
                    propertyNode.put("tag", tag);
                    propertyNode.put("Bool", (Boolean) newValue);
                } else if (isInt) {
                    tagData.put("Other", "IntProperty");
                    tag.put("data", tagData);
                    propertyNode.put("tag", tag);
                    propertyNode.put("Int", (int) dValue);
                } else {
                    tagData.put("Other", "FloatProperty");
                    tag.put("data", tagData);
                    propertyNode.put("tag", tag);
                    propertyNode.put("Float", (float) dValue);
                }
                propertiesMap.put(targetKey, propertyNode);
            }
        }

        return root.toString();
    }

    /**
     * Abre un enlace en un navegador con fallback a chooser.
     *
     * @param context Context válido (Activity, Application o Service).
     * @param url     Enlace a abrir (http/https). Si no incluye esquema, se asume https.
     */
    public static void openUrl(Context context, String url) {
        // Null or blank input returns silently.
        if (context == null || url == null || url.trim().isEmpty()) {
            return;
        }

        String trimmed = url.trim();
        Uri uri = Uri.parse(trimmed);
        if (uri.getScheme() == null
                || (!"http".equalsIgnoreCase(uri.getScheme())
                && !"https".equalsIgnoreCase(uri.getScheme()))) {
            uri = Uri.parse("https://" + trimmed);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Limits handlers to those that accept links opened from a browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        boolean isActivityContext = context instanceof Activity;
        if (!isActivityContext) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            startActivitySafely(context, intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            // The second attempt goes through a chooser. If that fails too, only a short toast is
            // shown and nothing is thrown.
            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, uri);
            fallbackIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            Intent chooser = Intent.createChooser(fallbackIntent, null);
            if (!isActivityContext) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                startActivitySafely(context, chooser);
            } catch (ActivityNotFoundException | SecurityException ignored) {
                Toast.makeText(context, R.string.error_no_app_for_action, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each line gets '\n', including the last one, so "\r\n" becomes "\n". An empty file gives "".
     */
    public static String readFileText(File file) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * Sanitizes a string by removing control characters and trimming it.
     */
    public static String sanitizeText(String input) {
        // Null becomes "". Tab, CR, LF and DEL are removed too, e.g. "a\tb\n" gives "ab".
        if (input == null) return "";
        return input.replaceAll("[\\x00-\\x1F\\x7F]", "").trim();
    }

    public static void runUesave(String command, String input, String output, File uesave)
            throws IOException, InterruptedException {
        final ProcessBuilder pb = new ProcessBuilder(
                uesave.getAbsolutePath(),
                command,
                "-i", input,
                "-o", output,
                "-k", "f1f3a8b3-72ac-42c9-bc10-99af2d55c321"
        );
        // Merging stderr into stdout means one reader drains both, and the failure message
        // includes the error text.
        pb.redirectErrorStream(true);

        Process p;
        try {
            p = pb.start();
        } catch (IOException e) {
            // error=13 is the exec permission-denied code.
            if (e.getMessage() != null && e.getMessage().contains("error=13")) {
                throw new IOException("Cannot execute uesave binary (Permission denied).\n"
                        + "Please reinstall the app to restore the native binary.", e);
            }
            throw e;
        }

        // Output is read to EOF before waitFor. An undrained pipe could stall the child once its
        // buffer fills.
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(
                new InputStreamReader(p.getInputStream()))) {
            String line;
            while ((line = r.readLine()) != null) out.append(line).append('\n');
        }

        int rc = p.waitFor();

        // A non-zero exit surfaces as an unchecked RuntimeException carrying the combined output,
        // not as the declared IOException.
        if (rc != 0) {
            throw new RuntimeException(
                    "uesave " + command + " failed (rc=" + rc + "):\n" + out);
        }
    }

    public static String saveToJson(Context context, File file) throws IOException, InterruptedException {
        final String sourcePath = file.getAbsolutePath();

        final File uesave = resolveUesaveBinary(context);
        // The temp file is deleted whether the conversion succeeds or throws.
        final File tempJson = File.createTempFile("ue_", ".json", context.getCacheDir());

        try {
            runUesave("to-json", sourcePath, tempJson.getAbsolutePath(), uesave);
            String json = readFileText(tempJson);
            return json;
        } finally {
            tempJson.delete();
        }
    }

    /**
     * Creates a context wrapper whose locale matches the given language code,
     * also setting it as the default locale.
     */
    public static SafeContextWrapper createLocalizedContext(Context baseContext, String languageCode) {
        Locale locale = new Locale(languageCode);
        // This changes the process-wide default locale, not only the returned context.
        Locale.setDefault(locale);
        // Works on a copy so the base context's configuration is not mutated.
        Configuration config = new Configuration(baseContext.getResources().getConfiguration());
        config.setLocale(locale);
        Context localized = baseContext.createConfigurationContext(config);
        return new SafeContextWrapper(localized);
    }

    public static File resolveUesaveBinary(Context context) throws IOException {
        if (uesaveBinary != null && uesaveBinary.exists() && uesaveBinary.canExecute()) {
            return uesaveBinary;
        }

        // Try native library directory first (APK-extracted binary)
        final File nativeLibBinary = new File(context.getApplicationInfo().nativeLibraryDir, "libuesave.so");
        // A binary in the native library directory is used without any setExecutable or canExecute
        // check.
        if (nativeLibBinary.exists()) {
            uesaveBinary = nativeLibBinary;
            return uesaveBinary;
        }

        // Fallback: extract from assets
        final File uesave = new File(context.getFilesDir(), "uesave");
        // Extraction happens only when the file is missing or empty. A non-empty file from an
        // earlier run is kept as is.
        if (!uesave.exists() || uesave.length() == 0L) {
            try (InputStream in = context.getAssets().open("uesave");
                 FileOutputStream out = new FileOutputStream(uesave)) {
                final byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) out.write(buf, 0, len);
            }
        }
        // Grants execute to all users, not only the owner. The return value is ignored, and the
        // canExecute check below decides.
        uesave.setExecutable(true, false);

        if (!uesave.canExecute()) {
            throw new IOException("uesave binary not executable: " + uesave.getAbsolutePath());
        }

        uesaveBinary = uesave;
        return uesaveBinary;
    }
    /**
     * A null intent is skipped. Exceptions from startActivity reach the callers' catch blocks.
     */
    public static void startActivitySafely(Context context, Intent intent){Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");if(!(intent == null)){context.startActivity(intent);}}

}
