package com.galmezo.dradefen.util;

/**
 * One save file of a write: its name, the bytes it held and the bytes to write.
 */
public final class SaveEntry {
    public final String name;
    /**
     * Written back when a later entry of the same write fails.
     */
    public final byte[] oldData;
    public final byte[] newData;

    public SaveEntry(String name, byte[] oldData, byte[] newData) {
        this.name = name;
        this.oldData = oldData;
        this.newData = newData;
    }
}
