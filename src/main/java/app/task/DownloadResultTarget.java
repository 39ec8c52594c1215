package app.task;

import androidx.fragment.app.Fragment;

/**
 * The screen that an extra feature's finished download reports to (TaskRunnable kind 4).
 */
public final class DownloadResultTarget {
    public final Fragment fragment;

    public DownloadResultTarget(Fragment fragment) {
        this.fragment = fragment;
    }
}
