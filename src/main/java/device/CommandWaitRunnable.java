package device;

import android.os.Handler;
import android.os.Looper;

/**
 * Waits, on its own thread, until the checker's command ends or the deadline passes, then runs the
 * task on the main thread.
 */
public final class CommandWaitRunnable implements Runnable {
    public final DeviceChecker checker;
    public final long deadline;
    public final Runnable task;

    public CommandWaitRunnable(DeviceChecker checker, long deadline, Runnable task) {
        this.checker = checker;
        this.deadline = deadline;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // Polling every 100 ms means the task runs at most about 100 ms after the command ends
            // or the deadline passes.
            while (checker.isRunning() && System.currentTimeMillis() < deadline) {
                Thread.sleep(100L);
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored, and the task is still posted.
            Thread.currentThread().interrupt();
        }
        // The task goes to the main looper so it may touch views, and it runs whether the command
        // finished or timed out.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
