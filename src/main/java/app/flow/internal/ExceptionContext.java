/*
 * Context wrapper that carries a Throwable alongside another context. Every lookup and combine
 * operation (fold, get, minusKey and plus) is forwarded unchanged to the delegate. As a result, it
 * behaves like the delegate for key lookups. The cause stays readable from this object itself.
 */
package app.flow.internal;

public final class ExceptionContext implements e8.k_2 {
    /**
     * None of the methods shown read this field. They all answer from delegate alone.
     */
    public final Throwable cause;
    public final e8.k_2 delegate;

    public ExceptionContext(e8.k_2 delegate, Throwable cause) {
        this.cause = cause;
        this.delegate = delegate;
    }

    @Override
    public final Object fold(Object initial, n8.p_2 operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final e8.i_2 get(e8.j_2 key) {
        return this.delegate.get(key);
    }

    @Override
    public final e8.k_2 minusKey(e8.j_2 key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public final e8.k_2 plus(e8.k_2 context) {
        return this.delegate.plus(context);
    }
}
