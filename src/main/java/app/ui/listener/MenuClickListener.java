/*
 * Routes clicks from the main screen's menu and drawer. One listener class serves every item, and
 * the action code fixed at construction picks the branch in onClick. The branches open other
 * screens, open or close the drawer, finish the activity, open external links through
 * UeSaveUtils.openUrl, or share the store link. Screen launches go through startActivitySafely,
 * which skips a null intent.
 */
package app.ui.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.activity.ChangeLanguageActivity;
import com.galmezo.dradefen.activity.MainActivity;
import com.galmezo.dradefen.activity.PrivacyPolicyActivity;
import com.galmezo.dradefen.util.UeSaveUtils;
import com.safedk.android.utils.Logger;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * Picks the onClick branch. Codes 0 to 9 have their own cases, and any other value, such as 10
     * or -1, shares the app.
     */
    public final int action;
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                MainActivity mainActivity = activity;
                startActivitySafely(mainActivity, new Intent(mainActivity, ChangeLanguageActivity.class));
                return;
            }
            case 1: {
                activity.finish();
                return;
            }
            case 2: {
                // The drawer field may be null, so codes 2 and 4 do nothing instead of throwing
                // when no drawer is attached.
                DrawerLayout drawerLayout = activity.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                return;
            }
            // Codes 3 and 6 both open the app's store listing. The link is built from appPackage
            // and is also kept in pendingKey on the activity.
            case 3:
            case 6: {
                MainActivity mainActivity = activity;
                mainActivity.pendingKey = "https://play.google.com/store/apps/details?id=" + mainActivity.appPackage;
                UeSaveUtils.openUrl(mainActivity, mainActivity.pendingKey);
                return;
            }

            case 4: {
                DrawerLayout drawerLayout = activity.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers();
                }
                return;
            }
            case 5: {
                MainActivity mainActivity = activity;
                // launchIntent is the activity's own Intent object, so setClass changes its target
                // in place, and any extras already on it go to the new screen too.
                mainActivity.launchIntent.setClass(mainActivity.getApplicationContext(), PrivacyPolicyActivity.class);
                startActivitySafely(mainActivity, mainActivity.launchIntent);
                return;
            }
            case 7: {
                MainActivity mainActivity = activity;
                mainActivity.pendingKey = "https://t.me/sample_channel";
                UeSaveUtils.openUrl(mainActivity, mainActivity.pendingKey);
                return;
            }
            case 8: {
                MainActivity mainActivity = activity;
                mainActivity.pendingKey = "https://t.me/sample_chat";
                UeSaveUtils.openUrl(mainActivity, mainActivity.pendingKey);
                return;
            }
            case 9: {
                String tag = activity.logTag;
                UeSaveUtils.openUrl(activity, "https://www.youtube.com/@SampleChannel");
                return;
            }
            default: {
                // Sharing sends plain text with a fixed subject and the store link in the body,
                // wrapped in a system chooser.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", "DradeFen");

                MainActivity mainActivity = activity;
                shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + mainActivity.appPackage);

                try {
                    startActivitySafely(mainActivity, Intent.createChooser(shareIntent, "Share via"));
                } catch (ActivityNotFoundException | SecurityException unused) {
                    Toast.makeText(mainActivity, R.string.error_no_app_for_action, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Logs the call through Logger, then returns without doing anything on a null intent.
     * Otherwise it calls startActivity directly, so any exception reaches the caller.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
