package app.task;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;

import com.applovin.impl.v2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import notification.NotificationDelegates;

/**
 * One Runnable covers several deferred actions. Kind picks the action and how first and second are
 * cast, so a mismatched pair throws ClassCastException in run().
 */
public final class DeferredTask implements Runnable {
    // Selects which deferred action run() performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public DeferredTask(FpsUnlockerFragment first, FpsUnlockerResultConsumer second, boolean flag) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * The two general constructors differ only in argument order, and both store first, second and
     * flag as given.
     */
    public DeferredTask(Object obj, boolean enable, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.flag = enable;
        this.second = obj2;
    }

    public DeferredTask(boolean enable, Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.flag = enable;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FpsUnlockerFragment fragment = (FpsUnlockerFragment) this.first;
                FpsUnlockerResultConsumer fpsUnlockerResultConsumer = (FpsUnlockerResultConsumer) this.second;
                // The result is delivered only while the fragment is still attached; otherwise it
                // is dropped.
                if (fragment.isAdded()) {
                    fpsUnlockerResultConsumer.accept(this.flag);
                    return;
                }
                return;
            case 1:
                com.applovin.impl.i0_2.a((com.applovin.impl.i0_2) this.first, this.flag, (Runnable) this.second);
                return;
            case 2:
                v2_2.m(this.flag, (MaxAdRevenueListener) this.first, (MaxAd) this.second);
                return;
            case 3:
                v2_2.u(this.flag, (MaxAdRequestListener) this.first, (String) this.second);
                return;
            default:
                Context context = (Context) this.first;
                boolean enable = this.flag;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                try {
                    // Preferences and the notification delegate are changed only when the calling
                    // uid is this app's own uid.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        context.getPackageName();
                    } else {
                        Context applicationContext = context.getApplicationContext();
                        // This falls back to the given context when no application context is
                        // available.
                        if (applicationContext == null) {
                            applicationContext = context;
                        }
                        SharedPreferences.Editor edit = applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).edit();
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                        if (!enable) {
                            // Disabling clears the delegate only when it is currently the Google
                            // Play services package, leaving any other delegate in place.
                            if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                                NotificationDelegates.clearDelegate(notificationManager);
                            }
                        } else {
                            NotificationDelegates.enableDelegate(notificationManager);
                        }
                    }
                } finally {
                    // This runs on every path, including when the block throws, so anyone waiting
                    // on the task is always released. trySetResult does not throw if the task is
                    // already complete.
                    taskCompletionSource.trySetResult(null);
                }
        }
    }
}
