/*
 * Collector that drops every value. emit returns a0_2.a at once and never suspends on its own.
 */
package app.flow.internal;

import a8.a0_2;

public final class NoOpCollector implements kotlinx.coroutines.flow.f {
    public static final NoOpCollector NO_OP = new NoOpCollector();

    @Override
    public final Object emit(Object value, e8.f continuation) {
        return a0_2.a;
    }
}
