package app.task;

import androidx.fragment.app.Fragment;

/**
 * The screen that an extra feature's finished download reports to (TaskRunnable kind 4).
 */
public final class DownloadCallback2 {
    public final Fragment fragment;

    public DownloadCallback2(Fragment fragment) {
        this.fragment = fragment;
    }
}
