package app.task;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galmezo.dradefen.fragment.SavEditorFragment;

/**
 * The save editor's "watch ad" button: the rewarded ad runs the task; with no ad ready, the
 * interstitial path runs it, and a failed show runs it too.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final SavEditorFragment fragment;
    public final Dialog dialog;
    public final View rootView;
    public final Runnable task;
    public final FragmentActivity activity;
    public final int kind;

    public ClickDispatcher(SavEditorFragment fragment, Dialog dialog, View rootView, Runnable task, FragmentActivity activity, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.rootView = rootView;
        this.task = task;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The screen may have been rebuilt while the dialog was open.
        if (!fragment.isAdded() || fragment.getView() != rootView) {
            return;
        }
        Runnable noAd = () -> fragment.interstitialAd.showAd(activity, task, task);
        fragment.rewardedAd.showAd(activity, task, noAd, task);
    }
}
