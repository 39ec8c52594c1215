/*
 * Accepts names ending in ".json" except the name of one given file; only the name is compared,
 * never the directory.
 */
package com.galmezo.dradefen.util;

import java.io.File;
import java.io.FilenameFilter;

public final class JsonFileFilter implements FilenameFilter {
    public final File excludedFile;

    public JsonFileFilter(File file) {
        this.excludedFile = file;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name.endsWith(".json") && !name.equals(this.excludedFile.getName());
    }
}
