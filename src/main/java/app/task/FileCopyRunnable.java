package app.task;

import com.galmezo.dradefen.fragment.SavEditorFragment;

import java.io.File;

public final class FileCopyRunnable implements Runnable {
    public final int mode;
    public final SavEditorFragment fragment;
    public final File file;

    public FileCopyRunnable(SavEditorFragment fragment, File file, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.fragment.writePatchedSaveToGame(this.file);
                break;
            case 1:
                SavEditorFragment savEditorFragment = this.fragment;
                if (savEditorFragment.isAdded()) {
                    File file = this.file;
                    if (file.exists() && file.length() > 0) {
                        file.getAbsolutePath();
                        savEditorFragment.uploadSaveFile();
                        break;
                    } else {
                        savEditorFragment.showError("Shizuku copy failed or file empty");
                        break;
                    }
                }
                break;
            default:
                this.fragment.writePatchedSaveToGame(this.file);
                break;
        }
    }
}
