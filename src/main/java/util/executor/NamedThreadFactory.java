/*
 * Creates threads through a PriorityThreadFactory, wrapping each runnable in a PrioritizedRunnable
 * and naming each thread from the factory name and a counter.
 */
package util.executor;

import task.PrioritizedRunnable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final AtomicInteger threadCount;
    public final boolean daemon;
    public final PriorityThreadFactory threadFactory;
    public final ThreadPolicy policy;

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = this.threadFactory.newThread(new PrioritizedRunnable(1, this, runnable));
        // getAndIncrement gives each call a distinct number even under concurrency; for the name
        // "source", threads are named "glide-source-thread-0", then "glide-source-thread-1", and
        // so on.
        String threadName = "glide-" + this.name + "-thread-" + this.threadCount.getAndIncrement();
        thread.setName(threadName);
        return thread;
    }

    public NamedThreadFactory(PriorityThreadFactory threadFactory, String name, boolean daemon) {
        this.threadFactory = threadFactory;
        this.name = name;
        this.threadCount = new AtomicInteger();
        this.policy = ThreadPolicy.DEFAULT;
        this.daemon = daemon;
    }
}
