/*
 * Records each Throwable it receives to Firebase Crashlytics; a missing Crashlytics instance or a
 * runtime failure while recording is swallowed and does not reach the caller.
 */
package app.dradefen.tasks;

import androidx.core.util.Consumer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashReportConsumer implements androidx.core.util.Consumer {
    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        try {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashlytics.recordException(throwable);
        } catch (RuntimeException ignored) {
        }
    }
}
