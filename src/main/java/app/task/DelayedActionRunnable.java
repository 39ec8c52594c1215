/*
 * Runnable for two jobs, chosen by which constructor built it, each posting its outcome back to
 * the UI thread. Mode 0, from the FPS unlocker, asks a new CoreFeatureStore whether a feature's
 * package is installed and posts FpsSwitchStateRunnable with the answer; any exception drops the
 * update. The other mode, from the sensitivity screen, calls applyWithRollback and posts
 * SensitivityAppliedRunnable on success, or DispatchRunnable with the HttpException on failure.
 * The Object fields are reused across modes, so each branch casts them back to what its
 * constructor stored.
 */
package app.task;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import databinding.SensitivityBinding;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import com.galmezo.dradefen.fragment.SensitivityFragment;
import com.galmezo.dradefen.util.CoreFeatureStore;
import com.galmezo.dradefen.util.HttpException;

public final class DelayedActionRunnable implements Runnable {
    public final Fragment fragment;
    public final int code;
    public final Object target;
    public final Object text;
    public final int mode;
    public final Object profile;
    public final Object view;
    public final KeyEvent.Callback switchView;

    /**
     * Sensitivity constructor, mode 1: target holds the store, text the activity that posts
     * results, profile the dialog, view the binding, and switchView a second activity.
     */
    public DelayedActionRunnable(SensitivityFragment sensitivityFragment, CoreFeatureStore coreFeatureStore, FragmentActivity fragmentActivity, Dialog dialog, SensitivityBinding sensitivityBinding, FragmentActivity fragmentActivity2, int code) {
        this.mode = 1;
        this.fragment = sensitivityFragment;
        this.target = coreFeatureStore;
        this.text = fragmentActivity;
        this.profile = dialog;
        this.view = sensitivityBinding;
        this.switchView = fragmentActivity2;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // These casts match the FPS constructor's assignments; the mode field keeps a
                // sensitivity instance out of this branch.
                FpsUnlockerFragment fpsUnlockerFragment = (FpsUnlockerFragment) this.fragment;
                Activity activity = (Activity) this.target;
                int code = this.code;
                String str = (String) this.text;
                ExtraFeature extraFeature = (ExtraFeature) this.profile;
                View view = (View) this.view;
                SwitchCompat switchCompat = (SwitchCompat) this.switchView;
                try {
                    // The store is built from the activity, code and string on each run, and its
                    // answer for the feature's package decides the switch state.
                    boolean installed = new CoreFeatureStore(activity, code, str).isInstalled(extraFeature.packageName);
                    // The switch update goes through runOnUiThread because view changes must run
                    // on the main thread.
                    activity.runOnUiThread(new FpsSwitchStateRunnable(fpsUnlockerFragment, view, switchCompat, installed, 0));
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                SensitivityFragment sensitivityFragment = (SensitivityFragment) this.fragment;
                CoreFeatureStore coreFeatureStore = (CoreFeatureStore) this.target;
                FragmentActivity fragmentActivity = (FragmentActivity) this.text;
                Dialog dialog = (Dialog) this.profile;
                SensitivityBinding sensitivityBinding = (SensitivityBinding) this.view;
                FragmentActivity fragmentActivity2 = (FragmentActivity) this.switchView;
                int code2 = this.code;
                try {
                    if (false) {
                        throw (HttpException) null;
                    }
                    // If this throws HttpException, the success runnable below is never posted.
                    coreFeatureStore.applyWithRollback();
                    fragmentActivity.runOnUiThread(new SensitivityAppliedRunnable(sensitivityFragment, dialog, sensitivityBinding, fragmentActivity, fragmentActivity2, code2));
                    return;
                } catch (HttpException e2) {
                    // On failure the exception is handed to DispatchRunnable (mode 2) on the UI
                    // thread, along with the same fragment, dialog and binding the success path
                    // would get.
                    fragmentActivity.runOnUiThread(new DispatchRunnable(sensitivityFragment, dialog, sensitivityBinding, fragmentActivity, e2, 2));
                    return;
                }
        }
    }

    /**
     * FPS constructor, mode 0: target is the activity, text the string given to CoreFeatureStore,
     * profile the feature, and view and switchView the widgets to update.
     */
    public DelayedActionRunnable(FpsUnlockerFragment fpsUnlockerFragment, FragmentActivity fragmentActivity, int code, String str, ExtraFeature extraFeature, View view, SwitchCompat switchCompat) {
        this.mode = 0;
        this.fragment = fpsUnlockerFragment;
        this.target = fragmentActivity;
        this.code = code;
        this.text = str;
        this.profile = extraFeature;
        this.view = view;
        this.switchView = switchCompat;
    }
}
