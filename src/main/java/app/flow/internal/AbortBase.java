/*
 * Abstract CancellationException type that ExceptionHandlerScope.p treats as handled without
 * delegating.
 */
package app.flow.internal;

import java.util.concurrent.CancellationException;

public abstract class AbortBase extends CancellationException {
}
