/*
 * A Callable that, when sendAsync is set, queues a ReportTask (mode 2) for the report on the
 * reporter's executor. The task is wrapped in a PrioritizedRunnable together with a fresh
 * TaskCompletionSource. With sendAsync false nothing is queued. The call returns null either way
 * and does not block on the queued work.
 */
package app.crash;

import com.google.android.gms.tasks.TaskCompletionSource;

import core.ExecutorHolder;
import core.ReportTask;
import core.Reporter;

import model.CrashReport;

import runner.PrioritizedRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class ReportSender implements Callable {
    public final boolean sendAsync;
    public final Reporter reporter;
    public final CrashReport reportData;

    public ReportSender(boolean sendAsync, Reporter reporter, CrashReport reportData) {
        this.sendAsync = sendAsync;
        this.reporter = reporter;
        this.reportData = reportData;
    }

    @Override
    public final Object call() {
        if (this.sendAsync) {
            Reporter reporter = this.reporter;
            ReportTask reportTask = new ReportTask(2, reporter, this.reportData);
            ExecutorService executorService = ExecutorHolder.shared;
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            reporter.executor.execute(new PrioritizedRunnable(reportTask, false, taskCompletionSource, 3));
            taskCompletionSource.getTask();
        }
        return null;
    }
}
