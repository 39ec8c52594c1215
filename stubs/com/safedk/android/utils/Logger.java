// Stand-in for SafeDK's Logger (not served): writes the line to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
