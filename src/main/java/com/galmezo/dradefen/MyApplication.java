package com.galmezo.dradefen;

import android.app.Application;

import app.dradefen.tasks.CrashHandler;

/**
 * The crash handler is installed once per process, when the application is created.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Known vendor crashes are recorded and swallowed; the rest reach the previous handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }
}
