/*
 * Drops a RemoteProcess from the shared processes list and clears its handle once that process's
 * binder dies.
 */
package app.shizuku;

import android.os.IBinder;

public final class ProcessDeathWatcher implements IBinder.DeathRecipient {
    public final RemoteProcess process;

    public ProcessDeathWatcher(RemoteProcess process) {
        this.process = process;
    }

    @Override // android.os.IBinder.DeathRecipient
    public void binderDied() {
        RemoteProcess process = this.process;
        process.application = null;
        RemoteProcess.processes.remove(process);
    }
}
