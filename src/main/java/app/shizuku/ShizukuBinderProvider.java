/*
 * A ContentProvider used only as a call endpoint. The Shizuku service calls it with method
 * "sendBinder" and a BinderContainer extra, and the binder is handed to ShizukuManager along with
 * this app's APK path. The data methods are empty stubs.
 */
package app.shizuku;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import moe.shizuku.api.BinderContainer;

/**
 * Where the Shizuku service hands over its binder ("sendBinder"), which goes to ShizukuManager.
 */
public final class ShizukuBinderProvider extends ContentProvider {
    public static final String EXTRA_BINDER = "moe.shizuku.privileged.api.intent.extra.BINDER";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("sendBinder".equals(method) && extras != null) {
            // Without the library's class loader, the BinderContainer parcelable could not be
            // unmarshalled from the bundle.
            extras.setClassLoader(BinderContainer.class.getClassLoader());
            BinderContainer container = extras.getParcelable(EXTRA_BINDER);
            if (container != null && container.binder != null) {
                // A missing container or null binder is ignored silently, and the caller still
                // gets a bundle back.
                ShizukuManager.setBinder(container.binder, getContext().getApplicationInfo().sourceDir);
            }
        }
        // An empty bundle is returned for every method, handled or not.
        return new Bundle();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
