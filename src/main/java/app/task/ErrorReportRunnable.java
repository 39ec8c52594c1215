package app.task;

import com.galmezo.dradefen.fragment.SavEditorFragment;

public final class ErrorReportRunnable implements Runnable {
    public final int mode;
    public final SavEditorFragment fragment;
    public final Exception error;

    public ErrorReportRunnable(SavEditorFragment fragment, Exception error, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SavEditorFragment savEditorFragment = this.fragment;
                savEditorFragment.getClass();
                savEditorFragment.showError("UeSaveHelper error: " + this.error.getMessage());
                break;
            default:
                SavEditorFragment savEditorFragment2 = this.fragment;
                savEditorFragment2.resetApplyButton();
                savEditorFragment2.showError("Patch application failed: " + this.error.getMessage());
                break;
        }
    }
}
