package app.task;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import app.callback.ResponseCallback;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class DownloadCallback implements Callback {
    public final FpsUnlockerFragment fragment;
    public final SwitchCompat switchView;
    public final File outputFile;
    public final long[] downloaded;
    public final long totalLength;
    public final FpsToggleController source;
    public final OkHttpClient client;
    
    public DownloadCallback(final FpsUnlockerFragment fragment, final SwitchCompat switchView, final File outputFile, final long[] downloaded, final long totalLength, final FpsToggleController source, final OkHttpClient client) {
        this.fragment = fragment;
        this.switchView = switchView;
        this.outputFile = outputFile;
        this.downloaded = downloaded;
        this.totalLength = totalLength;
        this.source = source;
        this.client = client;
    }
    
    @Override
    public final void onFailure(final Call call, final IOException ex) {
        new Handler(Looper.getMainLooper()).post(new DownloadErrorTask(this, this.switchView, 0));
    }
    
    @Override
    public final void onResponse(final Call call, final Response response) {
        File file = this.outputFile;
        final FpsToggleController source = this.source;
        final String secondUrl = source.secondFileUrl;
        if (!response.isSuccessful() || response.body() == null) {
            response.code();
            response.close();
            new Handler(Looper.getMainLooper()).post(new DownloadErrorTask(this, this.switchView, 1));
            return;
        }
        try (final InputStream byteStream = response.body().byteStream();
             final FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            final byte[] array = new byte[8192];
            int lastPercent = -1;
            while (true) {
                final int read = byteStream.read(array);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(array, 0, read);
                final long[] downloaded = this.downloaded;
                downloaded[0] += read;
                final int percent = (int)(downloaded[0] * 100L / this.totalLength);
                if (percent / 20 > lastPercent / 20) {
                    lastPercent = percent;
                }
                new Handler(Looper.getMainLooper()).post(() -> fragment.updateDownloadProgress(percent));
            }
        }
        catch (final IOException ex) {
            new Handler(Looper.getMainLooper()).post(new DownloadErrorTask(this, this.switchView, 2));
            return;
        }
        final FpsUnlockerFragment fragment = this.fragment;
        if (!fragment.isAdded()) {
            return;
        }
        if (!secondUrl.isEmpty()) {
            String url;
            if (secondUrl.startsWith("http")) {
                url = secondUrl;
            }
            else {
                url = "https://" + secondUrl;
            }
            file = fragment.noRecoilSecondFile(source);
            final Request request = new Request.Builder().url(url).build();
            this.client.newCall(request).enqueue(new ResponseCallback(this, false, file, 8));
            return;
        }
        FpsUnlockerFragment.saveNoRecoilVersion(fragment, source);
        FpsUnlockerFragment.installNoRecoil(fragment, source, file, null, this.switchView);
    }
}
