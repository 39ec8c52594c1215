package app.task;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.button.MaterialButton;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import device.DeviceChecker;
import app.dradefen.tasks.ShellException;
import app.util.StringUtils;
import app.util2.GameUtils;

import java.io.File;

public final class FpsActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object dialog;
    public final Object payload;
    public final KeyEvent.Callback host;

    public FpsActionClickListener(FpsUnlockerFragment fragment, AlertDialog dialog, SwitchCompat host, FpsToggleController payload) {
        this.mode = 2;
        this.owner = fragment;
        this.dialog = dialog;
        this.host = host;
        this.payload = payload;
    }

    public FpsActionClickListener(Object owner, Object dialog, Object payload, KeyEvent.Callback host, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
        this.payload = payload;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                FpsUnlockerFragment fragment = (FpsUnlockerFragment) this.owner;
                AlertDialog dialog = (AlertDialog) this.dialog;
                ExtraFeature feature = (ExtraFeature) this.payload;
                SwitchCompat switchRef = (SwitchCompat) this.host;
                fragment.getClass();
                dialog.dismiss();
                fragment.startExtraFeature(feature, switchRef, true);
                break;
            case 1:
                FpsUnlockerFragment launchFragment = (FpsUnlockerFragment) this.owner;
                LinearLayout stepsLayout = (LinearLayout) this.dialog;
                TextView statusLabel = (TextView) this.payload;
                MaterialButton actionButton = (MaterialButton) this.host;
                if (DeviceChecker.isShizukuAvailable()) {
                    String targetPkg = launchFragment.packageName;
                    String baseFilesPath = StringUtils.concat3("/storage/emulated/0/Android/data/", targetPkg, "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android");
                    String targetFile = StringUtils.concat(baseFilesPath, "/UserCustom.ini");
                    try {
                        Toast.makeText(launchFragment.requireContext(), launchFragment.getString(R.string.closing_game_countdown, 60), 0).show();
                        String commandDeleteRecreate = "mkdir -p " + baseFilesPath + " && rm -f " + targetFile + " && touch " + targetFile + " && act=$(cmd package resolve-activity --brief " + targetPkg + " | tail -n 1); [ -n \"$act\" ] && am start -n \"$act\"; sleep 1; pidof " + targetPkg + " >/dev/null 2>&1 || monkey -p " + targetPkg + " -c android.intent.category.LAUNCHER 1 >/dev/null 2>&1";
                        launchFragment.shellSession.runCommand(commandDeleteRecreate);
                        long startTimestamp = System.currentTimeMillis();
                        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                        Runnable[] runnableHolder = new Runnable[1];
                        // The runnable reschedules itself through the holder
                        handler.postDelayed(runnableHolder[0] = new ProfileBackupStarter(launchFragment, runnableHolder, targetFile, startTimestamp, handler, targetPkg, stepsLayout, statusLabel, actionButton), 1000L);
                        return;
                    } catch (ShellException e) {
                        GameUtils.showToast(launchFragment, R.string.shizuku_offline, launchFragment.requireContext(), 0);
                        return;
                    }
                }
                GameUtils.showToast(launchFragment, R.string.shizuku_offline, launchFragment.requireContext(), 0);
                return;
            case 2:
                FpsUnlockerFragment deleteFragment = (FpsUnlockerFragment) this.owner;
                AlertDialog confirmDialog = (AlertDialog) this.dialog;
                SwitchCompat toggleSwitch = (SwitchCompat) this.host;
                FpsToggleController toggle = (FpsToggleController) this.payload;
                confirmDialog.dismiss();
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    if (DeviceChecker.isShizukuAvailable()) {
                        try {
                            deleteFragment.shellSession.runCommand("rm -rf \"" + deleteFragment.content1Dir + "\" ; rm -rf \"" + deleteFragment.contentDir + "\"");
                        } catch (ShellException e) {
                            GameUtils.showToast(deleteFragment, R.string.shizuku_offline, deleteFragment.requireContext(), 0);
                            toggleSwitch.setChecked(true);
                            return;
                        }
                    } else {
                        deleteFragment.showInstallShizukuDialog();
                        toggleSwitch.setChecked(true);
                        return;
                    }
                } else {
                    File dirContent1 = new File(deleteFragment.content1Dir);
                    FpsUnlockerFragment.deleteRecursively(dirContent1);
                    File dirContent = new File(deleteFragment.contentDir);
                    FpsUnlockerFragment.deleteRecursively(dirContent);
                }
                File noRecoilFile = deleteFragment.noRecoilFile(toggle);
                noRecoilFile.delete();
                GameUtils.showToast(deleteFragment, R.string.message_deleted_successfully, deleteFragment.requireContext(), 0);
                return;
        }
    }
}
