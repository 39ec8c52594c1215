/*
 * Abstract n0_2 that also implements t0_2, built with three zero arguments. Subclasses must
 * provide setCount.
 */
package app.flow.internal;

import kotlinx.coroutines.flow.n0_2;
import kotlinx.coroutines.flow.t0_2;

public abstract class SharedFlowBase extends n0_2 implements t0_2 {
    public abstract void setCount(int count);

    protected SharedFlowBase() {
        super(0, 0, 0);
    }
}
