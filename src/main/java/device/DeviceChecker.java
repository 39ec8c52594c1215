package device;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.io.InputStream;

import app.dradefen.tasks.ShellException;
import app.shizuku.RemoteProcess;
import app.shizuku.ShizukuManager;

/**
 * Runs shell commands through Shizuku for a screen. runCommand starts a command and returns;
 * isRunning tells whether the last one still runs.
 */
public final class DeviceChecker {
    public final Activity activity;
    /**
     * This is volatile because runCommand sets it on one thread while isRunning is polled from
     * others.
     */
    public volatile RemoteProcess process;

    public DeviceChecker(Activity activity) {
        this.activity = activity;
    }

    /** Whether the Shizuku shell can be used: its binder is alive and this app is granted. */
    public static boolean isShizukuAvailable() {
        // A failed transaction or a dead binder answers false without asking for the permission.
        if (ShizukuManager.transactionFailed || !ShizukuManager.isBinderAlive()) {
            return false;
        }
        try {
            return ShizukuManager.checkPermission() == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            // A failure while querying the permission counts as unavailable.
            return false;
        }
    }

    /** Starts `sh -c command`; its output is read and dropped until it exits. */
    public void runCommand(String command) throws ShellException {
        if (!isShizukuAvailable()) {
            throw new ShellException("Shizuku is not available");
        }
        RemoteProcess started;
        try {
            started = ShizukuManager.newRemoteProcess(null, new String[]{"sh", "-c", command});
        } catch (RuntimeException e) {
            throw new ShellException("Cannot start the command", e);
        }
        // The process is stored only after a successful start, so a failed start leaves the
        // previous one in place.
        process = started;
        // Draining on a separate thread lets runCommand return at once.
        new Thread(() -> {
            try (InputStream output = started.getInputStream()) {
                byte[] buffer = new byte[8192];
                while (output.read(buffer) != -1) {
                    // drained so the command never blocks on a full pipe
                }
                started.waitFor();
            } catch (Exception ignored) {
                // A broken command ends like a finished one: isRunning turns false.
            }
        }).start();
    }

    public boolean isRunning() {
        // The field is read once so the null check and isAlive see the same process.
        RemoteProcess current = process;
        return current != null && current.isAlive();
    }

    /** Removes a file or folder and waits until it is gone. */
    public void deletePath(String path) throws ShellException {
        runCommand("rm -rf \"" + path + "\"");
        // This waits on the process just started; the drain thread keeps its output flowing so it
        // can exit.
        if (process.waitFor() != 0) {
            throw new ShellException("Cannot remove " + path);
        }
    }
}
