/*
 * Subclass of r_2 that changes p: an AbortBase returns true at once, and any other Throwable goes
 * to the inherited j.
 */
package app.flow.internal;

import kotlinx.coroutines.internal.r_2;

public final class ExceptionHandlerScope extends r_2 {
    @Override
    public final boolean p(Throwable th) {
        return th instanceof AbortBase ? true : j(th);
    }

    public ExceptionHandlerScope(e8.f continuation, e8.k_2 context) {
        super(continuation, context);
    }
}
