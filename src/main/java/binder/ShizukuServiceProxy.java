package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import moe.shizuku.server.IRemoteProcess;

/**
 * Calls the Shizuku service through its remote binder.
 */
public final class ShizukuServiceProxy implements ShizukuService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Starts cmdarray in the service's shell, in dir when it is given (transaction 8). */
    public IRemoteProcess newProcess(String dir, String[] cmdarray) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            // The field order must match transaction 8: the command array, then the environment
            // (written as null), then the working directory.
            data.writeStringArray(cmdarray);
            data.writeStringArray(null);
            data.writeString(dir);
            remote.transact(8, data, reply, 0);
            // readException rethrows an error raised by the service before the binder is read.
            reply.readException();
            return IRemoteProcess.Stub.asInterface(reply.readStrongBinder());
        } finally {
            // Both parcels are recycled on every path, including a RemoteException.
            reply.recycle();
            data.recycle();
        }
    }
}
