package binder;

import android.os.IInterface;

/**
 * The Shizuku service as this app talks to it.
 */
public interface ShizukuService extends IInterface {
}
