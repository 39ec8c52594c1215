package app.dradefen.tasks;

import androidx.core.util.Consumer;

import com.google.firebase.FirebaseApp;

/**
 * Reports a Throwable through the same Firebase component as CrashHandler. Any RuntimeException
 * while reporting is swallowed, including a missing component.
 */
public final class CrashReportConsumer implements androidx.core.util.Consumer {
    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        try {
            FirebaseApp instance = FirebaseApp.getInstance();
            instance.a();
            c4.d crashlytics = (c4.d) instance.d_2.a(c4.d.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashlytics.a(throwable);
        } catch (RuntimeException ignored) {
        }
    }
}
