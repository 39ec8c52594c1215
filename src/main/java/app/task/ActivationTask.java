/*
 * Runs off the main thread. store.loadSlots builds the CoreFeatureStore write for the preset and
 * gyro mode, and the result is handed to the main thread as TaskRunnable action 2. An
 * HttpException instead clears the fragment's calcRunning flag on the main thread and toasts the
 * exception's errCode.
 */
package app.task;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.galmezo.dradefen.fragment.SensitivityFragment;
import com.galmezo.dradefen.util.CoreFeatureStore;
import com.galmezo.dradefen.util.HttpException;
import com.galmezo.dradefen.util.SettingsSaveStore;

import app.device.Config;
import databinding.SensitivityBinding;

/**
 * Runs on a worker thread: prepares the preset's write to the game's saves, then asks the user on
 * the main thread (TaskRunnable action 2). A refused save ends with its message.
 */
public final class ActivationTask implements Runnable {
    public final SensitivityFragment fragment;
    public final SettingsSaveStore store;
    public final Config preset;
    public final int gyroMode;
    public final FragmentActivity activity;
    public final SensitivityBinding binding;
    public final int gameId;

    public ActivationTask(SensitivityFragment fragment, SettingsSaveStore store, Config preset, int gyroMode,
            FragmentActivity activity, SensitivityBinding binding, int gameId) {
        this.fragment = fragment;
        this.store = store;
        this.preset = preset;
        this.gyroMode = gyroMode;
        this.activity = activity;
        this.binding = binding;
        this.gameId = gameId;
    }

    @Override
    public void run() {
        try {
            CoreFeatureStore write = store.loadSlots(preset, gyroMode);
            activity.runOnUiThread(new TaskRunnable(fragment, gameId, binding, activity, write, 2));
        } catch (HttpException e) {
            activity.runOnUiThread(() -> {
                // Cleared before the checks below, so the flag is reset even if the screen was
                // rebuilt or is closing.
                fragment.calcRunning = false;
                // The toast shows only while the same view binding is current and the activity is
                // alive; a rebuilt screen has a different binding object.
                if (fragment.binding == binding && !activity.isFinishing() && !activity.isDestroyed()) {
                    Toast.makeText(activity, e.errCode, Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
