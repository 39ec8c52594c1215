/*
 * OkHttp callback for an extra feature's download. The body is streamed into the app's external
 * files directory under the feature's key, then TaskRunnable kind 4 is posted to the main thread
 * with the fragment's Saved/Paks folder and game package. Failures post FpsUnlockerStepRunnable
 * with 0 for a failed call or write, and 1 for a refused or bodiless response.
 */
package app.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Downloads an extra feature's file into the app's files, then has it moved into the game's
 * Saved/Paks folder (TaskRunnable kind 4). Failures turn the switch off.
 */
public final class FpsRequestCallback implements Callback {
    public final Object target;
    public final ExtraFeature feature;
    public final SwitchCompat switchView;
    public final Context context;

    public FpsRequestCallback(FpsUnlockerFragment target, ExtraFeature feature, SwitchCompat switchView) {
        this.target = target;
        this.feature = feature;
        this.switchView = switchView;
        // Taken once on the constructing thread, because requireContext would throw if the
        // fragment were detached by the time the response arrives.
        this.context = target.requireContext().getApplicationContext();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        new Handler(Looper.getMainLooper()).post(new FpsUnlockerStepRunnable(this, switchView, 0));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!response.isSuccessful() || response.body() == null) {
            // Closed here because the try-with-resources below is skipped on this path.
            response.close();
            main.post(new FpsUnlockerStepRunnable(this, switchView, 1));
            return;
        }
        // An existing file with the same name is overwritten by the FileOutputStream.
        File file = new File(context.getExternalFilesDir(null), feature.key);
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            main.post(new FpsUnlockerStepRunnable(this, switchView, 0));
            return;
        }
        FpsUnlockerFragment fragment = (FpsUnlockerFragment) target;
        // The fragment's savedPaksDir and packageName are read on the OkHttp thread and travel
        // with the task; no isAdded check is made here.
        main.post(new app.engagement.TaskRunnable(new DownloadResultTarget(fragment), context, feature.key,
                fragment.savedPaksDir, fragment.packageName, switchView, 4));
    }
}
