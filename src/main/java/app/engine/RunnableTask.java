/*
 * Packs three jobs into one Runnable chosen by kind, and each branch casts the same three fields
 * to different types, so constructor arguments must match the branch. Kind 0 moves an app bar
 * header to each new scroller position and reposts itself every animation frame until the scroller
 * stops. Kind 1 schedules a session report at the highest priority and then sleeps the current
 * thread for a capped exponential delay. Every other kind runs a shell command through Shizuku,
 * appends its output to the checker's shared line list, posts a task to the main thread and shuts
 * down the executor it was given.
 */
package app.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import app.shizuku.RemoteProcess;
import app.shizuku.ShizukuManager;

import callback.CompletionCallback;

import com.applovin.impl.adview.s_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;

import device.DeviceChecker;

import event.EventPriority;
import event.TransportEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import reporting.SessionReport;

import sending.ReportSendQueue;

import tasks.PostedTask;
import tasks.ShellSession;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object input;
    public final Object callback;

    /**
     * The last argument selects the branch, and the others become owner, input and callback in
     * that order.
     */
    public RunnableTask(Object caller, Object data, Object listener, int input) {
        this.kind = input;
        this.owner = caller;
        this.input = data;
        this.callback = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.input;
                HeaderScrollBehavior headerBehavior = (HeaderScrollBehavior) this.owner;
                View view = (View) this.callback;
                // A null view or a missing scroller ends the animation without reposting.
                if (view != null) {
                    OverScroller overScroller = headerBehavior.scroller;
                    if (overScroller != null) {
                        // While the scroller is still running, this same runnable is reposted for
                        // the next frame. Once it stops, the view is cast to AppBarLayout, so it
                        // must be one.
                        if (overScroller.computeScrollOffset()) {
                            headerBehavior.scrollHeaderTo(coordinatorLayout, view, headerBehavior.scroller.getCurrY());
                            ViewCompat.postOnAnimation(view, this);
                            return;
                        }
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        ((AppBarLayout.BaseBehavior) headerBehavior).G(coordinatorLayout, appBarLayout);
                        if (appBarLayout.k) {
                            appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.D(coordinatorLayout)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ReportSendQueue queue = (ReportSendQueue) this.owner;
                SessionReport sessionReport = (SessionReport) this.input;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.callback;
                queue.transport.schedule(new TransportEvent(sessionReport.report, EventPriority.HIGHEST, null), new CompletionCallback(15, taskCompletionSource, sessionReport));
                ((AtomicInteger) queue.counter.count).set(0);
                // Back off exponentially, capped at one hour.
                double delay = Math.min(3600000.0d, Math.pow(queue.base, queue.step()) * (60000.0d / queue.ratePerMinute));
                Locale locale = Locale.US;
                double d = delay / 1000.0d;
                String.format(locale, "%.2f", new Object[]{Double.valueOf(d)});
                try {
                    // For example, base 2, step 3 and a rate of 1 per minute give 2^3 × 60000 =
                    // 480000 ms, which is 8 minutes. The thread running this task is blocked for
                    // that time, and an interrupt just ends the wait.
                    Thread.sleep((long) delay);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
            default:
                DeviceChecker checker = (DeviceChecker) this.owner;
                String command = (String) this.input;
                ExecutorService executor = (ExecutorService) this.callback;
                // The command runs only when the permission check returns 0. Otherwise the branch
                // goes straight to posting the main-thread task and shutting down the executor.
                if (ShizukuManager.checkSelfPermission() == 0) {
                    ((ArrayList) checker.outputLines).size();
                    ArrayList lines = (ArrayList) checker.outputLines;
                    // Each run starts a new session in the previous session's directory, or in "/"
                    // for the first run, so directory tracking carries over between runs.
                    ShellSession previous = (ShellSession) checker.session;
                    ShellSession session = new ShellSession(8, false);
                    session.workingDir = previous != null ? previous.workingDir : "/";
                    // The session writes into the checker's existing list, so output from
                    // successive commands accumulates instead of replacing earlier lines.
                    session.lines = lines;
                    checker.session = session;
                    try {
                        // The whole command is one argument to sh -c, so pipes and other shell
                        // syntax work, and it runs in the tracked directory.
                        session.process = ShizukuManager.newProcess((String) session.workingDir, new String[]{"sh", "-c", command});
                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(((RemoteProcess) session.process).getInputStream()));
                             BufferedReader errorReader = new BufferedReader(new InputStreamReader(((RemoteProcess) session.process).getErrorStream()))) {
                            String line;
                            // Standard error is drained on its own thread while standard output is
                            // read, so neither pipe can fill and block the command. All output
                            // lines still come before all error lines.
                            ArrayList<String> errors = new ArrayList<>();
                            Thread errorDrain = new Thread(() -> {
                                try {
                                    String errorLine;
                                    while ((errorLine = errorReader.readLine()) != null) {
                                        // The red font wrapper marks error lines, and its closing
                                        // tag is how the cd check below detects a failure.
                                        errors.add("<font color=#FF0000>" + errorLine + "</font>");
                                    }
                                } catch (IOException ignored) {
                                }
                            });
                            errorDrain.start();
                            while ((line = reader.readLine()) != null) {
                                lines.add(line);
                            }
                            errorDrain.join();
                            lines.addAll(errors);
                        }
                        // Track the working directory after a cd that printed no error.
                        if (command.startsWith("cd ") && !lines.isEmpty()
                                && !((String) lines.get(lines.size() - 1)).endsWith("</font>")) {
                            // Takes the last whitespace-separated token as the target; relative
                            // targets are appended to the current directory, which always ends
                            // with a slash. For example, "/sdcard/" with "cd Download" becomes
                            // "/sdcard/Download/", and "cd .." gives "/sdcard/../" unchanged. The
                            // last-line check reads the shared list, so the line may be from an
                            // earlier command when this one printed nothing.
                            String[] parts = command.split("\\s+");
                            String target = parts[parts.length - 1];
                            String dir;
                            if (target.equals("/")) {
                                dir = "/";
                            } else if (target.startsWith("/")) {
                                dir = target;
                            } else {
                                dir = (String) session.workingDir + target;
                            }
                            session.workingDir = !dir.endsWith("/") ? dir + "/" : dir;
                        }
                        try {
                            TimeUnit unit = TimeUnit.SECONDS;
                            s_2.w((RemoteProcess) session.process);
                        } catch (IllegalArgumentException ignored) {
                        }
                    } catch (Exception e) {
                        // A failed start or read shows as an error line.
                        lines.add("<font color=#FF0000>" + e + "</font>");
                    } finally {
                        // Runs even when starting or reading failed; a null process means the
                        // start itself threw.
                        RemoteProcess process = (RemoteProcess) session.process;
                        if (process != null) {
                            try {
                                s_2.C(process);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    try {
                        TimeUnit.MILLISECONDS.sleep(250L);
                    } catch (InterruptedException ignored) {
                    }
                }
                // Posted on the main looper both after a command and when permission was missing,
                // so UI updates happen on the main thread in either case.
                new Handler(Looper.getMainLooper()).post(new PostedTask(checker, 18));
                // The executor is shut down after this single command, so the caller needs a new
                // one for the next run.
                if (!executor.isShutdown()) {
                    executor.shutdown();
                }
                return;
        }
    }
}
