/*
 * Suspension state for SafeFlowCollector.emit. When resumed, it saves the result and calls emit
 * again with itself.
 */
package app.flow.internal;

public final class EmitContinuation extends g8.c_2 {
    public Object result;
    public int stateBits;
    public final SafeFlowCollector owner;

    public EmitContinuation(SafeFlowCollector collector, e8.f completion) {
        super(completion);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of stateBits before emit is re-entered.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
