/*
 * Abstracts a store of files addressed by string paths: save copies a local file in, load copies
 * one out, exists tests and remove deletes.
 */
package com.galmezo.dradefen.util;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

public interface FileStore {
    void save(File source, String path) throws IOException;

    boolean exists(String path) throws IOException;

    void load(File target, String path) throws IOException;

    void remove(String path) throws IOException, NoSuchAlgorithmException, JSONException;
}
