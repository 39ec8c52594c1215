/*
 * Sits in front of a previous uncaught-exception handler and filters crashes. A
 * NullPointerException with any stack frame from a com.transsion. class, an
 * IllegalArgumentException whose message contains the activity-client-record text, and an
 * UnsupportedOperationException whose message starts with the display text are sent to Firebase
 * Crashlytics and then dropped, so they never reach the previous handler. Every other throwable is
 * passed to the stored handler unchanged.
 */
package app.dradefen.tasks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        // Known vendor and framework crashes are only reported instead of being passed on
        boolean shouldReport = false;
        if (th instanceof NullPointerException) {
            for (StackTraceElement element : th.getStackTrace()) {
                if (element.getClassName().startsWith("com.transsion.")) {
                    shouldReport = true;
                    break;
                }
            }
        }
        if (!shouldReport) {
            String message;
            shouldReport = ((th instanceof IllegalArgumentException) && (message = th.getMessage()) != null && message.contains("Activity client record must not be null"))
                    || ((th instanceof UnsupportedOperationException) && (message = th.getMessage()) != null && message.startsWith("not implemented: display="));
        }
        if (shouldReport) {
            try {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                // A null instance is turned into an exception so it lands in the catch below,
                // which drops the report silently.
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.recordException(th);
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        // With no previous handler, an unmatched crash is passed nowhere.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}
