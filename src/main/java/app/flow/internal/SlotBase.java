/*
 * Abstract pair of operations on a BaseMapIterator. Subclasses supply getSlots to return an array,
 * and offer to return a boolean.
 */
package app.flow.internal;

import app.collections.map.BaseMapIterator;

public abstract class SlotBase {
    public abstract e8.f[] getSlots(BaseMapIterator flowStateBase);

    public abstract boolean offer(BaseMapIterator flowStateBase);
}
