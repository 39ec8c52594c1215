/*
 * Runs on a worker thread and reports back through the given handler, whose thread clears the
 * fragment's processing flag and shows the outcome. Any exception from the backup or from a
 * removal counts as a failure.
 */
package app.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * Repairs corrupt game files on a worker thread: every config file is first copied into the backup
 * folder, then the corrupt ones are removed so that the game writes them afresh.
 */
public final class GameFilesTask implements Runnable {
    public final FpsUnlockerFragment fragment;
    public final Context context;
    public final String packageName;
    public final File backupFolder;
    public final String[] targetFiles;
    public final ArrayList corruptFiles;
    public final Handler handler;
    public final int kind;

    public GameFilesTask(FpsUnlockerFragment fragment, Context context, String packageName, File backupFolder,
            String[] targetFiles, ArrayList corruptFiles, Handler handler, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.packageName = packageName;
        this.backupFolder = backupFolder;
        this.targetFiles = targetFiles;
        this.corruptFiles = corruptFiles;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        boolean repaired;
        try {
            // The backup runs first, so if it throws, no file has been removed yet.
            FpsUnlockerFragment.backUpFiles(targetFiles, backupFolder);
            for (Object path : corruptFiles) {
                // Each entry is cast to String; a non-String entry throws and ends the loop, which
                // leaves the later files in place and reports an error.
                FpsUnlockerFragment.removeFile((String) path);
            }
            repaired = true;
        } catch (Exception e) {
            repaired = false;
        }
        boolean done = repaired;
        // processing is cleared on the handler's thread in both outcomes, so the screen can start
        // another job.
        handler.post(() -> {
            fragment.processing = false;
            Toast.makeText(context, done ? R.string.dialog_corrupt_fixed : R.string.message_an_error_occurred, Toast.LENGTH_LONG).show();
        });
    }
}
