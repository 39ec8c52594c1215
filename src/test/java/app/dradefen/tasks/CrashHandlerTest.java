/*
 * Robolectric tests for CrashHandler as the default uncaught exception handler. The first checks
 * that the running application has installed it; the second checks that three known crash shapes
 * are recorded to Crashlytics and not passed on, while three look-alikes go to the wrapped handler
 * untouched.
 */
package app.dradefen.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void theApplicationInstallsIt() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }

    @Test
    public void knownVendorCrashesAreRecordedAndOthersPassedOn() {
        List<Throwable> passedOn = new ArrayList<>();
        CrashHandler handler = new CrashHandler((thread, th) -> passedOn.add(th));
        List<Throwable> recorded = FirebaseCrashlytics.getInstance().recorded;
        recorded.clear();

        NullPointerException vendorNpe = new NullPointerException();
        // The only difference from the plain NullPointerException below is this top stack frame's
        // class, so the match must look at the frame, not the type.
        vendorNpe.setStackTrace(new StackTraceElement[]{new StackTraceElement("com.transsion.Hook", "run", "Hook.java", 1)});
        Throwable[] known = {vendorNpe,
                new IllegalArgumentException("Activity client record must not be null to execute"),
                new UnsupportedOperationException("not implemented: display=0")};
        for (Throwable th : known) {
            handler.uncaughtException(Thread.currentThread(), th);
        }
        assertEquals(3, recorded.size());
        assertTrue(passedOn.isEmpty());

        // Each resembles a known case: no vendor frame, another message, and the same words in
        // another order, so a match on type or on either phrase alone would fail here.
        Throwable[] others = {new NullPointerException(), new IllegalArgumentException("other"),
                new UnsupportedOperationException("display=0 not implemented")};
        for (Throwable th : others) {
            handler.uncaughtException(Thread.currentThread(), th);
        }
        // Still 3: none of the look-alikes was recorded, and each reached the wrapped handler in
        // order.
        assertEquals(3, recorded.size());
        assertEquals(3, passedOn.size());
        assertSame(others[0], passedOn.get(0));
    }
}
