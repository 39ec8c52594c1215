package app.task;

import android.app.Dialog;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import databinding.SensitivityBinding;
import app.util2.GameUtils;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.SensitivityFragment;
import com.galmezo.dradefen.util.SuccessDialogFragment;

public final class SensitivityAppliedRunnable implements Runnable {
    public final SensitivityFragment fragment;
    public final Dialog dialog;
    public final SensitivityBinding binding;
    public final FragmentActivity activity;
    public final FragmentActivity hostActivity;
    public final int resultCode;

    public SensitivityAppliedRunnable(final SensitivityFragment fragment, final Dialog dialog, final SensitivityBinding binding, final FragmentActivity activity, final FragmentActivity hostActivity, final int resultCode) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.binding = binding;
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.resultCode = resultCode;
    }
    
    @Override
    public final void run() {
        this.dialog.dismiss();
        final SensitivityFragment fragment = this.fragment;
        if (fragment.binding != this.binding) {
            return;
        }
        if (!this.activity.isFinishing()) {
            if (!this.activity.isDestroyed()) {
                fragment.startBackgroundCalc();
                Toast.makeText(this.hostActivity, R.string.sensitivity_applied, 0).show();
                if (!fragment.getParentFragmentManager().isStateSaved()) {
                    SuccessDialogFragment.showSuccessDialog(fragment.getParentFragmentManager(), GameUtils.packageName(this.resultCode));
                }
            }
        }
    }
}
