package com.galmezo.dradefen;

import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import app.shizuku.ShizukuManager;
import shizuku.ShizukuStandIn;
import storage.ExternalStorageStandIn;

/**
 * The game's files in the shared-storage folder, as a test needs them, and the two routes to them:
 * the Shizuku stand-in and the storage provider stand-in. {@link #clean()} removes what was made.
 */
final class GameFiles {
    /**
     * The shared-storage root as the app names it. With java.io.File these folders are made on the
     * machine running the tests.
     */
    static final String STORAGE = "/storage/emulated/0/";
    /**
     * Only install() adds to this list. Files made with write() outside those folders outlive the
     * test.
     */
    private static final List<File> made = new ArrayList<>();

    /** The game's UE4 folder, as GameUtils.dataPath gives it. */
    static File gameDir(String pkg) {
        return new File(STORAGE + "Android/data/" + pkg + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra");
    }

    static File saveGames(String pkg) {
        return new File(gameDir(pkg), "Saved/SaveGames");
    }

    /** Makes the game's data and obb folders. */
    static void install(String pkg) {
        for (String dir : new String[]{"Android/data/", "Android/obb/"}) {
            File folder = new File(STORAGE + dir + pkg);
            // install() can run twice for one package (save() calls it), so a folder can be listed
            // twice. clean() copes by checking exists().
            folder.mkdirs();
            made.add(folder);
        }
        saveGames(pkg).mkdirs();
    }

    static File write(File file, String text) throws IOException {
        // Makes parent folders first. Writing an existing file replaces its text.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return file;
    }

    /** Writes a save from the test data's uesave JSON, with the uesave stand-in. */
    static File save(String pkg, String name, String json) throws Exception {
        install(pkg);
        // If uesave fails, the IOException skips the delete, so the temporary JSON stays.
        File source = File.createTempFile("save", ".json");
        Files.writeString(source.toPath(), json);
        File save = new File(saveGames(pkg), name);
        uesave("from-json", source, save);
        source.delete();
        return save;
    }

    static String testSave(String resource) throws IOException {
        return new String(GameFiles.class.getResourceAsStream("/saves/" + resource).readAllBytes());
    }

    /** The uesave JSON of a save, read back with the uesave stand-in. */
    static org.json.JSONObject read(File save) throws Exception {
        File json = File.createTempFile("save", ".json");
        uesave("to-json", save, json);
        String text = Files.readString(json.toPath());
        json.delete();
        return new org.json.JSONObject(text);
    }

    private static void uesave(String command, File in, File out) throws Exception {
        // The relative tool path needs the project folder as the working directory. Error output
        // is merged in, and the output is read fully before waitFor, so a full pipe cannot stall
        // the process and a failure message carries everything printed.
        Process process = new ProcessBuilder("stubs/assets/uesave", command, "-i", in.getPath(), "-o", out.getPath())
                .redirectErrorStream(true).start();
        byte[] output = process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IOException(new String(output));
        }
    }

    /** Starts the Shizuku stand-in and hands its binder to the app. */
    static ShizukuStandIn shizuku(boolean granted) {
        return ShizukuStandIn.start(RuntimeEnvironment.getApplication(), granted);
    }

    /** Registers the device's storage documents provider stand-in. */
    static void storageProvider() {
        ProviderInfo info = new ProviderInfo();
        info.authority = ExternalStorageStandIn.AUTHORITY;
        Robolectric.buildContentProvider(ExternalStorageStandIn.class).create(info);
    }

    /** Starts the game stand-in as a running process named after its package. */
    static void runGame(String pkg) throws Exception {
        new ProcessBuilder("stubs/shizuku/bin/game", pkg).start().waitFor();
    }

    /** What a command prints on this machine's shell. */
    static String shellOutput(String command) throws Exception {
        Process process = new ProcessBuilder("sh", "-c", command).start();
        // Trimmed, so a command that prints nothing gives an empty string. The exit code is not
        // checked.
        String output = new String(process.getInputStream().readAllBytes()).trim();
        process.waitFor();
        return output;
    }

    /** Removes the files made, stops game processes and forgets Shizuku. */
    static void clean() throws Exception {
        for (File folder : made) {
            // The folder name is the package, so this ends processes started by runGame. It
            // matches the package alone or the package followed by a space.
            new ProcessBuilder("pkill", "-f", "^" + folder.getName() + "( |$)").start().waitFor();
            if (folder.exists()) {
                try (Stream<java.nio.file.Path> paths = Files.walk(folder.toPath())) {
                    // Reverse path order deletes children before their folders, since File.delete
                    // fails on a non-empty folder.
                    paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
                }
            }
        }
        made.clear();
        // ShizukuManager keeps its state in static fields, so it is reset here for the next test.
        ShizukuManager.setBinder(null, null);
        ShizukuManager.permissionGranted = false;
        ShizukuManager.transactionFailed = false;
    }
}
