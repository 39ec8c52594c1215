/*
 * Handles clicks for several unrelated dialogs and screens, choosing the action by the integer
 * `kind` set at construction. `owner`, `payload` and `extra` are untyped and cast differently in
 * each case, so a caller must pair each kind with the object types that case expects, or the click
 * throws a ClassCastException. Kind 0 runs an engagement campaign's action button. Kinds 1 and 3
 * open the overlay-permission screen, 2 starts a background repair of game files, and 4 deletes a
 * saved file. Kind 5 builds a delete prompt, 6 and 7 run work behind a rewarded ad, and any other
 * value opens a store page.
 */
package app.engagement;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialFallbackTask;
import device.DeviceChecker;
import app.dispatch.DelayedCallback;
import app.dispatch.TaggedRunnable;
import app.dradefen.tasks.ShellException;
import app.task.CancelListener;
import app.task.DelegatingRunnable;
import app.task.DialogTask;
import app.task.FpsActionClickListener;
import app.task.FpsRunTask;
import app.task.FpsToggleController;
import app.task.GameFilesTask;
import app.task.MultiTask;
import app.task.SwitchDismissClickListener;
import app.util2.GameUtils;

import com.google.gson.JsonObject;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.activity.ChangeLanguageActivity;
import com.galmezo.dradefen.activity.DradeFenActivity;
import com.galmezo.dradefen.activity.MainActivity;
import com.galmezo.dradefen.fragment.CrossHairFragment;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import com.galmezo.dradefen.fragment.SensitivityFragment;
import com.galmezo.dradefen.util.InterstitialAdManager;
import com.galmezo.dradefen.util.RewardedAdManager;
import com.galmezo.dradefen.util.UeSaveUtils;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.ArrayList;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Values 0 to 7 pick a case in onClick; any other value falls to the default branch, which
     * opens a store page.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    // The label view is not kept; this listener always runs the delete prompt (kind 5).
    public DialogActionListener(FpsUnlockerFragment owner, FpsToggleController payload, TextView view, SwitchCompat extra) {
        this.kind = 5;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * The caller must choose k together with owner, payload and extra objects of the types that
     * case casts to.
     */
    public DialogActionListener(Object owner, Object payload, Object extra, int k) {
        this.kind = k;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    // kind selects which click action this listener performs
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                EngagementCampaignView campaignView = (EngagementCampaignView) owner;
                JsonObject t = (JsonObject) payload;
                DismissibleDialogHolder state = (DismissibleDialogHolder) extra;
                JsonObject action = t.getAsJsonObject("action");
                Activity act = campaignView.activity;
                // A click after the campaign was dismissed, or while its activity is finishing or
                // destroyed, does nothing, so late or repeated taps start no activity and show no
                // toast.
                if (state.dismissed || act.isFinishing() || act.isDestroyed()) {
                    return;
                }
                String type = Campaign.readString(action, "type");
                // Unlike type, target is read directly, so the action needs a target member here
                // even for dismiss or none.
                String target = action.get("target").getAsString();
                // Preview mode only names the action, e.g. type internal with target home shows
                // "Preview: internal → home". A dismiss action still closes the preview.
                if (campaignView.preview) {
                    Toast.makeText(act, "Preview: " + type + (target.isEmpty() ? "" : " → " + target),
                            Toast.LENGTH_SHORT).show();
                    if (type.equals("dismiss")) state.dismiss();
                    return;
                }
                // Validity is checked only outside preview, so a preview shows even actions that
                // would be rejected here.
                if (!Campaign.isValidAction(action)) return;
				if (type.equals("dismiss")) {
                    state.dismiss();
                    return;
                }
				if (type.equals("none")) {
                    return;
                }

                // The campaign is dismissed only if no exception is thrown. On failure a toast
                // shows and the campaign stays open. An unknown type matches no case and still
                // dismisses.
                try {
                    switch (type) {
                        case "https":
                        case "telegram":
                            // The URL opens only when Campaign.isSafeUrl accepts it; if it is
                            // rejected, nothing opens but the campaign is still dismissed.
                            if (Campaign.isSafeUrl(target)) UeSaveUtils.openUrl(act, target);
                            break;
                        case "internal":
					if (target.equals("language")) {
						Intent intent = new Intent(act, ChangeLanguageActivity.class);
						startActivitySafely(act, intent);
					}
				else
					if (target.equals("home")) {
                                // CLEAR_TOP brings an existing MainActivity forward and removes
                                // the activities above it, rather than stacking a new copy.
                                Intent i = new Intent(act, MainActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivitySafely(act, i);
					}
				else {
						// Any other internal target is passed as a nav item name, which only
						// DradeFenActivity can select.
						if (act instanceof DradeFenActivity) {
                                ((DradeFenActivity) act).selectNavItem(target);
						} else {
                                Toast.makeText(act, R.string.engagement_choose_game, Toast.LENGTH_SHORT).show();
						}
					}
                            break;
                        case "settings":
					// The notifications target uses the per-app notification page on API 26 and
					// up. Below that, and for any other target, the app details page opens
					// instead.
					Intent i = target.equals("notifications")
							&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
							? new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(
									Settings.EXTRA_APP_PACKAGE, act.getPackageName())
							: new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
									Uri.parse("package:" + act.getPackageName()));
					startActivitySafely(act, i);
                            break;
                    }
                    state.dismiss();
                } catch (ActivityNotFoundException | SecurityException e) {
                    Toast.makeText(act, R.string.engagement_action_unavailable, Toast.LENGTH_SHORT).show();
                }
                return;

            case 1:
                CrossHairFragment fragment = (CrossHairFragment) owner;
                Dialog dialog = (Dialog) payload;
                Context context = (Context) extra;
                // The dialog is dismissed before the permission screen launches, so it does not
                // remain once the user returns.
                dialog.dismiss();
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + context.getPackageName()));
                // The launch goes through the fragment's registered launcher, so the result comes
                // back to that fragment.
                fragment.overlayLauncher.launch(intent);
                return;

            case 2:
                FpsUnlockerFragment fpsUnlockerFragment = (FpsUnlockerFragment) owner;
                Dialog dialog1 = (Dialog) payload;
                ArrayList patchOffsets = (ArrayList) extra;
                dialog1.dismiss();
                // isAdded is required because requireContext throws on a detached fragment. The
                // processing flag blocks a second repair while one is marked running.
                if (fpsUnlockerFragment.isAdded() && !fpsUnlockerFragment.processing) {
                    fpsUnlockerFragment.processing = true;
                    Toast.makeText(fpsUnlockerFragment.requireContext(), R.string.dialog_corrupt_fixing, Toast.LENGTH_LONG).show();
                    String packageName = fpsUnlockerFragment.packageName;
                    String[] targetFiles = FpsUnlockerFragment.configFiles(packageName);
                    File backupFolder = FpsUnlockerFragment.newBackupFolder(packageName, false);
                    // The worker thread gets the application context, which outlives the
                    // fragment's activity.
                    Context applicationContext = fpsUnlockerFragment.requireContext().getApplicationContext();
                    new Thread(new GameFilesTask(fpsUnlockerFragment, applicationContext, packageName, backupFolder, targetFiles, patchOffsets, new Handler(Looper.getMainLooper()), 0)).start();
                }
                return;

            case 3:
                FpsUnlockerFragment fpsUnlockerFragment1 = (FpsUnlockerFragment) owner;
                Dialog dialog2 = (Dialog) payload;
                Context context1 = (Context) extra;
                dialog2.dismiss();
                Intent intent1 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + context1.getPackageName()));
                fpsUnlockerFragment1.activityResultLauncher.launch(intent1);
                return;

            case 4:
                FpsUnlockerFragment fpsUnlockerFragment2 = (FpsUnlockerFragment) owner;
                String filename = (String) payload;
                Dialog dialog3 = (AlertDialog) extra;
                // When DeviceChecker's availability check fails, API 30 and up deletes through the
                // saved tree URI in a task posted to the main thread, and older versions delete
                // the path directly. Otherwise the fragment's shell session deletes it.
                if (!DeviceChecker.isShizukuAvailable()) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        String savedPaksUri = fpsUnlockerFragment2.paksTreeUri;
                        new Handler(Looper.getMainLooper()).post(new MultiTask(fpsUnlockerFragment2, savedPaksUri, filename, 4));
                    } else {
                        UeSaveUtils.deleteRecursively(fpsUnlockerFragment2.savedPaksDir + filename);
                    }
                } else {
                    try {
                        fpsUnlockerFragment2.shellSession.deletePath(fpsUnlockerFragment2.savedPaksDir + filename);
                    } catch (ShellException e) {
                        GameUtils.showToast(fpsUnlockerFragment2, R.string.shizuku_offline, fpsUnlockerFragment2.requireContext(), 0);
                        return;
                    }
                }
                // On the API 30 path, this toast shows before the posted delete task has run.
                Toast.makeText(fpsUnlockerFragment2.requireContext(),
                        fpsUnlockerFragment2.getString(R.string.message_deleted_successfully),
                        Toast.LENGTH_SHORT).show();
                dialog3.dismiss();
                return;

            case 5:
                FpsUnlockerFragment fpsUnlockerFragment3 = (FpsUnlockerFragment) owner;
                FpsToggleController fpsToggleController = (FpsToggleController) payload;
                SwitchCompat switchCompat = (SwitchCompat) extra;
                // A new prompt is built on each click. Both buttons and the cancel listener get
                // the switch, and b2 also gets the toggle controller, so every way out of the
                // prompt can act on the switch.
                AlertDialog prompt = new AlertDialog.Builder(fpsUnlockerFragment3.requireContext()).create();
                LayoutInflater inflater = fpsUnlockerFragment3.getLayoutInflater();
                View content = inflater.inflate(R.layout.bottom_sheet_delete, null);
                // The transparent window background lets the inflated layout's own background
                // show.
                if (prompt.getWindow() != null) {
                    prompt.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                prompt.setView(content);
                content.findViewById(R.id.b1).setOnClickListener(new SwitchDismissClickListener(prompt, switchCompat, 1));
                prompt.setOnCancelListener(new CancelListener(switchCompat, 2));
                content.findViewById(R.id.b2).setOnClickListener(new FpsActionClickListener(fpsUnlockerFragment3, prompt, switchCompat, fpsToggleController));
                prompt.setCancelable(true);
                prompt.show();
                return;

            case 6:
                FpsUnlockerFragment fpsUnlockerFragment4 = (FpsUnlockerFragment) owner;
                AlertDialog dialog4 = (AlertDialog) payload;
                Runnable runnable = (Runnable) extra;
                // The button is disabled first, so a second tap cannot show a second ad.
                v.setEnabled(false);
                dialog4.dismiss();
                FpsRunTask fpsRunTask = new FpsRunTask(fpsUnlockerFragment4, runnable, 1);
                TaggedRunnable taggedRunnable = new TaggedRunnable(23, fpsUnlockerFragment4, fpsRunTask);
                RewardedAdManager rewardedAdManager = fpsUnlockerFragment4.rewardedAd;
                if (rewardedAdManager != null) {
                    // With no rewarded manager, taggedRunnable runs at once, so the work still
                    // proceeds without an ad.
                    rewardedAdManager.showAd(fpsUnlockerFragment4.requireActivity(), fpsRunTask, taggedRunnable, fpsRunTask);
                } else {
                    taggedRunnable.run();
                }
                return;

            case 7:
                SensitivityFragment sensitivityFragment = (SensitivityFragment) owner;
                Dialog dialog5 = (Dialog) payload;
                DialogTask dialogTask = (DialogTask) extra;
                dialog5.dismiss();
                if (sensitivityFragment.isAdded()) {
                    FragmentActivity activity = sensitivityFragment.requireActivity();
                    // Fresh manager instances are stored on the fragment before use, replacing any
                    // it held.
                    sensitivityFragment.rewardedAdManager = RewardedAdManager.getInstance(activity, sensitivityFragment.getString(R.string.rewarded));
                    sensitivityFragment.interstitialAdManager = InterstitialAdManager.getInstance(activity, sensitivityFragment.getString(R.string.interstitialAd));
                    FragmentActivity activity2 = sensitivityFragment.requireActivity();
                    DelayedCallback delayedCallback = new DelayedCallback(sensitivityFragment, 8);
                    InterstitialFallbackTask interstitialFallback = new InterstitialFallbackTask(sensitivityFragment, activity2, dialogTask, delayedCallback, 7);
                    DelegatingRunnable delegatingRunnable = new DelegatingRunnable(delayedCallback, 0);
                    RewardedAdManager rewardedAdManager1 = sensitivityFragment.rewardedAdManager;
                    if (rewardedAdManager1 != null) {
                        // Without a rewarded manager, the interstitial fallback task runs
                        // directly.
                        rewardedAdManager1.showAd(activity2, dialogTask, interstitialFallback, delegatingRunnable);
                    } else {
                        interstitialFallback.run();
                    }
                }
                return;

            default:
                MainActivity mainActivity = (MainActivity) owner;
                String packageName1 = (String) payload;
                Dialog dialog6 = (AlertDialog) extra;
                UeSaveUtils.openPlayStore(mainActivity, packageName1);
                dialog6.dismiss();
                return;
        }
    }

	/**
	 * A null intent is ignored. ActivityNotFoundException is not caught here and reaches the
	 * caller; kind 0 catches it and shows a toast.
	 */
	public static void startActivitySafely(Activity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}

		activity.startActivity(intent);
	}

}
