/*
 * Shows a non-cancelable loading dialog with a spinner, then starts a new thread running
 * DelayedActionRunnable with the prepared write and the dialog. The dismiss listener
 * (SensitivityDismissListener) is attached before show, so it is in place whenever the worker
 * closes the dialog.
 */
package app.task;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.SensitivityFragment;
import com.galmezo.dradefen.util.CoreFeatureStore;
import com.galmezo.dradefen.view.CircularSpinnerView;

import databinding.SensitivityBinding;

/**
 * Writes a prepared preset to the game's saves: shows the loading dialog and runs the write on a
 * worker thread (DelayedActionRunnable mode 1), which closes the dialog when done.
 */
public final class DialogTask implements Runnable {
    public final SensitivityFragment fragment;
    public final SensitivityBinding binding;
    public final int gameId;
    public final CoreFeatureStore write;
    public final int kind;

    public DialogTask(SensitivityFragment fragment, SensitivityBinding binding, int gameId, CoreFeatureStore write, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.gameId = gameId;
        this.write = write;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Returns early if the screen is detached, has a new binding since the write was prepared,
        // or already holds a dialog. A second run while a dialog is held therefore starts no
        // second write.
        if (!fragment.isAdded() || fragment.binding != binding || fragment.dialog != null) {
            return;
        }
        FragmentActivity activity = fragment.requireActivity();
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_loading_sensitivity, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        CircularSpinnerView spinner = view.findViewById(R.id.circularSpinner);
        dialog.setOnDismissListener(new SensitivityDismissListener(fragment, spinner, new Runnable[1], new Handler(Looper.getMainLooper())));
        // Stored before show, so the dialog check above refuses any further run from here on.
        fragment.dialog = dialog;
        dialog.show();
        new Thread(new DelayedActionRunnable(fragment, write, activity, dialog, binding, activity, gameId)).start();
    }
}
