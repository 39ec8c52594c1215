/*
 * Sets Android thread priority 9 inside run, so the new thread, not its creator, runs below the
 * default priority of 0.
 */
package util.executor;

public final class PriorityThread extends Thread {

    public PriorityThread(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(9);
        super.run();
    }
}
