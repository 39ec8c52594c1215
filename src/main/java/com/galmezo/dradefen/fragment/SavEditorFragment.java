/*
 * Loads the game's Active.sav from its SaveGames folder into the app's own "savegames" folder,
 * turns the screen's toggle groups and sliders into a settings JSON, and writes a patched file
 * back into the game folder. Both directions pick one of three routes: on Android 11 and newer
 * either a Storage Access Framework tree URI or a shell `cp` run through DeviceChecker and polled
 * by CommandWaitRunnable, and on older releases plain file streams after a runtime permission
 * grant. A denied permission parks the operation in pendingAction until onRequestPermissionsResult
 * runs it. Every result ends in showSuccess or showError, which reset the apply button and
 * isApplying. A native ad is loaded once the view exists and released in onDestroyView.
 */
package com.galmezo.dradefen.fragment;

import app.util.StringUtils;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util2.GameUtils;

import app.engagement.ClickDispatcher;

import app.task.FragmentNativeAdListener;
import app.task.FileCopyRunnable;
import app.task.MultiTask;
import app.task.SavEditorTask;
import app.task.SliderProgressListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.util.SuccessDialogFragment;
import com.galmezo.dradefen.util.InterstitialAdManager;
import com.galmezo.dradefen.util.RewardedAdManager;

import device.CommandWaitRunnable;
import device.DeviceChecker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import app.dradefen.tasks.ShellException;

public class SavEditorFragment extends Fragment {


    public MaterialButtonToggleGroup gfxFavorGroup, graphicsGroup, fpsGroup, styleGroup, gyroGroup;
    public Slider brightnessSlider, tpViewSlider, fpViewSlider;
    public TextView brightnessText, tpViewValue, fpViewValue;
    public MaterialButton applyButton;
    /**
     * Volatile so a write on one thread is seen by reads on others; resetApplyButton is the only
     * place here that sets it, always to false.
     */
    public volatile boolean isApplying;
    public Dialog dialog;
    /**
     * Holds the operation to retry after request 1001 is granted; it is stored just before
     * requestPermissions and cleared when it runs.
     */
    public Runnable pendingAction;
    /**
     * Built again for each new view in onViewCreated; the shell routes of both copy directions
     * send their commands through it.
     */
    public DeviceChecker shellExecutor;
    public InterstitialAdManager interstitialAd;
    public RewardedAdManager rewardedAd;
    public FrameLayout adContainer;

    /**
     * Kept as fields so onDestroyView can release the loaded ad and the loader that produced it.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sav_editor, container, false);

        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Created before copySaveFromGame below, which may run a shell command through it straight
        // away.
        shellExecutor = new DeviceChecker(requireActivity());

        rewardedAd = RewardedAdManager.getInstance(requireActivity(), getString(R.string.rewarded));
        interstitialAd = InterstitialAdManager.getInstance(requireActivity(), getString(R.string.interstitialAd));

        gfxFavorGroup = view.findViewById(R.id.gfx_favor_group);
        graphicsGroup = view.findViewById(R.id.graphics_slt);
        fpsGroup = view.findViewById(R.id.fps_group);
        styleGroup = view.findViewById(R.id.style_group);
        gyroGroup = view.findViewById(R.id.gyro_group);
        brightnessSlider = view.findViewById(R.id.slider2);
        brightnessText = view.findViewById(R.id.brightness);
        tpViewSlider = view.findViewById(R.id.tp_view_slider);
        tpViewValue = view.findViewById(R.id.tp_view_value);
        fpViewSlider = view.findViewById(R.id.fp_view_slider);
        fpViewValue = view.findViewById(R.id.fp_view_value);
        applyButton = view.findViewById(R.id.applysav);

        // The same listener class serves all three sliders; the second argument is all that tells
        // them apart.
        brightnessSlider.addOnChangeListener(new SliderProgressListener(this, 0));
        tpViewSlider.addOnChangeListener(new SliderProgressListener(this, 1));
        fpViewSlider.addOnChangeListener(new SliderProgressListener(this, 2));

        // The copy out of the game starts as soon as the view is bound, so every widget field
        // above must already be set.
        copySaveFromGame();

        // The apply button goes to the shared ClickDispatcher, told apart only by the index 2.
        applyButton.setOnClickListener(new ClickDispatcher(this, 2));

        adContainer = view.findViewById(R.id.native_ad_container_sav);
        loadNativeAd();
    }

    /**
     * Checks that the working copy exists, then passes it with the activity to a MultiTask (index
     * 7) on a new thread. Both copy routes in this class call it once their copy into the app
     * folder succeeds.
     */
    public final void uploadSaveFile() {
        File file = new File(requireActivity().getExternalFilesDir(null), "savegames/Active.sav");
        // A missing file is reported through showError and no thread starts.
        if (!file.exists()) {
            String err = "uploadSaveFile: file not found \u2013 " + file.getAbsolutePath();
            showError(err);
            return;
        }
        String savPath = file.getAbsolutePath();
        long savLen = file.length();

        // A detached fragment has no activity; the method then returns without a message.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        new Thread(new MultiTask(this, activity, file, 7)).start();
    }

