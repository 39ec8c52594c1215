/*
 * Adapts a Shizuku IRemoteProcess binder to java.lang.Process, so callers can write to, read from
 * and wait on a command run by the service. Each stream wraps a ParcelFileDescriptor from the
 * binder in an auto-closing stream, so closing the Java stream closes the descriptor. A
 * RemoteException becomes an unchecked IllegalStateException in every method except isAlive, which
 * reports false.
 */
package app.shizuku;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import moe.shizuku.server.IRemoteProcess;

/**
 * A process that runs in the Shizuku service, used like a local one.
 */
public final class RemoteProcess extends Process {
    /** Processes still alive, so their binders stay referenced. */
    public static final Set<RemoteProcess> processes = Collections.synchronizedSet(new HashSet<>());

    /**
     * Must be set before any other method is called, since every override calls through it.
     */
    public IRemoteProcess application;

    @Override
    public OutputStream getOutputStream() {
        try {
            return new ParcelFileDescriptor.AutoCloseOutputStream(application.getOutputStream());
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public InputStream getInputStream() {
        try {
            return new ParcelFileDescriptor.AutoCloseInputStream(application.getInputStream());
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public InputStream getErrorStream() {
        try {
            return new ParcelFileDescriptor.AutoCloseInputStream(application.getErrorStream());
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int waitFor() {
        try {
            return application.waitFor();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int exitValue() {
        try {
            return application.exitValue();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean isAlive() {
        // A failing binder is treated as a finished process rather than an error.
        try {
            return application.alive();
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public void destroy() {
        try {
            application.destroy();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            // Runs even when the remote destroy throws, so a destroyed process is always removed
            // from the set.
            processes.remove(this);
        }
    }
}
