/*
 * Queues a caught throwable for crash reporting instead of handling it on the caller's path. It
 * reads the reporter's crash handler, records the calling thread and the current time, wraps them
 * with the throwable in an ExceptionTask, and submits that task to the handler's queue.
 */
package app.crash;

import app.dispatch.TaskCallable;

import background.DeviceChecker;
import background.ExceptionTask;

import core.CrashHandler;
import core.Reporter;

public final class ExceptionLogger {
    public final Reporter core;

    public ExceptionLogger(Reporter reporter) {
        this.core = reporter;
    }

    public final void logException(Throwable th) {
        // A null throwable is ignored, so nothing is queued.
        if (th == null) {
            return;
        }
        CrashHandler crashHandler = this.core.crashHandler;
        // Thread and timestamp are captured on the calling thread before submission, so they
        // describe where and when the exception was logged, not when the task runs.
        Thread thread = Thread.currentThread();
        long currentTimeMillis = System.currentTimeMillis();
        DeviceChecker deviceChecker = crashHandler.queue;
        ExceptionTask exceptionTask = new ExceptionTask(crashHandler, currentTimeMillis, th, thread);
        // The task goes in as TaskCallable mode 1, and the returned result is not kept, so
        // logException does not wait for it.
        deviceChecker.submit(new TaskCallable(exceptionTask, 1));
    }
}
