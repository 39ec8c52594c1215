/*
 * Reports only through fields on the service, not a return value: the service reads attempts,
 * mimeType and bytesDone to follow the download. The file goes to the service's external files
 * directory under its fileName.
 */
package tasks;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import fendelio.downloader.DownloadService;

/**
 * DownloadService's worker: fetches the file into the app's external files under its name,
 * counting bytes as they come. attempts ends at 2 on success and 4 on failure, with the error in
 * mimeType.
 */
public final class PrioritizedRunnable implements Runnable {
    public final DownloadService service;
    public final boolean retry;
    public final Uri uri;
    public final int kind;

    public PrioritizedRunnable(DownloadService service, boolean retry, Uri uri, int kind) {
        this.service = service;
        this.retry = retry;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public void run() {
        DownloadService s = service;
        // Reset first so a rerun on the same service does not keep a previous end state or error
        // message.
        s.attempts = 1;
        s.mimeType = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Any status outside 200 to 299, e.g. 404, throws with the message HTTP 404 and ends
            // in the catch below like a network error, leaving attempts at 4.
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            // getContentLengthLong gives -1 when the server sends no length, and that value is
            // passed on as is.
            s.formatSize(connection.getContentLengthLong());
            File target = new File(s.getExternalFilesDir(null), s.fileName);
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    s.bytesDone += n;
                }
            }
            s.attempts = 2;
        } catch (Exception e) {
            // String.valueOf turns a null message into the text null, so mimeType is never null
            // once attempts is 4.
            s.mimeType = String.valueOf(e.getMessage());
            s.attempts = 4;
        } finally {
            // Runs on success and failure alike, after the streams above have been closed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
