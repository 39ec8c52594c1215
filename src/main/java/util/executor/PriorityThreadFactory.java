/*
 * Returns a new, unstarted PriorityThread for every runnable.
 */
package util.executor;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new PriorityThread(r);
    }
}
