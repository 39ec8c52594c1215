package com.galmezo.dradefen.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galmezo.dradefen.FloatingWindowService;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.activity.ShizukuOnboardingActivity;
import com.galmezo.dradefen.databinding.DialogPermissionBinding;
import com.galmezo.dradefen.databinding.DialogRewardAdBinding;
import com.galmezo.dradefen.databinding.DialogfpsBinding;
import com.galmezo.dradefen.databinding.DialogfpsnoshizukuBinding;
import com.galmezo.dradefen.databinding.ItemExtraFeatureBinding;
import com.galmezo.dradefen.util.InterstitialAdManager;
import com.galmezo.dradefen.util.RemoteConfig;
import com.galmezo.dradefen.util.RewardedAdManager;
import com.galmezo.dradefen.util.SettingsSaveStore;
import com.galmezo.dradefen.util.UeSaveUtils;
import com.galmezo.dradefen.view.CircularProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.dispatch.TaggedRunnable;
import app.dispatch2.MultiplexedCallback;
import app.dradefen.tasks.ShellException;
import app.engagement.DialogActionListener;
import app.messaging.TaggedWrapper;
import app.shizuku.RemoteProcess;
import app.shizuku.ShizukuManager;
import app.task.ActionClickListener;
import app.task.AdLoadRunnable;
import app.task.BackupNameFilter;
import app.task.CheckedButtonEnabler;
import app.task.ConfigWriteTask;
import app.task.DelayedActionRunnable;
import app.task.DispatchRunnable;
import app.task.DownloadCallback;
import app.task.ExtraFeature;
import app.task.FpsActionClickListener;
import app.task.FpsClearPaksListener;
import app.task.FpsClickListener;
import app.task.FpsDeleteListener;
import app.task.FpsRequestCallback;
import app.task.FpsServiceConnection;
import app.task.FpsStepViews;
import app.task.FpsSwitchListener;
import app.task.NoRecoilSwitchListener;
import app.task.FpsToggleController;
import app.task.FpsUnlockerResultConsumer;
import app.task.FragmentNativeAdListener;
import app.task.PollingTimerTask;
import app.task.QualitySelectionRunnable;
import app.task.ShizukuDismissListener;
import app.task.StepButtonListener;
import app.task.SwitchCheckListener;
import app.task.ViewRestoreRunnable;
import app.util2.GameUtils;
import device.DeviceChecker;
import fendelio.downloader.DownloadService;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * FPS tools for the chosen game: 120 FPS, sound and water quality, pak mods, no-recoil packs,
 * extra features, the resolution window, and clearing or repairing the game's files. What the
 * server offers comes from the feature config.
 */
public class FpsUnlockerFragment extends Fragment {
    /** Lines that replace everything before the game's [BackUp DeviceProfile] section. */
    public static final String PROFILE_HEADER = "[UserCustom DeviceProfile]\n"
            + "+CVars=r.PUBGDeviceFPSLow=120\n+CVars=r.PUBGDeviceFPSMid=120\n+CVars=r.PUBGDeviceFPSHigh=120\n"
            + "+CVars=r.PUBGDeviceFPSHDR=120\n+CVars=r.PUBGDeviceFPSDef=120\n\n";

