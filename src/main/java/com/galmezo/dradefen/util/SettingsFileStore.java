/*
 * Stores files at paths beneath a fixed base, "com.crashlytics.settings.json" under the file
 * manager's root directory. Each operation resolves its path through resolveFile, which validates
 * it with CoreFeatureStore and compares canonical forms, so links cannot redirect reads, writes or
 * deletes outside the expected location. save and load call CoreFeatureStore.copyFileSynced in
 * opposite directions.
 */
package com.galmezo.dradefen.util;

import java.io.File;
import java.io.IOException;

import storage.FileManager;

public final class SettingsFileStore implements FileStore {
    public final File settingsFile;

    public SettingsFileStore(FileManager filesManager) {
        settingsFile = new File((File) filesManager.rootDir, "com.crashlytics.settings.json");
    }

    @Override
    public void save(File sourceFile, String featurePath) throws IOException {
        CoreFeatureStore.copyFileSynced(sourceFile, resolveFile(featurePath));
    }

    public File resolveFile(String featurePath) throws IOException {
        // Validation runs before any File is built, so a rejected path throws before touching the
        // disk.
        CoreFeatureStore.validateFeaturePath(featurePath);
        File resolvedPath = new File(settingsFile, featurePath);
        // Reject paths that resolve elsewhere through symbolic links
        if (!resolvedPath.getCanonicalFile().equals(
            new File(settingsFile.getCanonicalFile(), featurePath))) {
            throw new IOException("Unexpected linked path");
        }
        return resolvedPath;
    }

    @Override
    public boolean exists(String featurePath) throws IOException {
        File resolvedPath = resolveFile(featurePath);
        // A directory at the path raises an error instead of returning false.
        if (resolvedPath.exists() && !resolvedPath.isFile()) {
            throw new IOException("Expected a file");
        }
        return resolvedPath.isFile();
    }

    @Override
    public void load(File destinationFile, String featurePath) throws IOException {
        CoreFeatureStore.copyFileSynced(resolveFile(featurePath), destinationFile);
    }

    @Override
    public void remove(String featurePath) throws IOException {
        File resolvedPath = resolveFile(featurePath);
        // Removing a missing path is a no-op; a directory or a failed delete throws.
        if (!resolvedPath.exists()) {
            return;
        }
        if (!resolvedPath.isFile() || !resolvedPath.delete()) {
            throw new IOException("Cannot remove core feature file");
        }
    }

    /**
     * Takes the base directly instead of deriving it from a FileManager root.
     */
    public SettingsFileStore(File settingsFile) {
        this.settingsFile = settingsFile;
    }
}
