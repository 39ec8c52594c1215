/*
 * Dispatches a view click to one of several actions picked by an integer code fixed at
 * construction, casting source and target to whatever that code expects. Codes 0, 1, 3 and 4
 * dismiss a dialog before acting, and every other code, 2 included, selects a crosshair type. The
 * two static helpers log a fixed message, then start an activity unless the intent is null.
 */
package app.task;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.activity.DradeFenActivity;
import com.galmezo.dradefen.activity.MainActivity;
import com.galmezo.dradefen.activity.ShizukuOnboardingActivity;
import com.galmezo.dradefen.fragment.CrossHairFragment;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import com.safedk.android.utils.Logger;

import app.crosshair.ui.TypeAdapter;
import app.crosshair.ui.TypeItem;
import device.DeviceChecker;
import app.util2.GameUtils;

/**
 * Handles five click actions, chosen by the action code. The meaning of source and target depends
 * on that code.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object source;
    public final Object target;

    public ActionClickListener(int action, Object source, Object target) {
        this.action = action;
        this.source = source;
        this.target = target;
    }

    /**
     * Sets code 1 and puts the dialog into source and the fragment into target, the reverse of
     * this constructor's parameter order.
     */
    public ActionClickListener(FpsUnlockerFragment fragment, AlertDialog dialog) {
        this.action = 1;
        this.target = fragment;
        this.source = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The dialog is dismissed before the task runs, and run() is called directly on
                // the click's thread rather than on a new one.
                AlertDialog alertDialog = (AlertDialog) this.source;
                FpsUnlockerActionRunnable fpsUnlockerActionRunnable = (FpsUnlockerActionRunnable) this.target;
                alertDialog.dismiss();
                fpsUnlockerActionRunnable.run();
                return;
            case 1:
                // The confirming dialog is dismissed first on every path. From API 30 the unlock
                // work needs Shizuku and runs FpsTask 7 on a new thread. Below 30 the game is
                // launched first and FpsTask 8 runs after it.
                FpsUnlockerFragment fpsUnlockerFragment = (FpsUnlockerFragment) this.target;
                ((AlertDialog) this.source).dismiss();
                if (Build.VERSION.SDK_INT >= 30) {
                    // Throws NullPointerException if shellSession is null, before the Shizuku
                    // check.
                    fpsUnlockerFragment.shellSession.getClass();
                    if (!DeviceChecker.isShizukuAvailable()) {
                        fpsUnlockerFragment.showInstallShizukuDialog();
                        return;
                    } else {
                        new Thread(new FpsTask(fpsUnlockerFragment, 7)).start();
                        return;
                    }
                } else {
                    Intent launchIntentForPackage = fpsUnlockerFragment.requireContext().getPackageManager().getLaunchIntentForPackage(fpsUnlockerFragment.packageName);
                    // If no launchable package matches the stored name, a toast is shown and no
                    // task starts.
                    if (launchIntentForPackage == null) {
                        GameUtils.showToast(fpsUnlockerFragment, R.string.game_not_found, fpsUnlockerFragment.requireContext(), 0);
                        return;
                    } else {
                        // This is the platform's new-task flag, so the game starts in its own
                        // task.
                        launchIntentForPackage.addFlags(268435456);
                        startActivitySafely(fpsUnlockerFragment, launchIntentForPackage);
                        new Thread(new FpsTask(fpsUnlockerFragment, 8)).start();
                        return;
                    }
                }
            case 3: {
                DradeFenActivity gfxActivity = (DradeFenActivity) this.source;
                Dialog dialog = (Dialog) this.target;
                int defaultIndex = DradeFenActivity.defaultIndex;
                gfxActivity.getClass();
                dialog.dismiss();
                // Starts the main screen, then finishes this one so Back does not return to it;
                // the dialog is dismissed before either.
                startActivitySafely(gfxActivity, new Intent(gfxActivity, MainActivity.class));
                gfxActivity.finish();
                return;
            }
            case 4:
                ShizukuOnboardingActivity shizukuOnboardingActivity = (ShizukuOnboardingActivity) this.source;
                Dialog onboardingDialog = (Dialog) this.target;
                shizukuOnboardingActivity.getClass();
                onboardingDialog.dismiss();
                // Result code 0 is the platform's cancelled result, which goes back to whatever
                // opened the onboarding screen.
                shizukuOnboardingActivity.setResult(0);
                shizukuOnboardingActivity.finish();
                return;
            default:
                // Source is the clicked adapter and target the clicked item; the item's type value
                // itself becomes the selected index.
                TypeAdapter typeAdapter = (TypeAdapter) this.source;
                int selectedType = ((TypeItem) this.target).type;
                typeAdapter.selectedIndex = selectedType;
                typeAdapter.notifyDataSetChanged();
                // With no fragment, only this adapter's highlight changes and nothing is saved.
                // Otherwise the type goes into the config and the fragment's own adapter is
                // updated as well, since it may be a different instance from the clicked one. The
                // config is saved last so it includes any icon change.
                CrossHairFragment crossHairFragment = typeAdapter.fragment;
                if (crossHairFragment != null) {
                    // Types other than 10 to 12 set only the type and leave the config's custom
                    // icon as it was.
                    crossHairFragment.config.setType(selectedType);
                    // types 10-12 are the custom crosshairs with their own icon
                    if (selectedType == 10) {
                        crossHairFragment.config.setCustomIcon(R.drawable.ic_crosshair_custom);
                    } else if (selectedType == 11) {
                        crossHairFragment.config.setCustomIcon(R.drawable.ic_crosshair_custom2);
                    } else if (selectedType == 12) {
                        crossHairFragment.config.setCustomIcon(R.drawable.ic_crosshair_custom3);
                    }
                    TypeAdapter fragmentAdapter = crossHairFragment.typeAdapter;
                    fragmentAdapter.selectedIndex = selectedType;
                    fragmentAdapter.notifyDataSetChanged();
                    crossHairFragment.saveConfig();
                    return;
                }
                return;
        }
    }

    /**
     * Logs on every call, then starts the activity from the context; a null intent stops after the
     * log.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Same as the Context overload, but starts through the fragment, which must be attached to a
     * host.
     */
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