    public String packageName;
    public int gameId;
    public String content1Dir, contentDir;
    public String pendingPath;
    public String contactUrl = "", supportUrl = "";
    public String pendingPakName;
    public int pendingPakSize;
    public String paksTreeUri;
    public String savedPaksDir;
    // Pak mods as name, file URL and size: black sky, potato and sound map.
    public String blackSkyName, blackSkyUrl, potatoName, potatoUrl, soundMapName, soundMapUrl;
    public int blackSkySize, potatoSize, soundMapSize;
    public boolean processing, downloading, gameDetected, switchUpdating;
    public DeviceChecker shellSession;
    public SwitchCompat blackSkySwitch, potatoSkySwitch, soundMapSwitch, real120Switch, showSeekSwitch;
    public View offlineBanner, downloadProgressCard;
    public ViewGroup nativeAdContainer;
    public View fps120Row, soundRow, skyBlackRow, potatoRow;
    public ShimmerFrameLayout fps120Shimmer, soundShimmer, skyBlackShimmer, potatoShimmer, extraFeaturesShimmer;
    public MaterialButtonToggleGroup soundGroup, waterGroup;
    public DownloadService downloadService;
    public PollingTimerTask pollTask;
    public SwitchCompat pendingSwitch;
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;
    public InterstitialAdManager interstitialAd;
    public RewardedAdManager rewardedAd;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    /** Asks for the folder grant of Saved/Paks, and keeps it. */
    public ActivityResultLauncher<Uri> treeLauncher;
    public FpsServiceConnection serviceConnection;
    public String pendingUrl;
    public final Timer pollTimer = new Timer();
    public final OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).build();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (androidx.activity.result.ActivityResultCallback) new MultiplexedCallback(this, 2));
        treeLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), tree -> {
            if (tree != null) {
                requireContext().getContentResolver().takePersistableUriPermission(tree,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fps_unlocker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gameId = GameUtils.regionIndex(requireContext().getSharedPreferences("VER", 0).getString("VER", "GL"));
        packageName = GameUtils.packageName(gameId);
        String data = GameUtils.dataPath(gameId);
        savedPaksDir = data + "Saved/Paks/";
        contentDir = data + "Content/Paks";
        content1Dir = data + "Content1/Paks";
        paksTreeUri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents",
                "primary:" + savedPaksDir.substring(20, savedPaksDir.length() - 1)).toString();
        shellSession = new DeviceChecker(requireActivity());
        rewardedAd = RewardedAdManager.getInstance(requireActivity(), getString(R.string.rewarded));
        interstitialAd = InterstitialAdManager.getInstance(requireActivity(), getString(R.string.interstitialAd));

        offlineBanner = view.findViewById(R.id.offlineBanner);
        downloadProgressCard = view.findViewById(R.id.downloadProgressCard);
        nativeAdContainer = view.findViewById(R.id.nativeAdContainerFps);
        fps120Row = view.findViewById(R.id.Linear120fps);
        soundRow = view.findViewById(R.id.Linearsound);
        skyBlackRow = view.findViewById(R.id.Linearskyblack);
        potatoRow = view.findViewById(R.id.Linearpotatato);
        fps120Shimmer = view.findViewById(R.id.shimmer120fps);
        soundShimmer = view.findViewById(R.id.shimmerSound);
        skyBlackShimmer = view.findViewById(R.id.shimmerSkyblack);
        potatoShimmer = view.findViewById(R.id.shimmerPotatato);
        extraFeaturesShimmer = view.findViewById(R.id.shimmerExtraFeatures);
        soundGroup = view.findViewById(R.id.soundGroup);
        waterGroup = view.findViewById(R.id.waterGroup);
        real120Switch = view.findViewById(R.id.real_120fps);
        blackSkySwitch = view.findViewById(R.id.switchblacksky);
        potatoSkySwitch = view.findViewById(R.id.switchpotatosky);
        soundMapSwitch = view.findViewById(R.id.switchsoundmap);
        showSeekSwitch = view.findViewById(R.id.showseek);

        real120Switch.setOnClickListener(new FpsClickListener(this, 7));
        blackSkySwitch.setOnClickListener(new FpsClickListener(this, 0));
        potatoSkySwitch.setOnClickListener(new FpsClickListener(this, 2));
        soundMapSwitch.setOnClickListener(new FpsClickListener(this, 5));
        view.findViewById(R.id.deletesky).setOnClickListener(new FpsClickListener(this, 1));
        view.findViewById(R.id.deletepotato).setOnClickListener(new FpsClickListener(this, 3));
        view.findViewById(R.id.deletesound).setOnClickListener(new FpsClickListener(this, 6));
        view.findViewById(R.id.btnRetryServer).setOnClickListener(new FpsClickListener(this, 8));
        view.findViewById(R.id.btnContact).setOnClickListener(new FpsClickListener(this, 10));
        view.findViewById(R.id.btnSupport).setOnClickListener(new FpsClickListener(this, 11));
        view.findViewById(R.id.btnLaunchGame).setOnClickListener(new FpsClickListener(this, 12));
        view.findViewById(R.id.btnApplyCvars).setOnClickListener(new FpsClickListener(this, 13));
        view.findViewById(R.id.btnRestoreGameData).setOnClickListener(new FpsClickListener(this, 14));
        view.findViewById(R.id.btnClearPaks).setOnClickListener(new FpsClickListener(this, 15));
        showSeekSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, 2));

        showRows(false);
        fetchFeatureConfig();
        readQualitySettings();
        loadNativeAd();
    }

    // ── Feature config ───────────────────────────────────────────────────────

    public final void fetchFeatureConfig() {
        String url = RemoteConfig.getInstance(requireContext()).getFpsUrl(packageName);
        httpClient.newCall(new Request.Builder().url(url).build()).enqueue(new TaggedWrapper(this, 9));
    }

    /** Fills the screen from the feature config; a body that does not parse counts as offline. */
    public final void applyFeatureConfig(String body) {
        View view = getView();
        try {
            JSONObject config = new JSONObject(body);
            contactUrl = config.optString("contact_url");
            supportUrl = config.optString("support_url");
            JSONObject paks = config.getJSONObject("paks");
            JSONObject sky = paks.getJSONObject("black_sky");
            blackSkyName = sky.getString("name");
            blackSkyUrl = sky.getString("url");
            blackSkySize = sky.optInt("size");
            JSONObject potato = paks.getJSONObject("potato");
            potatoName = potato.getString("name");
            potatoUrl = potato.getString("url");
            potatoSize = potato.optInt("size");
            JSONObject soundMap = paks.getJSONObject("sound_map");
            soundMapName = soundMap.getString("name");
            soundMapUrl = soundMap.getString("url");
            soundMapSize = soundMap.optInt("size");
            LinearLayout packs = view.findViewById(R.id.noRecoilContainer);
            packs.removeAllViews();
            JSONArray noRecoil = config.optJSONArray("no_recoil");
            for (int i = 0; noRecoil != null && i < noRecoil.length(); i++) {
                JSONObject item = noRecoil.getJSONObject(i);
                addNoRecoilRow(packs, new FpsToggleController(item.getString("id"), item.getString("title"),
                        item.getString("url"), item.optString("second_url"), item.optString("tutorial_url"),
                        item.optString("message"), item.optInt("version"), item.optLong("size")));
            }
            LinearLayout features = view.findViewById(R.id.dynamicFeaturesContainer);
            features.removeAllViews();
            JSONArray extra = config.optJSONArray("extra_features");
            for (int i = 0; extra != null && i < extra.length(); i++) {
                JSONObject item = extra.getJSONObject(i);
                addExtraFeatureRow(features, new ExtraFeature(item.getString("key"), item.getString("url"),
                        item.optInt("size"), packageName));
            }
        } catch (Exception e) {
            new TaggedRunnable(24, new TaggedWrapper(this, 9), new IOException("Bad feature config")).run();
            return;
        }
        gameDetected = true;
        offlineBanner.setVisibility(View.GONE);
        showRows(true);
        refreshInstalledPaks();
        checkCorruptFiles();
    }

    /** Shows the feature rows, or their loading placeholders. */
    public final void showRows(boolean loaded) {
        ShimmerFrameLayout[] shimmers = {fps120Shimmer, soundShimmer, skyBlackShimmer, potatoShimmer, extraFeaturesShimmer};
        View[] rows = {fps120Row, soundRow, skyBlackRow, potatoRow, getView().findViewById(R.id.extra_features_card)};
        for (int i = 0; i < rows.length; i++) {
            if (loaded) {
                shimmers[i].stopShimmer();
                shimmers[i].setVisibility(View.GONE);
                rows[i].setVisibility(View.VISIBLE);
            } else {
                showShimmer(shimmers[i], rows[i]);
            }
        }
    }

    public static void showShimmer(ShimmerFrameLayout shimmer, View row) {
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        row.setVisibility(View.GONE);
    }

    private void addNoRecoilRow(LinearLayout container, FpsToggleController pack) {
        View row = getLayoutInflater().inflate(R.layout.item_no_recoil, container, false);
        ((TextView) row.findViewById(R.id.tvNrTitle)).setText(pack.title);
        TextView status = row.findViewById(R.id.tvNrStatus);
        SwitchCompat toggle = row.findViewById(R.id.swNrToggle);
        boolean installed = noRecoilFile(pack).exists();
        setSwitchSilently(toggle, installed);
        status.setText(installed ? R.string.nr_installed : R.string.nr_not_installed);
        toggle.setOnCheckedChangeListener(new NoRecoilSwitchListener(this, pack, status, toggle));
        row.findViewById(R.id.btnNrDelete).setOnClickListener(new DialogActionListener(this, pack, status, toggle));
        container.addView(row);
    }

    private void addExtraFeatureRow(LinearLayout container, ExtraFeature feature) {
        ItemExtraFeatureBinding row = ItemExtraFeatureBinding.inflate(getLayoutInflater(), container, false);
        row.tvFeatureTitle.setText(feature.key);
        SwitchCompat toggle = row.swFeature;
        toggle.setOnClickListener(new FpsSwitchListener(this, toggle, feature));
        row.btnDeleteFeature.setOnClickListener(new FpsDeleteListener(this, true, feature, toggle));
        container.addView(row.getRoot());
        new Thread(new DelayedActionRunnable(this, requireActivity(), gameId, feature.key, feature, getView(), toggle)).start();
    }

    /** Sets the pak switches from the files in Saved/Paks. */
    private void refreshInstalledPaks() {
        setSwitchSilently(blackSkySwitch, new File(savedPaksDir, blackSkyName).exists());
        setSwitchSilently(potatoSkySwitch, new File(savedPaksDir, potatoName).exists());
        setSwitchSilently(soundMapSwitch, new File(savedPaksDir, soundMapName).exists());
    }

    /** Changes a switch without running its listeners. */
    public final void setSwitchSilently(SwitchCompat toggle, boolean checked) {
        switchUpdating = true;
        toggle.setChecked(checked);
        switchUpdating = false;
    }

    // ── Dialogs ──────────────────────────────────────────────────────────────

    /** Asks to watch a rewarded ad before the action; the action runs either way the ad goes. */
    public final void showRewardDialog(Runnable action) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
        DialogRewardAdBinding view = DialogRewardAdBinding.inflate(getLayoutInflater());
        dialog.setView(view.getRoot());
        view.btnNoThanks.setOnClickListener(new ShizukuDismissListener(dialog, 0));
        view.btnWatchAd.setOnClickListener(new DialogActionListener(this, dialog, action, 6));
        dialog.show();
        transparent(dialog);
    }

    public final void showConfirmSheet(Runnable action) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_exit, null);
        ((TextView) view.findViewById(R.id.t1)).setText(R.string.confirm_title);
        ((TextView) view.findViewById(R.id.t2)).setText(R.string.confirm_message);
        ((TextView) view.findViewById(R.id.tt1)).setText(R.string.cancel);
        ((TextView) view.findViewById(R.id.tt2)).setText(R.string.install);
        dialog.setView(view);
        view.findViewById(R.id.b1).setOnClickListener(new ShizukuDismissListener(dialog, 1));
        view.findViewById(R.id.b2).setOnClickListener(v -> {
            dialog.dismiss();
            action.run();
        });
        dialog.show();
        transparent(dialog);
    }

    /** Confirms removing a file from Saved/Paks (DialogActionListener kind 4). */
    public final void showDeleteDialog(String fileName) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_delete, null);
        dialog.setView(view);
        view.findViewById(R.id.b1).setOnClickListener(new ShizukuDismissListener(dialog, 2));
        view.findViewById(R.id.b2).setOnClickListener(new DialogActionListener(this, fileName, dialog, 4));
        dialog.show();
        transparent(dialog);
    }

    public final void showDeletePaksDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.game_delete_paks_title)
                .setMessage(R.string.game_delete_paks_message)
                .setPositiveButton(R.string.delete, new FpsClearPaksListener(this, gameId))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Offers the two ways to reach the game's files: Shizuku, or a folder grant. */
    public final void showInstallShizukuDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialogshizukuandsaf, null);
        dialog.setContentView(view);
        android.widget.RadioGroup options = view.findViewById(R.id.accessOptions);
        Button next = view.findViewById(R.id.btnContinue);
        next.setEnabled(false);
        options.setOnCheckedChangeListener(new CheckedButtonEnabler(next));
        view.findViewById(R.id.btnMaybeLater).setOnClickListener(new ShizukuDismissListener(dialog, 3));
        next.setOnClickListener(v -> {
            dialog.dismiss();
            if (options.getCheckedRadioButtonId() == R.id.radioShizuku) {
                startActivity(new Intent(requireContext(), ShizukuOnboardingActivity.class));
            } else {
                treeLauncher.launch(Uri.parse(paksTreeUri));
            }
        });
        dialog.show();
        transparent(dialog);
    }

    public final void showPermissionDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogPermissionBinding view = DialogPermissionBinding.inflate(getLayoutInflater());
        dialog.setContentView(view.getRoot());
        view.btnCancel.setOnClickListener(new ShizukuDismissListener(dialog, 4));
        view.btnOpenSettings.setOnClickListener(new DialogActionListener(this, dialog, requireContext(), 3));
        dialog.show();
        transparent(dialog);
    }

    public final void showLaunchDialog() {
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_nr_launch, null);
        dialog.setView(view);
        view.findViewById(R.id.btn_nr_launch_cancel).setOnClickListener(new ShizukuDismissListener(dialog, 5));
        view.findViewById(R.id.btn_nr_launch_go).setOnClickListener(new ActionClickListener(this, dialog));
        dialog.show();
        transparent(dialog);
    }

    private static void transparent(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public final void showToast(String message) {
        if (isAdded() && message != null && !message.isEmpty()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    public final void postToast(Handler handler, int message) {
        Context context = requireContext().getApplicationContext();
        handler.post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    public final void openLink(String url) {
        UeSaveUtils.openUrl(requireContext(), url);
    }

    public final void launchGame(String gamePackage) {
        Intent launch = requireContext().getPackageManager().getLaunchIntentForPackage(gamePackage);
        if (launch == null) {
            GameUtils.showToast(this, R.string.game_not_found, requireContext(), Toast.LENGTH_SHORT);
            return;
        }
        startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // ── 120 FPS ──────────────────────────────────────────────────────────────

    /** The game's UserCustom.ini, where its device profile is. */
    public final File profileFile() {
        return new File(GameUtils.dataPath(gameId) + "Saved/Config/Android/UserCustom.ini");
    }

    /** 120 FPS with Shizuku: start the game for its profile, then write the profile. */
    public final void showFpsDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogfpsBinding view = DialogfpsBinding.inflate(getLayoutInflater());
        dialog.setContentView(view.getRoot());
        LinearLayout error = view.getRoot().findViewById(R.id.step2Error);
        MaterialButton start = view.getRoot().findViewById(R.id.step1Btn);
        start.setEnabled(false);
        start.setOnClickListener(new FpsActionClickListener(this, view.btnfps, view.step1Circle, view.step2Btn, 1));
        view.step2Btn.setOnClickListener(v -> new Thread(new app.engagement.TaskRunnable(this, (Object) PROFILE_HEADER,
                profileFile().getPath(), view.rungame, view.btns, error, 3)).start());
        view.rungame.setOnClickListener(new FpsClickListener(this, 12));
        view.btntlink.setOnClickListener(new app.task.DialogButtonListener(this, dialog, 2));
        view.btnClose.setOnClickListener(new ShizukuDismissListener(dialog, 6));
        dialog.show();
        transparent(dialog);
        new Thread(new DispatchRunnable(this, packageName, dialog, view.getRoot().findViewById(R.id.gameCheckRow),
                view.getRoot().findViewById(R.id.step1Subtitle), start)).start();
    }

    /** 120 FPS without Shizuku, in five steps. */
    public final void showFpsStepsDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogfpsnoshizukuBinding v = DialogfpsnoshizukuBinding.inflate(getLayoutInflater());
        dialog.setContentView(v.getRoot());
        FpsStepViews views = new FpsStepViews();
        views.profileFile = profileFile();
        views.step1Badge = v.step1Circle;
        views.step1Status = v.step1Subtitle;
        views.step1Indicator = v.step1Line;
        views.step1Button = v.step1Btn;
        views.step2Badge = v.step2Circle;
        views.step2Status = v.step2Subtitle;
        views.step2Indicator = v.step2Line;
        views.step3Badge = v.step3Circle;
        views.step3Text = v.step3Subtitle;
        views.step3Indicator = v.step3Line;
        views.step3Progress = v.step3ProgressRow;
        views.firstProgressBar = v.step3Progress;
        views.firstProgressText = v.step3ProgressText;
        views.step4Badge = v.step4Circle;
        views.step4Status = v.step4Subtitle;
        views.step4Indicator = v.step4Line;
        views.step4Button = v.step4Btn;
        views.step5Badge = v.step5Circle;
        views.step5Status = v.step5Subtitle;
        views.step5Button = v.step5Btn;
        views.restoreContainer = v.step5ProgressRow;
        views.restoreProgress = v.step5Progress;
        views.restorePercent = v.step5ProgressText;
        setStepBadge(views.step1Badge, 2, 1);
        views.step1Button.setOnClickListener(new StepButtonListener(this, views, 1));
        v.btnClose.setOnClickListener(new ShizukuDismissListener(dialog, 7));
        dialog.show();
        transparent(dialog);
    }

    /**
     * A step's number badge: 1 waiting, 2 current, 3 done (a check) and 4 failed (a cross).
     */
    public final void setStepBadge(TextView badge, int state, int step) {
        int[] backgrounds = {R.drawable.bg_step_badge, R.drawable.bg_step_badge_current, R.drawable.bg_step_badge_done, R.drawable.bg_step_badge_failed};
        badge.setBackgroundResource(backgrounds[Math.max(1, Math.min(4, state)) - 1]);
        badge.setText(state == 3 ? "✓" : state == 4 ? "✗" : String.valueOf(step));
    }

    /** Whether the profile file holds both device profile sections that the game writes. */
    public static boolean hasBackupMarkers(File profile) {
        try {
            String text = UeSaveUtils.readFileText(profile);
            return text.contains("[BackUp DeviceProfile]") && text.contains("[UserCustom DeviceProfile]");
        } catch (IOException e) {
            return false;
        }
    }

    /** Step 2 writes the 120 FPS profile; step 3 then backs up the game's obb and data. */
    public final void writeProfileStep(FpsStepViews views) {
        setStepBadge(views.step2Badge, 2, 2);
        try {
            String text = UeSaveUtils.readFileText(views.profileFile);
            try (FileWriter writer = new FileWriter(views.profileFile, false)) {
                writer.write(PROFILE_HEADER + text.substring(text.indexOf("[BackUp DeviceProfile]")));
            }
        } catch (IOException | RuntimeException e) {
            setStepBadge(views.step2Badge, 4, 2);
            views.step2Status.setText(R.string.fps_step2_failed);
            return;
        }
        setStepBadge(views.step2Badge, 3, 2);
        views.step2Status.setText(R.string.fps_step2_done);
        views.step2Indicator.setBackgroundColor(getResources().getColor(R.color.success_green));
        setStepBadge(views.step3Badge, 2, 3);
        views.step3Text.setText(R.string.fps_step3_running);
        views.step3Progress.setVisibility(View.VISIBLE);
        // Outside the game's data folder, which step 4 clears.
        String backupRoot = new File(requireContext().getExternalFilesDir(null), "backup/" + packageName).getPath();
        java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        executor.execute(new app.engagement.TaskRunnable(this, new String[1], backupRoot,
                new FpsUnlockerResultConsumer(this, views, 2), executor, new FpsUnlockerResultConsumer(this, views, 3), 1));
    }

    public static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            size += folderSize(children[i]);
        }
        return size;
    }

    /** Copies a folder, reporting each new whole percent of total to the progress consumer on the main thread. */
    public final void copyDirectory(File source, File target, long[] copied, long total, long[] lastPercent,
            FpsUnlockerResultConsumer progress) throws IOException {
        if (source.isDirectory()) {
            target.mkdirs();
            File[] children = source.listFiles();
            for (int i = 0; children != null && i < children.length; i++) {
                copyDirectory(children[i], new File(target, children[i].getName()), copied, total, lastPercent, progress);
            }
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[65536];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                copied[0] += n;
                long percent = total > 0 ? copied[0] * 100 / total : 100;
                if (percent != lastPercent[0]) {
                    lastPercent[0] = percent;
                    int shown = (int) percent;
                    new Handler(Looper.getMainLooper()).post(() -> progress.accept(shown));
                }
            }
        }
    }

    // ── Sound and water ──────────────────────────────────────────────────────

    /** Preselects the sound and water groups from the game's ini. */
    private void readQualitySettings() {
        File ini = profileFile();
        new Thread(() -> {
            int sound = -1;
            int water = -1;
            try (BufferedReader reader = new BufferedReader(new FileReader(ini))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (line.startsWith("+CVars=SoundQualityType=")) {
                        sound = Integer.parseInt(line.substring(24).trim());
                    } else if (line.startsWith("+CVars=WaterReflectionSetting=")) {
                        water = Integer.parseInt(line.substring(30).trim());
                    }
                }
            } catch (IOException | NumberFormatException ignored) {
                // No ini yet, or one the game wrote otherwise: nothing is preselected.
            }
            new Handler(Looper.getMainLooper()).post(new QualitySelectionRunnable(this, sound, water));
        }).start();
    }

    /** Writes the selected sound and water settings into the game's ini (ConfigWriteTask). */
    public final void applyQualitySettings() {
        int soundId = soundGroup.getCheckedButtonId();
        int sound = soundId == R.id.sound_low ? 0 : soundId == R.id.sound_medium ? 1 : soundId == R.id.sound_ultra ? 3 : 2;
        int water = waterGroup.getCheckedButtonId() == R.id.water_on ? 1 : 0;
        File ini = profileFile();
        new Thread(new ConfigWriteTask(this, ini.getParent(), ini.getPath(), sound, water)).start();
    }

    // ── Pak mods and extra features ──────────────────────────────────────────

    public final boolean isBusy() {
        return downloading || pollTask != null;
    }

    /** Without Shizuku on Android 11 and later, a pak goes into Saved/Paks through the folder grant. */
    public final void installPaksViaTree(String name, String url, int size, SwitchCompat toggle) {
        if (Build.VERSION.SDK_INT >= 30 && !DeviceChecker.isShizukuAvailable() && !hasPaksGrant()) {
            setSwitchSilently(toggle, false);
            showInstallShizukuDialog();
            return;
        }
        installPaksForDevice(name, url, size, toggle);
    }

    /** Downloads a pak through the bound DownloadService and polls its progress. */
    public final void installPaksForDevice(String name, String url, int size, SwitchCompat toggle) {
        if (isBusy() || processing) {
            setSwitchSilently(toggle, !toggle.isChecked());
            Toast.makeText(requireContext(), R.string.label_please_wait, Toast.LENGTH_SHORT).show();
            return;
        }
        downloading = true;
        pendingPakName = name;
        pendingPakSize = size;
        pendingSwitch = toggle;
        pendingUrl = url;
        updateDownloadProgress(0);
        downloadProgressCard.setVisibility(View.VISIBLE);
        if (downloadService == null) {
            serviceConnection = new FpsServiceConnection(this, 0);
            requireContext().bindService(new Intent(requireContext(), DownloadService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            runDeferredResume();
            startPolling(name, size, toggle);
        }
    }

    /** Starts the download that waited for the service. */
    public final void runDeferredResume() {
        if (pendingUrl != null && downloadService != null) {
            downloadService.startDownload(Uri.parse(pendingUrl), pendingPakName, "");
            pendingUrl = null;
        }
    }

    public final void startPolling(String name, int size, SwitchCompat toggle) {
        pollTask = new PollingTimerTask(this, size, toggle, packageName, name);
        pollTimer.schedule(pollTask, 200L, 200L);
    }

    public final void updateDownloadProgress(int percent) {
        View card = downloadProgressCard;
        ((CircularProgressView) card.findViewById(R.id.circularDownloadProgress)).setProgress(percent);
        ((TextView) card.findViewById(R.id.tvDownloadPercent)).setText(percent + "%");
    }

    public final void hideDownloadProgress(boolean done) {
        downloading = false;
        if (done) {
            updateDownloadProgress(100);
            new Handler(Looper.getMainLooper()).postDelayed(new ViewRestoreRunnable(this, downloadProgressCard, 0), 1500L);
        } else {
            downloadProgressCard.setVisibility(View.GONE);
        }
    }

    /**
     * A pak is in the app's files: without Shizuku it goes into Saved/Paks here, through the
     * folder grant or directly; then its switch shows it installed.
     */
    public final void finishDownload(String gamePackage, SwitchCompat toggle) {
        try {
            File downloaded = downloadService == null ? null : new File(requireContext().getExternalFilesDir(null), downloadService.fileName);
            if (!DeviceChecker.isShizukuAvailable() && downloaded != null && downloaded.exists()) {
                String name = downloaded.getName();
                if (Build.VERSION.SDK_INT >= 30 && hasPaksGrant()) {
                    DocumentFile paks = DocumentFile.fromTreeUri(requireContext(), Uri.parse(paksTreeUri));
                    DocumentFile old = paks.findFile(name);
                    if (old != null) {
                        old.delete();
                    }
                    DocumentFile target = paks.createFile("application/octet-stream", name);
                    try (InputStream in = new FileInputStream(downloaded);
                         OutputStream out = requireContext().getContentResolver().openOutputStream(target.getUri())) {
                        copy(in, out);
                    }
                } else {
                    new File(savedPaksDir).mkdirs();
                    try (InputStream in = new FileInputStream(downloaded); OutputStream out = new FileOutputStream(new File(savedPaksDir, name))) {
                        copy(in, out);
                    }
                }
                downloaded.delete();
            }
        } catch (IOException | RuntimeException e) {
            onDownloadError(toggle);
            return;
        }
        hideDownloadProgress(true);
        setSwitchSilently(toggle, true);
        Toast.makeText(requireContext(), R.string.message_activate_success, Toast.LENGTH_SHORT).show();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[65536];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }

    public final void onDownloadError(SwitchCompat toggle) {
        new TaggedRunnable(20, this, toggle).run();
    }

    public final void showDownloadError(SwitchCompat toggle, int message) {
        hideDownloadProgress(false);
        setSwitchSilently(toggle, false);
        GameUtils.showToast(this, message, requireContext(), Toast.LENGTH_SHORT);
    }

    private boolean hasPaksGrant() {
        for (android.content.UriPermission permission : requireContext().getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().toString().equals(paksTreeUri) && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    /** Moves a file into a folder through the Shizuku shell, waiting for it. */
    public static void moveWithShell(FpsUnlockerFragment fragment, String source, String folder) throws ShellException {
        try {
            SettingsSaveStore.runShell(null, "sh", "-c", "mkdir -p \"$2\" && mv -f \"$1\" \"$2\"", "sh", source, folder);
        } catch (IOException | RuntimeException e) {
            throw new ShellException("move failed", e);
        }
    }

    /** Installs an extra feature's pak: with Shizuku it is downloaded and moved, else it goes through the pak route. */
    public final void startExtraFeature(ExtraFeature feature, SwitchCompat toggle, boolean install) {
        if (!install) {
            setSwitchSilently(toggle, false);
            return;
        }
        setSwitchSilently(toggle, true);
        if (DeviceChecker.isShizukuAvailable()) {
            httpClient.newCall(new Request.Builder().url(feature.label).build()).enqueue(new FpsRequestCallback(this, feature, toggle));
        } else {
            installPaksViaTree(feature.key, feature.label, feature.type, toggle);
        }
    }

    /** The clear-Saved/Paks result: running, missing, deleted or failed. */
    public final void showPaksResult(int game, String result) {
        processing = false;
        if (!isAdded() || game != gameId) {
            return;
        }
        int message = "running".equals(result) ? R.string.game_running_close_first
                : "missing".equals(result) ? R.string.game_paks_missing
                : "deleted".equals(result) ? R.string.game_paks_deleted : R.string.message_an_error_occurred;
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void deletePaksFolder(File paks) {
        deleteRecursively(paks);
    }

    public static void deleteRecursively(File file) {
        UeSaveUtils.deleteRecursively(file.getAbsolutePath());
    }

    public static boolean isProcessRunning(Context context, String gamePackage) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        for (int i = 0; processes != null && i < processes.size(); i++) {
            if (gamePackage.equals(processes.get(i).processName)) {
                return true;
            }
        }
        return false;
    }

    /** Runs a shell script through Shizuku with its arguments, stopped after timeout seconds; returns its output. */
    public static String runGameCommand(String timeout, String script, String... arguments) throws IOException {
        String[] callee = new String[5 + arguments.length];
        callee[0] = "timeout";
        callee[1] = timeout;
        callee[2] = "sh";
        callee[3] = "-c";
        callee[4] = script;
        String[] command = Arrays.copyOf(callee, callee.length + 1);
        System.arraycopy(arguments, 0, command, 6, arguments.length);
        command[5] = "sh";
        return new String(SettingsSaveStore.runShell(null, command), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Runs a command through Shizuku and returns its output, or null when it cannot run. */
    public static String runShell(String[] command) {
        try {
            RemoteProcess process = ShizukuManager.newRemoteProcess(null, command);
            try (InputStream in = process.getInputStream()) {
                String output = new String(SettingsSaveStore.readCapped(in), java.nio.charset.StandardCharsets.UTF_8);
                return process.waitFor() == 0 ? output : null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    // ── No-recoil packs ──────────────────────────────────────────────────────

    public final File noRecoilFile(FpsToggleController pack) {
        return new File(requireContext().getExternalFilesDir(null), "norecoil_" + pack.id + ".pak");
    }

    public final File noRecoilSecondFile(FpsToggleController pack) {
        return new File(requireContext().getExternalFilesDir(null), "norecoil_" + pack.id + "_2.pak");
    }

    /** Warns that the pack is used at the player's own risk, then downloads it. */
    public final void confirmNoRecoil(FpsToggleController pack, TextView status, SwitchCompat toggle) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_nr_unsafe_warn, null);
        dialog.setView(view);
        dialog.setOnCancelListener(new app.task.CancelListener(toggle, 1));
        view.findViewById(R.id.btn_nr_warn_cancel).setOnClickListener(new app.task.SwitchDismissClickListener(dialog, toggle, 0));
        view.findViewById(R.id.btn_nr_warn_confirm).setOnClickListener(new ActionClickListener(0, dialog, new app.task.FpsUnlockerActionRunnable(this, pack, status, toggle, 0)));
        dialog.show();
        transparent(dialog);
    }

    /** Downloads the pack's file with OkHttp (DownloadCallback), showing its progress. */
    public final void toggleNoRecoil(FpsToggleController pack, TextView status, SwitchCompat toggle) {
        status.setText(R.string.nr_downloading);
        downloadProgressCard.setVisibility(View.VISIBLE);
        updateDownloadProgress(0);
        downloading = true;
        String url = pack.fileUrl.startsWith("http") ? pack.fileUrl : "https://" + pack.fileUrl;
        httpClient.newCall(new Request.Builder().url(url).build()).enqueue(
                new DownloadCallback(this, toggle, noRecoilFile(pack), new long[1], Math.max(1L, pack.size), pack, httpClient));
    }

    public static void saveNoRecoilVersion(FpsUnlockerFragment fragment, FpsToggleController pack) {
        fragment.requireContext().getSharedPreferences("fps_unlocker", 0).edit().putInt("nr_version_" + pack.id, pack.version).apply();
    }

    /** Installs the downloaded pack's files on a worker thread (AdLoadRunnable mode 0). */
    public static void installNoRecoil(FpsUnlockerFragment fragment, FpsToggleController pack, File file, File second, SwitchCompat toggle) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                fragment.hideDownloadProgress(true);
            }
        });
        new Thread(new AdLoadRunnable(fragment, pack, file, toggle, !DeviceChecker.isShizukuAvailable() && Build.VERSION.SDK_INT >= 30)).start();
    }

    /** Puts the pack's first file into the content folder and its second into the other one. */
    public final boolean installNoRecoilFiles(FpsToggleController pack, File file, File second) {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                if (!DeviceChecker.isShizukuAvailable()) {
                    return false;
                }
                SettingsSaveStore.runShell(null, "sh", "-c", "mkdir -p \"$2\" && cp -f \"$1\" \"$2/\"", "sh", file.getPath(), contentDir);
                if (second != null) {
                    SettingsSaveStore.runShell(null, "sh", "-c", "mkdir -p \"$2\" && cp -f \"$1\" \"$2/\"", "sh", second.getPath(), content1Dir);
                }
                return true;
            }
            new File(contentDir).mkdirs();
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(new File(contentDir, file.getName()))) {
                copy(in, out);
            }
            if (second != null) {
                new File(content1Dir).mkdirs();
                try (InputStream in = new FileInputStream(second); OutputStream out = new FileOutputStream(new File(content1Dir, second.getName()))) {
                    copy(in, out);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // ── Resolution window ────────────────────────────────────────────────────

    public final void startFloatingWindow() {
        if (!android.provider.Settings.canDrawOverlays(requireContext())) {
            setSwitchSilently(showSeekSwitch, false);
            showPermissionDialog();
            return;
        }
        setSwitchSilently(showSeekSwitch, true);
        requireContext().startService(new Intent(requireContext(), FloatingWindowService.class));
    }

    // ── Game files ───────────────────────────────────────────────────────────

    public static String savesDir(String gamePackage) {
        return "/storage/emulated/0/Android/data/" + gamePackage + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames";
    }

    /** The game files that a repair backs up and a restore brings back. */
    public static String[] configFiles(String gamePackage) {
        String base = "/storage/emulated/0/Android/data/" + gamePackage + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/";
        return new String[]{savesDir(gamePackage) + "/Active.sav", savesDir(gamePackage) + "/SettingConfig_Slot.sav",
                base + "Config/Android/UserCustom.ini"};
    }

    /** A new folder for one backup, named "yyyyMMdd-HHmmss-[before-restore-]<uuid>". */
    public static File newBackupFolder(String gamePackage, boolean beforeRestore) {
        String name = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date())
                + (beforeRestore ? "-before-restore-" : "-") + UUID.randomUUID();
        return new File(backupsDir(gamePackage), name);
    }

    public static File backupsDir(String gamePackage) {
        return new File("/storage/emulated/0/Android/data/" + gamePackage + "/files/DradeFenBackups");
    }

    /** The named game folders that do not exist, under root ("" for the device's storage). */
    public static List<String> findMissingFiles(String root, String[] gamePackages) throws IOException {
        List<String> missing = new ArrayList<>();
        for (String game : gamePackages) {
            File folder = new File(root.isEmpty() ? "/storage/emulated/0/Android/data" : root, game);
            if (!folder.exists()) {
                missing.add(game);
            }
        }
        return missing;
    }

    /** Copies the existing files of targets into folder, under their names. */
    public static void backUpFiles(String[] targets, File folder) throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        for (String target : targets) {
            File file = new File(target);
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(new File(folder, file.getName()))) {
                    copy(in, out);
                }
            }
        }
    }

    public static void removeFile(String path) throws IOException {
        File file = new File(path);
        if (file.exists() && !file.delete()) {
            throw new IOException("Cannot delete " + path);
        }
    }

    /** Offers the repair dialog (TaggedRunnable 21) when a config file is empty. */
    private void checkCorruptFiles() {
        ArrayList<String> corrupt = new ArrayList<>();
        for (String path : configFiles(packageName)) {
            File file = new File(path);
            if (file.exists() && file.length() == 0) {
                corrupt.add(path);
            }
        }
        if (!corrupt.isEmpty()) {
            new TaggedRunnable(21, this, corrupt).run();
        }
    }

    /** Brings back the game files of the newest backup, first backing up the current ones. */
    public final void startGameDataSync() {
        if (processing) {
            return;
        }
        processing = true;
        Context context = requireContext().getApplicationContext();
        View view = getView();
        new Thread(() -> {
            File[] backups = backupsDir(packageName).listFiles();
            File newest = null;
            BackupNameFilter notBackup = new BackupNameFilter();
            for (int i = 0; backups != null && i < backups.length; i++) {
                String name = backups[i].getName();
                if (!notBackup.test(name) && !name.contains("before-restore") && (newest == null || name.compareTo(newest.getName()) > 0)) {
                    newest = backups[i];
                }
            }
            try {
                if (newest == null) {
                    throw new IOException("No backup");
                }
                String[] targets = configFiles(packageName);
                backUpFiles(targets, newBackupFolder(packageName, true));
                for (String target : targets) {
                    File saved = new File(newest, new File(target).getName());
                    if (saved.isFile()) {
                        try (InputStream in = new FileInputStream(saved); OutputStream out = new FileOutputStream(target)) {
                            copy(in, out);
                        }
                    }
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    processing = false;
                    Toast.makeText(context, R.string.game_restore_done, Toast.LENGTH_LONG).show();
                });
            } catch (IOException e) {
                new Handler(Looper.getMainLooper()).post(new ViewRestoreRunnable(this, view, 1));
            }
        }).start();
    }

    // ── Ads ──────────────────────────────────────────────────────────────────

    public final void loadNativeAd() {
        if (!isAdded()) {
            return;
        }
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ad_large)
                .setTitleTextViewId(R.id.title_text_view).setBodyTextViewId(R.id.body_text_view)
                .setCallToActionButtonId(R.id.cta_button).build();
        nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_admanul), requireContext());
        nativeAdLoader.setNativeAdListener(new FragmentNativeAdListener(this, 0));
        nativeAdLoader.loadAd(new MaxNativeAdView(binder, requireContext()));
    }

    @Override
    public void onDestroyView() {
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
        if (serviceConnection != null) {
            requireContext().unbindService(serviceConnection);
            serviceConnection = null;
            downloadService = null;
        }
        if (nativeAd != null && nativeAdLoader != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        super.onDestroyView();
    }
}
