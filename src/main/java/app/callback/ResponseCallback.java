/*
 * Finishes a pack's second download. Once the first download's callback (DownloadCallback) has
 * started this request, the body is streamed into file. If the screen is still attached, the
 * version is then saved and installNoRecoil receives the first output file together with this one.
 * Each failure is posted to the main thread as a SwitchErrorRunnable whose last argument gives the
 * cause: 0 when the call failed, 1 for a refused or bodiless response, 2 for a write error.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.task.DownloadCallback;
import app.task.SwitchErrorRunnable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Downloads a no-recoil pack's second file after its first (DownloadCallback), then installs both.
 */
public final class ResponseCallback implements Callback {
    public final DownloadCallback target;
    public final boolean retried;
    public final File file;
    public final int kind;

    public ResponseCallback(DownloadCallback target, boolean retried, File file, int kind) {
        this.target = target;
        this.retried = retried;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        new Handler(Looper.getMainLooper()).post(new SwitchErrorRunnable(this, target.switchView, 0));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The response is closed here because the try-with-resources below, which would close its
        // body stream, is never reached on this path.
        if (!response.isSuccessful() || response.body() == null) {
            response.close();
            new Handler(Looper.getMainLooper()).post(new SwitchErrorRunnable(this, target.switchView, 1));
            return;
        }
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            new Handler(Looper.getMainLooper()).post(new SwitchErrorRunnable(this, target.switchView, 2));
            return;
        }
        // Reached only after the whole body is on disk. A detached screen skips both steps and
        // leaves the downloaded file in place.
        FpsUnlockerFragment fragment = target.fragment;
        if (fragment.isAdded()) {
            FpsUnlockerFragment.saveNoRecoilVersion(fragment, target.source);
            FpsUnlockerFragment.installNoRecoil(fragment, target.source, target.outputFile, file, target.switchView);
        }
    }
}
