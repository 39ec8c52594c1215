/*
 * Keeps the process-wide connection to a Shizuku service in static fields. setBinder installs or
 * clears the binder, wraps it as a ShizukuService, registers serviceStub with it, links
 * deathRecipient, and then runs the received or dead listener list on the main looper.
 * checkPermission and newRemoteProcess need a binder already supplied through setBinder and throw
 * IllegalStateException without one.
 */
package app.shizuku;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import binder.ShizukuService;
import binder.ShizukuServiceProxy;
import moe.shizuku.server.IRemoteProcess;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.activity.ShizukuOnboardingActivity;


import app.ui.listener.OnboardingHost;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ShizukuManager {
    public static IBinder binder;
    /**
     * Runnables run by runAll after the binder is cleared; any non-Runnable element fails the cast
     * there.
     */
    public static final CopyOnWriteArrayList binderDeadListeners;
    public static final CopyOnWriteArrayList binderReceivedListeners;
    public static final BinderDeathRecipient deathRecipient;
    public static final Handler mainHandler;
    public static final CopyOnWriteArrayList<OnboardingHost> onboardingListeners;
    public static ShizukuService service;
    public static final ShizukuAppStub serviceStub;
    public static boolean binderReady = false;
    /**
     * Caches only a positive answer; once true, checkPermission returns 0 without asking the
     * service.
     */
    public static boolean permissionGranted = false;
    public static boolean transactionFailed = false;

    static {
        // attachInterface makes queryLocalInterface on this stub return the stub itself for that
        // descriptor, so in-process callers skip the proxy.
        ShizukuAppStub shizukuAppStub = new ShizukuAppStub();
        shizukuAppStub.attachInterface(shizukuAppStub, "moe.shizuku.server.IShizukuApplication");
        serviceStub = shizukuAppStub;
        deathRecipient = new BinderDeathRecipient();
        binderReceivedListeners = new CopyOnWriteArrayList<>();
        binderDeadListeners = new CopyOnWriteArrayList<>();
        onboardingListeners = new CopyOnWriteArrayList<>();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Acts only for requestCode 1 with result 0; any other pair changes nothing. Each registered
     * host's activity is checked on its own.
     */
    public static void notifyOnboardingConnected(int requestCode, int result) {
        Iterator<OnboardingHost> it = onboardingListeners.iterator();
        while (it.hasNext()) {
            OnboardingHost host = it.next();
            ShizukuOnboardingActivity activity = host.activity;
            if (requestCode == 1 && result == 0) {
                ViewPager2 viewPager = activity.viewPager;
                // Report the connection once, only while the Shizuku page is shown
                if (viewPager != null && viewPager.getCurrentItem() == 4 && !activity.shizukuConnected) {
                    activity.shizukuConnected = true;
                    activity.showStepMessage(4, activity.getString(R.string.onboarding_shizuku_connected));
                }
            }
        }
    }

    /**
     * The new process handle is wrapped in a RemoteProcess and kept in the shared processes list
     * until its binder dies; a RemoteException from creation is rethrown as RuntimeException.
     */
    public static RemoteProcess newRemoteProcess(String cmd, String[] cmdarray) {
        try {
            Object remoteProcesses = RemoteProcess.processes;
            ShizukuService shizukuService = service;
            if (shizukuService == null) {
                throw new IllegalStateException("binder haven't been received");
            }
            IRemoteProcess execute = ((ShizukuServiceProxy) shizukuService).newProcess(cmd, cmdarray);
            RemoteProcess process = new RemoteProcess();
            process.application = execute;
            try {
                // ProcessDeathWatcher clears the handle and drops the process from that list on
                // death.
                execute.asBinder().linkToDeath(new ProcessDeathWatcher(process), 0);
            } catch (RemoteException e) {
                // the process has already died
            }
            RemoteProcess.processes.add(process);
            return process;
        } catch (RemoteException e2) {
            throw new RuntimeException(e2);
        }
    }

    /**
     * Passing the binder already held does nothing, so the same binder is never registered twice
     * in a row. A null binder clears binder and service and runs binderDeadListeners, the path
     * BinderDeathRecipient takes.
     */
    public static void setBinder(IBinder newBinder, String apkPath) {
        if (binder != newBinder) {
            Handler handler = mainHandler;
            if (newBinder == null) {
                binder = null;
                service = null;
                // Listeners always run on the main thread: a call from another thread posts the
                // run and returns.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(() -> runAll(binderDeadListeners));
                    return;
                }
                runAll(binderDeadListeners);
                return;
            }
            // Unlinking the old binder first stops its later death from clearing the newly
            // installed one.
            BinderDeathRecipient binderDeathRecipient = deathRecipient;
            IBinder iBinder = binder;
            if (iBinder != null) {
                iBinder.unlinkToDeath(binderDeathRecipient, 0);
            }
            binder = newBinder;
            // An in-process service is used directly; a remote one is wrapped in a proxy that
            // transacts on newBinder.
            IInterface localInterface = newBinder.queryLocalInterface("moe.shizuku.server.IShizukuService");
            ShizukuService newService;
            if (localInterface instanceof ShizukuService) {
                newService = (ShizukuService) localInterface;
            } else {
                ShizukuServiceProxy proxy = new ShizukuServiceProxy();
                newService = proxy;
                proxy.remote = newBinder;
            }
            service = newService;
            try {
                // A failed link is ignored; the binder stays installed, but its death will not run
                // the dead listeners.
                binder.linkToDeath(binderDeathRecipient, 0);
            } catch (Throwable th) {
            }
            try {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // register this application's binder with the service
                    data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
                    data.writeStrongBinder(serviceStub);
                    data.writeString(apkPath);
                    // A false return from transact sets transactionFailed; readException then
                    // rethrows any exception written into the reply, and every failure here is
                    // caught below.
                    transactionFailed = !binder.transact(14, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            } catch (Throwable th2) {
                Log.getStackTraceString(th2);
            }
            // Registration failures do not stop binderReceivedListeners from running.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runAll(binderReceivedListeners);
                return;
            }
            handler.post(() -> runAll(binderReceivedListeners));
        }
    }

    /** Runs each listener of the list, in order. */
    public static void runAll(CopyOnWriteArrayList listeners) {
        // A CopyOnWriteArrayList iterates a snapshot, so listeners added or removed during a run
        // take effect only on the next call.
        for (Object listener : listeners) {
            ((Runnable) listener).run();
        }
    }

    public static boolean isBinderAlive() {
        IBinder iBinder = binder;
        // pingBinder fails once the hosting process is gone, even before its death notification
        // has cleared the field.
        return iBinder != null && iBinder.pingBinder();
    }

    /**
     * Returns 0 when granted and -1 otherwise; a denial is not cached, so each later call asks
     * again. RemoteException is rethrown as RuntimeException.
     */
    public static int checkPermission() {
        if (permissionGranted) {
            return 0;
        }
        try {
            ShizukuService shizukuService = service;
            if (shizukuService == null) {
                throw new IllegalStateException("binder haven't been received");
            }
            ShizukuServiceProxy proxy = (ShizukuServiceProxy) shizukuService;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            int granted;
            try {
                // ask the service whether permission has been granted
                data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
                proxy.remote.transact(16, data, reply, 0);
                reply.readException();
                granted = reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
            // Any nonzero reply counts as granted: 1 gives 0, while 0 gives -1.
            boolean isGranted = granted != 0;
            permissionGranted = isGranted;
            if (isGranted) {
                return 0;
            }
            return -1;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
}
