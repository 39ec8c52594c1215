/*
 * Drives the step-by-step onboarding screens. Each button gets this listener with an action code,
 * and onClick turns that code into a step on the host activity: opening developer settings,
 * launching or installing the helper app, checking its connection, showing a skip dialog, changing
 * page or finishing. The shared promptShown flag on the activity makes each confirmation message
 * show only once per page. Finishing stores a done flag in shared preferences and returns
 * RESULT_OK.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import app.task.ActionClickListener;
import app.task.ShizukuDismissListener;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.activity.ShizukuOnboardingActivity;
import com.galmezo.dradefen.util.UeSaveUtils;
import com.safedk.android.utils.Logger;

public final class OnboardingClickListener implements View.OnClickListener {

    /**
     * Picks the branch. Codes 0 to 9 have their own cases, and every other value goes to page 2.
     */
    public final int action;

    public final ShizukuOnboardingActivity activity;

    public OnboardingClickListener(ShizukuOnboardingActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ShizukuOnboardingActivity shizukuOnboardingActivity = this.activity;
        switch (action) {
            case 0: {
                shizukuOnboardingActivity.openDevSettings();
                return;
            }
            case 1: {
                // The global setting reads 0 when developer options are off or the setting is
                // missing, and any other value counts as enabled. Off sends the user back to
                // developer settings.
                if (Settings.Global.getInt(shizukuOnboardingActivity.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    // promptShown blocks a second message on repeated taps. Page changes and mode
                    // 0 of OnboardingDelayedAction clear it again.
                    if (!shizukuOnboardingActivity.promptShown) {
                        shizukuOnboardingActivity.promptShown = true;
                        shizukuOnboardingActivity.showStepMessage(2, shizukuOnboardingActivity.getString(R.string.onboarding_dev_enabled));
                        return;
                    }
                    return;
                }
                shizukuOnboardingActivity.openDevSettings();
                return;
            }
            case 2: {
                shizukuOnboardingActivity.openDevSettings();
                return;
            }
            case 3: {
                shizukuOnboardingActivity.goToPage(4);
                return;
            }
            case 4: {
                PackageManager pm = shizukuOnboardingActivity.getPackageManager();
                String shizukuPackage = "moe.shizuku.privileged.api";
                // getLaunchIntentForPackage gives null when the package is not installed or has no
                // launcher entry, so the store page opens instead.
                Intent shizukuLaunch = pm.getLaunchIntentForPackage(shizukuPackage);
                if (shizukuLaunch != null) {
                    startActivitySafely(shizukuOnboardingActivity, shizukuLaunch);
                    return;
                }
                UeSaveUtils.openPlayStore(shizukuOnboardingActivity, "moe.shizuku.privileged.api");
                return;
            }
            case 5: {
                if (shizukuOnboardingActivity.isShizukuConnected()) {
                    if (!shizukuOnboardingActivity.promptShown) {
                        shizukuOnboardingActivity.promptShown = true;
                        shizukuOnboardingActivity.showStepMessage(4, shizukuOnboardingActivity.getString(R.string.onboarding_shizuku_connected));
                        return;
                    }
                    return;
                }
                // Duration 1 is Toast.LENGTH_LONG. Nothing else changes, so the user can tap again
                // once connected.
                Toast.makeText(shizukuOnboardingActivity, shizukuOnboardingActivity.getString(R.string.onboarding_not_connected_yet), 1).show();
                return;
            }
            case 6: {
                Dialog dialog = new Dialog(shizukuOnboardingActivity, android.R.style.Theme_Translucent_NoTitleBar);

                int layoutId = R.layout.dialog_skip_confirm;
                View dialogView = shizukuOnboardingActivity.getLayoutInflater().inflate(layoutId, null);
                dialog.setContentView(dialogView);

                Window window = dialog.getWindow();
                if (window != null) {
                    // The dialog is 88% of the screen width; for example, 1080 px gives (int)
                    // 950.4 = 950. The height of -2 is WRAP_CONTENT.
                    int modalWidthPx = (int) (shizukuOnboardingActivity.getResources().getDisplayMetrics().widthPixels * 0.88f);

                    window.setLayout(modalWidthPx, -2);
                    window.setGravity(Gravity.CENTER);

                    // A transparent window background over the translucent theme leaves only the
                    // inflated layout visible.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }

                dialog.setCancelable(true);

                int skipBtnId = R.id.btn_dialog_skip;
                // Both buttons are looked up in the inflated view, so the layout must define both
                // ids or setOnClickListener will throw.
                View btnSkip = dialogView.findViewById(skipBtnId);
                btnSkip.setOnClickListener(new ActionClickListener(4, shizukuOnboardingActivity, dialog));

                int continueBtnId = R.id.btn_dialog_continue;
                View btnContinue = dialogView.findViewById(continueBtnId);
                btnContinue.setOnClickListener(new ShizukuDismissListener(dialog, 11));

                dialog.show();
                return;
            }
            case 7: {
                boolean isConnected = shizukuOnboardingActivity.isShizukuConnected();
                // When not connected, a long toast explains why and the pager goes back to page 4
                // instead of finishing.
                if (!isConnected) {
                    Context ctx = shizukuOnboardingActivity;
                    String message = shizukuOnboardingActivity.getString(R.string.onboarding_not_connected_yet);
                    Toast.makeText(ctx, message, 1).show();
                    shizukuOnboardingActivity.goToPage(4);
                } else {
                    SharedPreferences prefs = shizukuOnboardingActivity.getSharedPreferences("prefs", 0);
                    String keyDone = "shizuku_onboarding_done";
                    // The done flag is stored before finishing, and apply() saves it
                    // asynchronously. The -1 passed to setResult is RESULT_OK for the caller.
                    prefs.edit().putBoolean(keyDone, true).apply();
                    shizukuOnboardingActivity.setResult(-1);
                    shizukuOnboardingActivity.finish();
                    // Called right after finish, so the closing transition fades instead of using
                    // the default animation.
                    shizukuOnboardingActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 8: {
                shizukuOnboardingActivity.goToPage(1);
                return;
            }
            case 9: {
                UeSaveUtils.openUrl(shizukuOnboardingActivity, "https://site.example/blog/download-shizuku-latest-version/");
                return;
            }
            // Any code not listed above, such as 10, moves to page 2.
            default: {
                shizukuOnboardingActivity.goToPage(2);
                return;
            }
        }
    }

    /**
     * Same as the menu helper: logs the call, ignores a null intent, and lets startActivity
     * exceptions reach the caller.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
