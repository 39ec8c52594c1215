package app.task;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import app.util2.GameUtils;

public final class OperationResultRunnable implements Runnable {
    public final FpsUnlockerFragment fragment;
    public final View view;
    public final boolean success;
    public final SwitchCompat switchView;
    public final Activity activity;
    public final int resultCode;

    public OperationResultRunnable(FpsUnlockerFragment fragment, View view, boolean success, SwitchCompat switchView, Activity activity, int resultCode) {
        this.fragment = fragment;
        this.view = view;
        this.success = success;
        this.switchView = switchView;
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        FpsUnlockerFragment fragment = this.fragment;
        fragment.processing = false;
        fragment.downloading = false;
        if (fragment.getView() != this.view) {
            return;
        }
        boolean success = this.success;
        SwitchCompat switchView = this.switchView;
        if (success) {
            fragment.setSwitchSilently(switchView, false);
            Toast.makeText(this.activity, R.string.message_deleted_successfully, 0).show();
        } else {
            String pkgName = GameUtils.packageName(this.resultCode);
            fragment.finishDownload(pkgName, switchView);
        }
    }
}
