// Stand-in for Shizuku, a host program (the privileged shell service): a binder that answers what
// the app's ShizukuManager sends (attach, permission request and check, new process) and runs the
// commands with /bin/sh on this machine. The Android-only commands those lines call (am, pm, wm,
// cmd, monkey) are the scripts in stubs/shizuku/bin, which act on the shared-storage folder. It can
// be running with or without the permission granted, or not running at all.
package shizuku;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.File;
import java.io.IOException;

import moe.shizuku.api.BinderContainer;
import moe.shizuku.server.IRemoteProcess;
import moe.shizuku.server.IShizukuApplication;

public final class ShizukuStandIn extends Binder {
    private static final String DESCRIPTOR = "moe.shizuku.server.IShizukuService";
    /** The folder of the stand-in commands, put first on the shell's PATH. */
    public static final String BIN = new File("stubs/shizuku/bin").getAbsolutePath();

    public volatile boolean running = true;
    public volatile boolean granted;
    /** Whether a permission request is answered "allowed", as a user tapping Allow would. */
    public volatile boolean allowOnRequest = true;
    public IShizukuApplication application;

    /** Starts the service and hands its binder to the app, as Shizuku does through the app's provider. */
    public static ShizukuStandIn start(Context context, boolean granted) {
        ShizukuStandIn service = new ShizukuStandIn();
        service.granted = granted;
        Bundle extras = new Bundle();
        extras.putParcelable("moe.shizuku.privileged.api.intent.extra.BINDER", new BinderContainer(service));
        context.getContentResolver().call(Uri.parse("content://" + context.getPackageName() + ".shizuku"), "sendBinder", null, extras);
        return service;
    }

    @Override
    public boolean pingBinder() {
        return running;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (!running) {
            throw new RemoteException("Shizuku is not running");
        }
        switch (code) {
            case 8: {
                data.enforceInterface(DESCRIPTOR);
                String[] command = data.createStringArray();
                data.createStringArray();
                String dir = data.readString();
                reply.writeNoException();
                reply.writeStrongBinder(new ShellProcess(command, dir).asBinder());
                return true;
            }
            case 14: {
                data.enforceInterface(DESCRIPTOR);
                application = IShizukuApplication.Stub.asInterface(data.readStrongBinder());
                data.readString();
                reply.writeNoException();
                return true;
            }
            case 15: {
                data.enforceInterface(DESCRIPTOR);
                int requestCode = data.readInt();
                reply.writeNoException();
                granted = granted || allowOnRequest;
                Bundle result = new Bundle();
                result.putBoolean("shizuku:request-permission-reply-allowed", granted);
                if (application != null) {
                    application.dispatchRequestPermissionResult(requestCode, result);
                }
                return true;
            }
            case 16:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeInt(granted ? 1 : 0);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * A command run with /bin/sh when its output or exit is first asked for, so that what was
     * written to its input before is there; its output goes through files.
     */
    static final class ShellProcess extends IRemoteProcess.Stub {
        private final ProcessBuilder builder;
        private final File input;
        private final File output;
        private final File errors;
        private Process process;

        ShellProcess(String[] command, String dir) {
            try {
                input = File.createTempFile("shizuku-in", null);
                output = File.createTempFile("shizuku-out", null);
                errors = File.createTempFile("shizuku-err", null);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            builder = new ProcessBuilder(command).redirectInput(input).redirectOutput(output).redirectError(errors);
            builder.environment().put("PATH", BIN + ":" + builder.environment().get("PATH"));
            if (dir != null) {
                builder.directory(new File(dir));
            }
        }

        private synchronized Process started() {
            if (process == null) {
                try {
                    process = builder.start();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return process;
        }

        private int finished() {
            try {
                return started().waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return -1;
            }
        }

        private static ParcelFileDescriptor open(File file, int mode) {
            try {
                return ParcelFileDescriptor.open(file, mode);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public ParcelFileDescriptor getOutputStream() {
            return open(input, ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_TRUNCATE);
        }

        @Override
        public ParcelFileDescriptor getInputStream() {
            finished();
            return open(output, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public ParcelFileDescriptor getErrorStream() {
            finished();
            return open(errors, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public int waitFor() {
            return finished();
        }

        @Override
        public int exitValue() {
            return started().exitValue();
        }

        @Override
        public void destroy() {
            started().destroy();
        }

        @Override
        public boolean alive() {
            return started().isAlive();
        }

        @Override
        public boolean waitForTimeout(long timeout, String unit) {
            try {
                return started().waitFor(timeout, java.util.concurrent.TimeUnit.valueOf(unit));
            } catch (InterruptedException e) {
                return false;
            }
        }
    }
}
