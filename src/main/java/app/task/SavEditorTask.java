/*
 * Each instance runs one save editor step against the fragment's shell executor, flags and views.
 * The default branch, taken by any kind above 2, splits the work. The settings JSON is built on
 * the calling thread. A new thread then rebuilds and overwrites the local save, and posts either
 * the copy to the game or an error report to the main looper.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.SavEditorFragment;
import com.galmezo.dradefen.util.UeSaveUtils;

import java.io.File;
import java.io.FileOutputStream;

import app.shizuku.RemoteProcess;

/**
 * The save editor's steps, chosen by kind: 0 reports the copy back to the game, 1 a shell that
 * could not copy the save in, 2 retries the copy in after a permission grant, and 3 applies the
 * screen's settings to the save and sends it to the game.
 */
public final class SavEditorTask implements Runnable {
    public final SavEditorFragment fragment;
    public final int kind;

    public SavEditorTask(SavEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                RemoteProcess copy = fragment.shellExecutor.process;
                // Success needs a finished copy process with exit code 0; a missing or still
                // running process is reported as a failure.
                if (copy != null && !copy.isAlive() && copy.exitValue() == 0) {
                    fragment.showSuccess();
                } else {
                    fragment.showError("copy to game failed");
                }
                return;
            }
            case 1:
                fragment.showError(fragment.getString(R.string.shizuku_offline));
                return;
            case 2:
                fragment.copySaveFromGame();
                return;
            default: {
                // isApplying is set before the worker starts, so a second tap while it is still
                // set returns early.
                if (!fragment.isAdded() || fragment.isApplying) {
                    return;
                }
                fragment.isApplying = true;
                FragmentActivity activity = fragment.requireActivity();
                File save = new File(activity.getExternalFilesDir(null), "savegames/Active.sav");
                Handler main = new Handler(Looper.getMainLooper());
                try {
                    org.json.JSONObject settings = fragment.buildSettingsJson();
                    new Thread(() -> {
                        try {
                            // The patched bytes replace Active.sav in place, and
                            // try-with-resources closes the stream even if the write throws.
                            byte[] patched = UeSaveUtils.rebuildSave(activity, save, settings);
                            try (FileOutputStream out = new FileOutputStream(save)) {
                                out.write(patched);
                            }
                            main.post(new FileCopyRunnable(fragment, save, 0));
                        } catch (Exception e) {
                            main.post(new ErrorReportRunnable(fragment, e, 1));
                        }
                    }).start();
                } catch (org.json.JSONException e) {
                    // A JSON error is reported at once on the current thread, and no worker is
                    // started.
                    new ErrorReportRunnable(fragment, e, 1).run();
                }
            }
        }
    }
}