    /**
     * Copies the given file over the game's Active.sav. On Android 11 and newer it uses the SAF
     * tree when the DeviceChecker check fails and a shell copy otherwise; older releases need
     * storage permission and then use copySaveToGame. Failures thrown here reset the apply button
     * before any message is shown.
     */
    public final void writePatchedSaveToGame(File file) {
        String version = getGameVersion();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!DeviceChecker.isShizukuAvailable()) {
                    // The game folder path is percent-encoded into both the tree part and the
                    // document part of the URI, so the package string appears twice.
                    Uri baseUri = Uri.parse(
                            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F"
                                    + version
                                    + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FSaveGames"
                                    + "/document/primary%3AAndroid%2Fdata%2F"
                                    + version
                                    + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FSaveGames%2F");

                    DocumentFile dir = DocumentFile.fromTreeUri(requireContext(), baseUri);
                    // DocumentFile.fromTreeUri gives a DocumentFile that must be writable before
                    // any lookup or file creation is tried.
                    if (!dir.canWrite()) {
                        showError("SaveGames directory not writable");
                        return;
                    }

                    // Lookup runs in three steps: exact-name findFile, then a case-insensitive
                    // scan of the listed files, and only then a new file.
                    DocumentFile target = dir.findFile("Active.sav");
                    if (target == null) {
                        for (DocumentFile f : dir.listFiles()) {
                            if (f.isFile() && "Active.sav".equalsIgnoreCase(f.getName())) {
                                target = f;
                                break;
                            }
                        }
                    }
                    // The file is created only when neither lookup found one, so an existing save
                    // is overwritten rather than duplicated.
                    if (target == null) target = dir.createFile("application/octet-stream", "Active.sav");
                    if (target == null || !target.canWrite()) {
                        showError("Target file not writable");
                        return;
                    }

                    // copyFileToUri returns false on an IOException; its result alone chooses
                    // between the success and error paths.
                    if (copyFileToUri(file, target.getUri())) {
                        showSuccess();
                    } else {
                        showError("SAF copy to game failed");
                    }
                    return;
                }

                // Both paths are wrapped in double quotes so the shell treats each one as a single
                // argument.
                String gamePath = getSaveGamesDir(version) + "Active.sav";
                String cmd = "cp -f \"" + file.getAbsolutePath() + "\" \"" + gamePath + "\"";
                SavEditorTask saveEditorTask = new SavEditorTask(this, 0);
                shellExecutor.runCommand(cmd);
                // The command gets a 5-second window: CommandWaitRunnable receives this absolute
                // deadline along with the task to run.
                long deadline = System.currentTimeMillis() + 5000L;
                ExecutorService poller = Executors.newSingleThreadExecutor();
                poller.execute(new CommandWaitRunnable(shellExecutor, deadline, saveEditorTask));
                // shutdown lets the queued poll finish and then ends the executor's only thread;
                // it does not stop the poll.
                poller.shutdown();
            } else { 
                // This branch runs only below Android 11, where hasStoragePermission really checks
                // the two grants.
                if (!hasStoragePermission()) {
                    // The retry is stored before the request so the permission callback can run it
                    // after the user grants access.
                    pendingAction = new FileCopyRunnable(this, file, 2);
                    requestPermissions(
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1001);
                    return;
                }
                copySaveToGame(file, version);
            }
        } catch (ShellException e) {
            // Any failure, shell or otherwise, resets the apply button first; the shell case then
            // shows the shizuku_offline string.
            resetApplyButton();
            Toast.makeText(requireContext(), getString(R.string.shizuku_offline), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            resetApplyButton();
            showError("writePatchedSavToGame failed: " + e.getMessage());
        }
    }


    /**
     * Reads an integer setting that is either wrapped as {"Int": n} or stored as a bare integer.
     * For example {"A":{"Int":5}} gives 5, {"A":7} gives 7, and {"A":"7"} or a missing key gives
     * null.
     */
    public static Integer opt(String key, JSONObject root) {
        if (!root.has(key)) return null;
        JSONObject obj = root.optJSONObject(key);
        if (obj != null && obj.has("Int")) return obj.optInt("Int");
        if (root.opt(key) instanceof Integer) return root.optInt(key);
        return null;
    }

    /**
     * Maps each checked button to the integer the save expects and writes it under a key ending in
     * "_0". When a group has no checked button a fixed default is used instead: GraphicFavor 2,
     * BattleRenderQuality 1, BattleFPS 4, BattleRenderStyle 1, Gyroscope 0.
     */
    public final JSONObject buildSettingsJson() throws JSONException {
        JSONObject json = new JSONObject();

        int gfxVal;
        int favorId = gfxFavorGroup.getCheckedButtonId();
        if (favorId == R.id.gfx_favor_1) gfxVal = 1;
        else if (favorId == R.id.gfx_favor_3) gfxVal = 3;
        else if (favorId == R.id.gfx_favor_4) gfxVal = 4;
        else gfxVal = 2;

        json.put("GraphicFavor_0", gfxVal);

        //دقة الاداء
        int rqVal;
        int rqId = graphicsGroup.getCheckedButtonId();
        // Button order maps to 0 through 6; with nothing checked the value is 1, the same as the
        // smooth button.
        if (rqId == R.id.super_smooth) rqVal = 0;
        else if (rqId == R.id.smooth) rqVal = 1;
        else if (rqId == R.id.balanced) rqVal = 2;
        else if (rqId == R.id.hd) rqVal = 3;
        else if (rqId == R.id.hdr) rqVal = 4;
        else if (rqId == R.id.ultra_hdr) rqVal = 5;
        else if (rqId == R.id.extreme_hdr) rqVal = 6;
        else rqVal = 1;

        json.put("BattleRenderQuality_0", rqVal);

        int fpsVal;
        int fpsId = fpsGroup.getCheckedButtonId();
        // The FPS values begin at 2, not 0; the default 4 matches the fps_30 button.
        if (fpsId == R.id.fps_ps) fpsVal = 2;
        else if (fpsId == R.id.fps_mdm) fpsVal = 3;
        else if (fpsId == R.id.fps_30) fpsVal = 4;
        else if (fpsId == R.id.fps_40) fpsVal = 5;
        else if (fpsId == R.id.fps_60) fpsVal = 6;
        else if (fpsId == R.id.fps_90) fpsVal = 7;
        else if (fpsId == R.id.fps_120) fpsVal = 8;
        else fpsVal = 4;
        json.put("BattleFPS_0", fpsVal);

        int styleVal;
        int styleId = styleGroup.getCheckedButtonId();
        if (styleId == R.id.style_classic) styleVal = 1;
        else if (styleId == R.id.style_colorful) styleVal = 2;
        else if (styleId == R.id.style_realistic) styleVal = 3;
        else if (styleId == R.id.style_soft) styleVal = 4;
        else if (styleId == R.id.style_movie) styleVal = 5;
        else styleVal = 1;
        json.put("BattleRenderStyle_0", styleVal);

        // The slider value is cut to an int and clamped to 20–200 before dividing by 100. For
        // example, 250.0 becomes 200 and then 2.0, while 10.7 becomes 10, is raised to 20, and
        // gives 0.2.
        float bright = Math.max(20, Math.min(200, (int) brightnessSlider.getValue())) / 100.0f;
        json.put("ScreenLightness_0", bright);

        // Rounded rather than truncated, so 88.5 is stored as 89.
        int tp = Math.round(tpViewSlider.getValue());
        json.put("TpViewValue_0", tp);

        int fp = Math.round(fpViewSlider.getValue());
        json.put("FpViewValue_0", fp);

        // 1 نشط 2 فعال 0 غير نشط
        int gyro;
        // Only the gyro_scope and gyro_always buttons give non-zero values; any other state stores
        // 0.
        int gyroId = gyroGroup.getCheckedButtonId();
        if (gyroId == R.id.gyro_scope) gyro = 1;
        else if (gyroId == R.id.gyro_always) gyro = 2;
        else gyro = 0;
        json.put("Gyroscope_0", gyro);

        return json;
    }

    /**
     * Copies the game's Active.sav into the app's "savegames" folder by the same three routes as
     * writePatchedSaveToGame. The direct and SAF routes call uploadSaveFile on success; the shell
     * route hands the file to a FileCopyRunnable (index 1) once polling ends.
     */
    public final void copySaveFromGame() {
        String version = getGameVersion();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Without the DeviceChecker check passing, the whole read goes through copyViaSaf.
            if (!DeviceChecker.isShizukuAvailable()) {
                copyViaSaf(version);
                return;
            }
            String sourcePath = getSaveGamesDir(version) + "Active.sav";
            File savegamesDir = new File(requireActivity().getExternalFilesDir(null), "savegames");
            // The target folder must exist before the shell cp runs, since cp does not create
            // parent folders.
            savegamesDir.mkdirs();
            File targetFile = new File(savegamesDir, "Active.sav");

            try {
                // "&& sync" runs only if cp succeeds, so the flush to storage is skipped when the
                // copy fails.
                String cmd = "cp -f \"" + sourcePath + "\" \"" + targetFile.getAbsolutePath() + "\" && sync";
                FileCopyRunnable copyTask = new FileCopyRunnable(this, targetFile, 1);
                shellExecutor.runCommand(cmd);
                // The read gets 12 seconds, longer than the 5 seconds given for writing back.
                long deadline = System.currentTimeMillis() + 12_000L;
                ExecutorService poller = Executors.newSingleThreadExecutor();
                poller.execute(new CommandWaitRunnable(shellExecutor, deadline, copyTask));
                poller.shutdown();
            } catch (ShellException shellError) {
                // The failure task is posted to the main looper instead of being run on the
                // current thread.
                new Handler(Looper.getMainLooper()).post(new SavEditorTask(this, 1));
            }
            return;
        }

        // Below Android 11 the read waits for the grant; the SavEditorTask with index 2 is the
        // stored retry.
        if (!hasStoragePermission()) {
            pendingAction = new SavEditorTask(this, 2);
            requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1001);
            return;
        }

        String sourcePath = getSaveGamesDir(version) + "Active.sav";
        File savegamesDir = new File(requireActivity().getExternalFilesDir(null), "savegames");
        // mkdirs is skipped when the folder already exists; FileOutputStream below creates or
        // truncates Active.sav.
        if (!savegamesDir.exists()) savegamesDir.mkdirs();
        File targetFile = new File(savegamesDir, "Active.sav");

        // Both streams close through try-with-resources even when a read or write fails midway.
        try (InputStream is = new FileInputStream(sourcePath);
             OutputStream os = new FileOutputStream(targetFile)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) os.write(buf, 0, len);
            os.flush();
            String path = targetFile.getAbsolutePath();
            // uploadSaveFile runs only after the whole file is written and flushed.
            uploadSaveFile();
        } catch (Exception e) {
            showError("Direct copy failed: " + e.getMessage());
        }
    }

    /**
     * Reads the stored region under "VER" (default "GL") and turns it through GameUtils into the
     * package string used in every game path.
     */
    public final String getGameVersion() {
        SharedPreferences sp = requireContext()
                .getSharedPreferences("VER", Context.MODE_PRIVATE);
        String selectedRegion = sp.getString("VER", "GL");

        return GameUtils.packageName(GameUtils.regionIndex(selectedRegion));
    }

    /**
     * The result ends with "/", so callers append "Active.sav" directly.
     */
    public static String getSaveGamesDir(String version) {
        return StringUtils.concatTriple("/storage/emulated/0/Android/data/", version, "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/");
    }

    /**
     * Above Android 10 this returns true without checking anything; at Android 10 and below both
     * read and write grants are required.
     */
    public final boolean hasStoragePermission() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q || (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is handled, and only the first grant result decides success.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingAction != null && isAdded()) {
                    // pendingAction is cleared before running, so the action can store a new retry
                    // if it asks for permission again.
                    Runnable action = pendingAction;
                    pendingAction = null;
                    action.run();
                }
            } else {
                if (isAdded())
                    Toast.makeText(requireContext(), getString(R.string.PermissionRequired), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The pre-Android-11 write path: a plain stream copy into the game's SaveGames folder,
     * creating it if missing and replacing Active.sav.
     */
    public final void copySaveToGame(File file, String version) {
        File dstDir = new File(getSaveGamesDir(version));
        if (!dstDir.exists()) {
            dstDir.mkdirs();
        }
        File dstFile = new File(dstDir, "Active.sav");
        try (InputStream is = new FileInputStream(file); OutputStream os = new FileOutputStream(dstFile)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) os.write(buf, 0, len);
            os.flush();
            showSuccess();
        } catch (Exception e) {
            showError("Copy to game (Android 10) failed: " + e.getMessage());
        }
    }

    /**
     * Opens the target in "rwt" mode first so old content is truncated, falling back to "w" when
     * that mode throws or returns null. It returns false on IOException; other exceptions reach
     * the caller.
     */
    public final boolean copyFileToUri(File src, Uri dest) {
        try (InputStream is = new FileInputStream(src)) {
            OutputStream os;
            try {
                os = requireActivity().getContentResolver().openOutputStream(dest, "rwt");
            } catch (Exception e) {
                os = null;
            }
            if (os == null) os = requireActivity().getContentResolver().openOutputStream(dest, "w");
            if (os == null) throw new IOException("openOutputStream returned null");
            byte[] buf = new byte[8192];
            int len;
            // Wrapping os in its own try-with-resources closes it even though it was opened
            // outside the outer resource list.
            try (OutputStream out = os) {
                while ((len = is.read(buf)) != -1) out.write(buf, 0, len);
                out.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Everything is skipped when the fragment is detached. The toast always shows, but the success
     * dialog is skipped when the activity is finishing or destroyed.
     */
    public final void showSuccess() {
        if (isAdded()) {
            resetApplyButton();
            Toast.makeText(requireContext(), getString(R.string.message_activate_success), Toast.LENGTH_SHORT).show();
            if (requireActivity().isFinishing() || requireActivity().isDestroyed()) return;
            SuccessDialogFragment.showSuccessDialog(getParentFragmentManager(), getGameVersion());
        }

    }

    /**
     * Needs an attached fragment, because getString reads resources through it.
     */
    public final void resetApplyButton() {
        isApplying = false;
        if (applyButton != null) applyButton.setText(getString(R.string.btn_apply_sav));
    }

    /**
     * Detached fragments drop the message; otherwise the button is reset and the text is shown
     * after a localized prefix.
     */
    public final void showError(String msg) {
        if (!isAdded()) return;
        resetApplyButton();
        String err = getString(R.string.message_an_error_occurred) + ": " + msg;
        Toast.makeText(requireContext(), err, Toast.LENGTH_LONG).show();
    }

    /**
     * Binds the layout's view ids to an ad view and requests one ad into it; loading results go to
     * FragmentNativeAdListener with index 1.
     */
    public final void loadNativeAd() {
        if (!isAdded()) return;
        // Create the native ads manager.
        String nativAdId = getString(R.string.native_admanul);

        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ad_large).setMediaContentViewGroupId(R.id.media_view_container).setIconImageViewId(R.id.icon_image_view).setTitleTextViewId(R.id.title_text_view).setBodyTextViewId(R.id.body_text_view).setAdvertiserTextViewId(R.id.advertiser_text_view).setCallToActionButtonId(R.id.cta_button).setOptionsContentViewGroupId(R.id.options_view).build();

        MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, requireContext());

        nativeAdLoader = new MaxNativeAdLoader(nativAdId, requireContext());

        nativeAdLoader.setNativeAdListener(new FragmentNativeAdListener(this, 1));

        // Request an ad.
        nativeAdLoader.loadAd(nativeAdView);
    }

    /**
     * The read side of the SAF route: it looks only for an exact "Active.sav" in the tree and
     * streams it into the app's "savegames" folder.
     */
    private void copyViaSaf(String version) {
        Uri baseUri = Uri.parse(
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F"
                        + version
                        + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FSaveGames"
                        + "/document/primary%3AAndroid%2Fdata%2F"
                        + version
                        + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FSaveGames%2F");

        DocumentFile dir = DocumentFile.fromTreeUri(requireContext(), baseUri);
        // A missing or unreadable file stops here with an error, before any local file is created
        // or truncated.
        DocumentFile activeSav = dir.findFile("Active.sav");
        if (activeSav == null || !activeSav.canRead()) {
            showError("Active.sav not found or unreadable in SAF tree");
            return;
        }

        File saveDir = new File(requireActivity().getExternalFilesDir(null), "savegames");
        if (!saveDir.exists()) saveDir.mkdirs();
        File targetFile = new File(saveDir, "Active.sav");

        try (InputStream is = requireActivity().getContentResolver().openInputStream(activeSav.getUri());
             OutputStream os = new FileOutputStream(targetFile)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) os.write(buf, 0, len);
            os.flush();
            String path = targetFile.getAbsolutePath();
            // As on the direct route, the upload begins only after the streams have been fully
            // written.
            uploadSaveFile();
        } catch (IOException e) {
            showError("SAF copy failed: " + e.getMessage());
        }
    }

    @Override
    public final void onDestroyView() {
        // The dialog is dismissed before the view is torn down, and the field is nulled so it is
        // not dismissed twice.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroyView();
        // The loaded ad is released through the loader, so this must run before the loader itself
        // is destroyed and nulled below.
        if (nativeAd != null && nativeAdLoader != null) {
            nativeAdLoader.destroy(nativeAd);
            nativeAd = null;
        }
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
            nativeAdLoader = null;
        }
        adContainer = null;
    }


}
