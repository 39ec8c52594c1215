/*
 * Routes log entries and event bundles to whichever sinks ReportState currently holds, and
 * replaces those sinks once a deferred connector becomes available. Until then, add passes each
 * entry to the pending sink and also buffers it in pendingReports. handle registers a
 * ResponseCallback under "clx", or under "crash" if that returns null. If either registration
 * succeeds, it installs a LottieHelper sink and a Scheduler logger. Both the sink swap and every
 * add hold the ReportState lock. log reads the volatile fallback without locking.
 */
package app.crash;

import callbacks.ResponseCallback;

import android.os.Bundle;

import app.shell.LottieHelper;
import app.shell.ShellFileHandler;

import core.LogEntry;

import deferred.DeferredHandler;
import deferred.ValueProvider;

import entries.EntrySink;
import entries.PendingEntrySink;

import events.EventLogger;

import holder.Connector;
import holder.ConnectorImpl;
import holder.Sentinel;

import scheduling.Scheduler;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class ReportDispatcher implements EntrySink, EventLogger, DeferredHandler {
    public final ReportState state;

    public ReportDispatcher(ReportState reportState) {
        this.state = reportState;
    }

    @Override
    public void handle(ValueProvider provider) {
        ReportState reportState = this.state;
        Connector connector = (Connector) provider.get();
        ShellFileHandler shellFileHandler = new ShellFileHandler(connector, 7);
        ResponseCallback responseCallback = new ResponseCallback(7, false);
        ConnectorImpl connectorImpl = (ConnectorImpl) connector;
        // Only a null sentinel from "clx" leads to the "crash" attempt; the same callback is used
        // for both.
        Sentinel sentinel = connectorImpl.register("clx", responseCallback);
        if (sentinel == null) {
            sentinel = connectorImpl.register("crash", responseCallback);
        }
        // If neither name yields a sentinel, the state keeps its pending sink and default logger,
        // so entries keep being buffered.
        if (sentinel != null) {
            LottieHelper lottieHelper = new LottieHelper(5);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = new Scheduler(shellFileHandler);
            // The buffer is read and the sinks are swapped under the same lock that add uses, so
            // no entry can be appended partway through the switch.
            synchronized (reportState) {
                Iterator it = reportState.pendingReports.iterator();
                while (it.hasNext()) {
                    lottieHelper.entry = (LogEntry) it.next();
                }
                // The callback is wired to the new sink and logger before they become the state's
                // active ones.
                responseCallback.entrySink = lottieHelper;
                responseCallback.eventLogger = scheduler;
                reportState.active = lottieHelper;
                reportState.fallback = scheduler;
            }
        }
    }

    @Override
    public void add(LogEntry entry) {
        ReportState reportState = this.state;
        synchronized (reportState) {
            // Entries are queued while the pending sink is still in place
            if (reportState.active instanceof PendingEntrySink) {
                reportState.pendingReports.add(entry);
            }
            // The entry reaches the current sink in both cases, so while the pending sink is
            // active each entry is both buffered and handed to it.
            reportState.active.add(entry);
        }
    }

    @Override
    public void log(Bundle bundle) {
        // No lock here: fallback is volatile, so once handle writes the Scheduler, later calls see
        // it.
        this.state.fallback.log(bundle);
    }
}
