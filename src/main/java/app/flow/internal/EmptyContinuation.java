package app.flow.internal;

/**
 * Implementation of e8.f whose context is e8.l_2.a and whose resumeWith ignores the result. EMPTY
 * is a shared instance.
 */
public final class EmptyContinuation implements e8.f {
    public static final EmptyContinuation EMPTY = new EmptyContinuation();

    @Override
    public final e8.k_2 getContext() {
        return e8.l_2.a;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
