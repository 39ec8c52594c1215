/*
 * Shared crash-report state: the current entry sink, a buffer of entries received before a real
 * sink exists, and the logger for event bundles. It starts with a pending sink and a default
 * handler, and hands itself to a ReportDispatcher that replaces them later.
 */
package app.crash;

import defaults.DefaultHandler;

import entries.EntrySink;
import entries.PendingEntrySink;

import events.EventLogger;

import loading.DeferredValue;

import java.util.ArrayList;

public final class ReportState {
    public volatile EntrySink active;
    public final ArrayList pendingReports;
    public volatile EventLogger fallback;

    public ReportState(DeferredValue deferredValue) {
        PendingEntrySink pendingSink = new PendingEntrySink();
        DefaultHandler defaultHandler = new DefaultHandler(19);
        this.active = pendingSink;
        this.pendingReports = new ArrayList();
        this.fallback = defaultHandler;
        // Registered after every field is assigned, so the dispatcher never reads an unset sink,
        // buffer or logger.
        deferredValue.whenAvailable(new ReportDispatcher(this));
    }
}
