/*
 * Clears the shared Shizuku binder when the service's binder dies.
 */
package app.shizuku;

import android.os.IBinder;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    @Override
    public final void binderDied() {
        ShizukuManager.setBinder(null, null);
    }
}
