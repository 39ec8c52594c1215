package app.engagement;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.binding.HolderListener;
import app.diskcache.DiskCache;
import app.diskcache.DiskCacheEntry;
import app.eventapi.EventSubscriber;
import app.eventbus.EventDispatcher;
import app.holder.DialogEntry;
import app.holder.HolderCallback;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;

/**
 * Holder whose fields change meaning with the constructor used. Each method casts them to the
 * types of one use, so call only methods that fit that use.
 */
public final class DismissibleDialogHolder {
    public final Object source;
    public Object dialog;
    public Object container;
    public boolean dismissed;

    public DismissibleDialogHolder(DiskCache editor, DiskCacheEntry entry) {
        this.source = editor;
        this.dialog = entry;
        // For a new, unreadable entry, one written flag is kept for each value.
        this.container = entry.readable ? null : new boolean[editor.valueCount];
    }

    public DismissibleDialogHolder(FirebaseMessaging messaging, EventSubscriber store) {
        source = messaging;
        dialog = store;
    }


    public DismissibleDialogHolder(Runnable onDismiss) {
        this.source = onDismiss;
    }

    public DismissibleDialogHolder(HolderListener listener, DialogEntry dialog) {
        HolderCallback onClose = new HolderCallback(this);
        this.source = onClose;
        this.container = listener;
        this.dialog = dialog;
    }

    /**
     * Idempotent: later calls return at once. dialog must be a Dialog and container a FrameLayout,
     * or null. source must be a Runnable, and it runs last. The container is detached and its
     * parent hidden.
     */
    public void dismiss() {
        if (dismissed) return;
        dismissed = true;
        Dialog d = (Dialog) dialog;
        if (d != null) d.dismiss();
        FrameLayout cv = (FrameLayout) container;
        if (cv != null && cv.getParent() instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) cv.getParent();
            vg.removeView(cv);
            vg.setVisibility(View.GONE);
        }
        ((Runnable) source).run();
    }

    public void commit() throws IOException {
        DiskCache.completeEdit((DiskCache) source, this, false);
    }

    public File getFile() {
        synchronized ((DiskCache) source) {
            DiskCacheEntry entry = (DiskCacheEntry) dialog;
            // Only the entry's current editor may get the file. The directory is created so the
            // caller can write at once.
            if (entry.currentEditor != this) throw new IllegalStateException();
            if (!entry.readable) ((boolean[]) container)[0] = true;
            File f = entry.files[0]; ((DiskCache) source).directory.mkdirs();
            return f;
        }
    }

    /** Resolves the auto-init flag once; when none is stored, a handler is registered with the dispatcher. */
    public synchronized void resolveEnabled() {
        if (dismissed) return;
        container = readAutoInitFlag();
        if (container == null) {
            com.facebook.appevents.m_2 action = new com.facebook.appevents.m_2(18);
			EventDispatcher dispatcher = (EventDispatcher) dialog;
            dispatcher.register(dispatcher.defaultExecutor, action);
        }
        dismissed = true;
    }

    /** Returns the resolved auto-init flag, or the app's data-collection default when none is set. */
    public synchronized boolean isEnabled() {
        resolveEnabled();
        Boolean pf = (Boolean) container;
        if (pf != null) return pf;
        return ((FirebaseMessaging) source).firebaseApp.isDataCollectionDefaultEnabled();
    }

    /**
     * Lookup order: the stored "auto_init" preference, then the manifest meta-data flag, else
     * null. A missing package also gives null.
     */
    public Boolean readAutoInitFlag() {
        FirebaseMessaging m = (FirebaseMessaging) source; m.firebaseApp.checkNotDeleted();
        Context c = m.firebaseApp.applicationContext;
        SharedPreferences sp = c.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sp.contains("auto_init")) return sp.getBoolean("auto_init", false);
        try {
            PackageManager pm = c.getPackageManager();
            if (pm != null) {
                ApplicationInfo ai = pm.getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
                if (ai != null && ai.metaData != null && ai.metaData.containsKey("firebase_messaging_auto_init_enabled"))
                    return ai.metaData.getBoolean("firebase_messaging_auto_init_enabled");
            }
        } catch (PackageManager.NameNotFoundException ignored) {}
        return null;
    }
}
