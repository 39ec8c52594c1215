/*
 * Binder that carries a DownloadService reference, so a client bound to the service can reach that
 * instance.
 */
package app.download.service;

import android.os.Binder;

import fendelio.downloader.DownloadService;

public final class DownloadBinder extends Binder {
    public final DownloadService service;

    public DownloadBinder(DownloadService service) {
        this.service = service;
    }
}
