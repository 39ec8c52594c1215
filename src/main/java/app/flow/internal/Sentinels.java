/*
 * Shared constants. One is an empty array. The other two are AdConfig instances labelled "NULL"
 * and "UNINITIALIZED", which can be told apart from ordinary values by reference.
 */
package app.flow.internal;

import app.config.AdConfig;

public abstract class Sentinels {
    public static final e8.f[] emptyContinuations = new e8.f[0];
    public static final AdConfig nullSentinel = new AdConfig("NULL", 1);
    public static final AdConfig uninitializedSentinel = new AdConfig("UNINITIALIZED", 1);
}
