/*
 * Android service that starts downloads on new threads and returns a new DownloadBinder for each
 * bind. startDownload stores the base URI, file name and path suffix, resets the progress fields
 * and starts a PrioritizedRunnable with the service and the joined URI. formatSize writes a
 * two-decimal size into sizeLabel.
 */
package fendelio.downloader;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import tasks.PrioritizedRunnable;

import app.download.service.DownloadBinder;

import java.text.DecimalFormat;
import java.util.HashMap;

public class DownloadService extends Service {

    public final String downloadDir =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/AcmeDownloader/";

    public long bytesDone = 0;
    public String sizeLabel;
    public String mimeType;
    public String fileName;
    public String pathSuffix;
    public Uri baseUri;
    public int attempts;
    public int status;
    public HashMap pendingTasks = new HashMap();

    public final void formatSize(double fileSize) {
        // Divides by 1024 per unit and uses the largest unit above 1. Example: 1572864 bytes is
        // 1536 kb and 1.5 mb, giving 1.50; exactly 1048576 bytes is mb 1, not above 1, so 1024.00
        // is used.
        fileSize = (fileSize / 1024d); // kb
        double mb = (fileSize / 1024d);
        double gb = (mb / 1024d);

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String formattedSize;
        String symbol = "";

        if (gb > 1) {
            symbol = "";
            formattedSize = decimalFormat.format(gb);
        } else if (mb > 1) {
            symbol = "";
            formattedSize = decimalFormat.format(mb);
        } else if (fileSize > 1) {
            symbol = "";
            formattedSize = decimalFormat.format(fileSize);
        } else {
            formattedSize = decimalFormat.format(fileSize);
        }

        sizeLabel = formattedSize + symbol;
    }

    public final void startDownload(Uri baseUri, String fileName, String pathSuffix) {
        this.fileName = fileName;
        this.pathSuffix = pathSuffix;
        this.baseUri = baseUri;

        Uri uri = Uri.parse(
                new StringBuilder(String.valueOf(baseUri.toString())).append("").append(pathSuffix).toString());

        // Reset before the thread starts, so the new download starts from zero rather than from
        // the previous values.
        sizeLabel = "0";
        bytesDone = 0;

        try {
            // If creating or starting the thread throws, the exception is caught and dropped, and
            // the fields keep the new values.
            new Thread(new PrioritizedRunnable(this, false, uri, 7)).start();
        } catch (Exception e) {
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return new DownloadBinder(this);
    }
}
