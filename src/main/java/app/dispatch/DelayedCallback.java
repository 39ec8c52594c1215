package app.dispatch;

import androidx.fragment.app.FragmentManager;

import com.galmezo.dradefen.fragment.SensitivityFragment;
import com.galmezo.dradefen.util.SuccessDialogFragment;

import java.util.function.Consumer;

/**
 * A callback run later, chosen by kind: 6 reports a failed restore to a consumer, 8 ends a
 * sensitivity activation that will not write, and 23 forgets a fragment manager once its success
 * dialog is committed.
 */
public final class DelayedCallback implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((Consumer) target).accept(false);
                return;
            case 8:
                ((SensitivityFragment) target).calcRunning = false;
                return;
            default:
                SuccessDialogFragment.shownManagers.remove((FragmentManager) target);
                return;
        }
    }
}
