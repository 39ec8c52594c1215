/*
 * Runs one of six jobs chosen by taskType, casting target and argument to whatever that job needs.
 * Jobs 0 and 1 test for ad blocking, by resolving an ad host and by probing the reachability of a
 * helper's hosts, and post the result as a FlagRunnable to the activity's main looper. Job 2 runs
 * a shell command through ShizukuManager and then posts showDisplaySize to the main thread. Jobs 3
 * to 5 touch views and dialogs directly, so they must run on the main thread: they match a
 * layout's bottom margin to the navigation bar, show the ad-block warning once, and apply remote
 * config and offer an update.
 */
package app.dradefen.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import common.AdblockCheck;
import app.engagement.FlagRunnable;
import app.ui.listener.ItemHolder;
import app.ui.listener.MainClickListener;
import app.ui.listener.OpenLinkDialogListener;
import app.shizuku.RemoteProcess;
import app.shizuku.ShizukuManager;
import app.task.ActionClickListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galmezo.dradefen.FloatingWindowService;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.activity.DradeFenActivity;
import com.galmezo.dradefen.activity.MainActivity;
import com.galmezo.dradefen.util.ConfigValues;
import com.galmezo.dradefen.util.DialogShowListener;
import com.galmezo.dradefen.util.RemoteConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch of run(); a value outside 0 to 5 makes run() do nothing.
     */
    public final int taskType;
    /**
     * Receiver of the job, cast in each branch to the activity, service or helper that branch
     * expects; a taskType paired with the wrong object fails with ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public BackgroundTask(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        // Defaults shared by jobs 0 and 1: no blocking found, and hosts treated as unreachable
        // until the failure ratio clears the flag.
        boolean blocked = false;
        boolean unreachable = true;
        switch (taskType) {
            case 0:
                AdblockCheck adblockChecksHelper = (AdblockCheck) this.target;
                ItemHolder callback = (ItemHolder) this.argument;
                Context context = (DradeFenActivity) adblockChecksHelper.activity;
                try {
                    // An ad host resolving to a local or private address means ads are blocked
                    InetAddress[] addresses = InetAddress.getAllByName("pubads.g.doubleclick.net");
                    int length = addresses.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            break;
                        } else {
                            String hostAddress = addresses[index].getHostAddress();
                            if (!hostAddress.equals("127.0.0.1") && !hostAddress.equals("0.0.0.0") && !hostAddress.startsWith("10.") && !hostAddress.startsWith("192.168.")) {
                                index++;
                            } else {
                                blocked = true;
                                break;
                            }
                        }
                    }
                    new Handler(context.getMainLooper()).post(new FlagRunnable(callback, blocked, 3));
                    return;
                } catch (Exception e) {
                    // A failed lookup, such as no network or an unknown host, is reported as not
                    // blocked.
                    new Handler(context.getMainLooper()).post(new FlagRunnable(callback, false, 3));
                    return;
                }
            case 1:
                AdblockCheck adblockCheck = (AdblockCheck) this.target;
                ItemHolder callback2 = (ItemHolder) this.argument;
                int failed = 0;
                int checked = 0;
                // Probe at most three hosts
                for (String host : adblockCheck.hosts) {
                    if (checked < 3) {
                        try {
                            // Each probe may wait up to 3000 ms, so this job can hold its thread
                            // for about nine seconds plus lookup time.
                            if (!InetAddress.getByName(host).isReachable(3000)) {
                                failed++;
                            }
                        } catch (Exception e) {
                            failed++;
                        }
                        checked++;
                    } else {
                        break;
                    }
                }
                // Reported only when more than half of the probed hosts failed
                if (checked <= 0 || (failed * 100) / checked <= 50) {
                    unreachable = false;
                }
                Context context2 = (DradeFenActivity) adblockCheck.activity;
                new Handler(context2.getMainLooper()).post(new FlagRunnable(callback2, unreachable, 4));
                return;
            case 2:
                FloatingWindowService llmService = (FloatingWindowService) this.target;
                String[] command = (String[]) this.argument;
                try {
                    // Any failure while starting, reading or waiting is only logged, and
                    // showDisplaySize is then not posted.
                    RemoteProcess process = ShizukuManager.newRemoteProcess(null, command);
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                        // Drain the output until the process closes it
                        while (reader.readLine() != null) {
                        }
                    }
                    // Draining first keeps a full output pipe from stalling the process, and
                    // waiting afterwards makes the callback run only once the command has
                    // finished.
                    process.waitFor();
                    new Handler(Looper.getMainLooper()).post(llmService::showDisplaySize);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                DradeFenActivity appInitializer = (DradeFenActivity) this.target;
                BottomNavigationView bottomNavigationView = (BottomNavigationView) this.argument;
                int height = bottomNavigationView.getHeight();
                View frameLayout = appInitializer.findViewById(R.id.engagement_region);
                // A height of 0 means the navigation bar has not been laid out yet, so the margin
                // is left as is; a missing region is skipped too.
                if (height > 0 && frameLayout != null) {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
                    // Layout params are set only on a change, so repeated runs do not request a
                    // new layout pass each time.
                    if (lp.bottomMargin != height) {
                        lp.bottomMargin = height;
                        frameLayout.setLayoutParams(lp);
                    }
                }
                return;
            case 4:
                Activity activity = (DradeFenActivity) this.target;
                AtomicBoolean shown = (AtomicBoolean) this.argument;
                // getAndSet runs first, so the flag becomes true even when the activity is
                // finishing and the dialog is skipped; no later run with the same flag shows it
                // again.
                if (!shown.getAndSet(true) && !activity.isFinishing() && !activity.isDestroyed()) {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(1);
                    // Not cancelable, so the dialog can be left only through the OK button wired
                    // below.
                    dialog.setCancelable(false);
                    View view = activity.getLayoutInflater().inflate(R.layout.dialog_adblock_warning, null);
                    dialog.setContentView(view);
                    dialog.show();
                    Window window = dialog.getWindow();
                    // Styling is applied after show(); if getWindow() returns null the dialog
                    // still shows, unstyled.
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        window.setLayout(-1, -2);
                        window.setDimAmount(0.65f);
                        // setBlurBehindRadius exists only from API 31, so older devices get the
                        // dim without blur; setAttributes is called again so the changed
                        // attributes reach the window.
                        if (Build.VERSION.SDK_INT >= 31) {
                            window.addFlags(4);
                            window.getAttributes().setBlurBehindRadius(24);
                            window.setAttributes(window.getAttributes());
                        }
                    }
                    view.findViewById(R.id.btnAdblockOk).setOnClickListener(new ActionClickListener(3, activity, dialog));
                    return;
                }
                return;
            case 5:
                MainActivity home = (MainActivity) this.target;
                RemoteConfig config = (RemoteConfig) this.argument;
                // Nothing is applied or shown for a finishing or destroyed activity.
                if (!home.isFinishing() && !home.isDestroyed()) {
                    ConfigValues finalConfig = config.config;
                    home.applyRemoteConfig(finalConfig);
                    int version = home.getVersionCode();
                    String versionStr = (String) finalConfig.values.get("version_code");
                    // A missing version_code falls back to the local version, so no update is
                    // offered; local 12 with remote "13" gives 13 > 12 and shows the update sheet.
                    int remoteVersion = versionStr != null ? Integer.parseInt(versionStr) : version;
                    if (remoteVersion > home.getVersionCode()) {
                        try {
                            if (!home.isFinishing()) {
                                BottomSheetDialog dialog2 = new BottomSheetDialog(home);
                                View view2 = home.getLayoutInflater().inflate(R.layout.dialogupdate, null);
                                dialog2.setContentView(view2);
                                ((Button) view2.findViewById(R.id.btnubdate)).setOnClickListener(new MainClickListener(home, 0));
                                dialog2.setCancelable(false);
                                dialog2.setOnShowListener(new DialogShowListener(dialog2, 1));
                                dialog2.show();
                            }
                        } catch (Exception e) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(home);
                            builder.setTitle(R.string.new_update_available);
                            builder.setMessage(R.string.update_description);
                            OpenLinkDialogListener buttonListener = new OpenLinkDialogListener(home);
                            builder.setPositiveButton(R.string.update_now_button, buttonListener);
                            home.alertDialog = builder.create();
                            home.alertDialog.setCancelable(false);
                            home.alertDialog.show();
                        }
                    }
                    return;
                }
                return;
        }
    }
}
