/*
 * Cancellation thrown to stop a flow early. It records the collector it came from in owner.
 */
package app.flow.internal;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    /**
     * Transient, so it is left out if the exception is serialized.
     */
    public final transient kotlinx.coroutines.flow.f owner;

    public AbortFlowException(kotlinx.coroutines.flow.f owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // Installs an empty trace and does not capture the current stack, which makes each throw
        // cheaper.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
