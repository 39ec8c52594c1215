/*
 * Exercises the FPS tool's pak mods, no-recoil packs, extra features and resolution window against
 * the local server that FpsTest.serve fills, with game folders and the shizuku flag set up through
 * GameFiles. Most tests open the tool through open, which starts the server, installs the game
 * folder and makes the download service bindable. The After method closes the server and wipes the
 * game files, so no state carries into the next test. Installs go through a confirm dialog and
 * finish off the main thread. Tests therefore wait with ToolScreenTest.await on busy flags, switch
 * state or files before asserting on Saved/Paks, Content/Paks and Content1/Paks.
 */
package com.galmezo.dradefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.galmezo.dradefen.fragment.FpsUnlockerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import android.content.Context;
import android.view.WindowManager;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import fendelio.downloader.DownloadService;
import server.AppServer;

/** The FPS tool's pak mods, no-recoil packs, extra features and resolution window. */
@RunWith(RobolectricTestRunner.class)
public class FpsModsTest {
    static final String GAME = FpsTest.GAME;
    /**
     * Set by open and closed after each test. It stays null for tests that never call open, which
     * the null check in clean allows.
     */
    AppServer server;

    @After
    public void clean() throws Exception {
        if (server != null) {
            server.close();
        }
        GameFiles.clean();
    }

    /** Opens the FPS tool with the download service bindable, as the device would have it. */
    FpsUnlockerFragment open() throws Exception {
        server = FpsTest.serve();
        GameFiles.install(GAME);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DownloadService.class);
        // The service is created directly and its binder handed to the shadow application. The
        // fragment's bindService call then connects to this instance instead of getting no binder.
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, DownloadService.class), service.onBind(intent));
        return FpsTest.open();
    }

    static File paks() {
        return new File(GameFiles.gameDir(GAME), "Saved/Paks");
    }

    /** Taps a pak's switch and installs it from the confirm sheet. */
    static void installPak(FpsUnlockerFragment fps, SwitchCompat toggle) throws Exception {
        toggle.performClick();
        // b2 is the sheet's confirm button. The install then runs off the main thread, so the
        // helper idles the looper and polls until the fragment stops reporting busy.
        ShadowDialog.getLatestDialog().findViewById(R.id.b2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ToolScreenTest.await(() -> !fps.isBusy());
    }

    @Test
    public void aPakIsDownloadedAndMovedIntoSavedPaksWithShizuku() throws Exception {
        GameFiles.shizuku(true);
        FpsUnlockerFragment fps = open();
        installPak(fps, fps.blackSkySwitch);
        // The served body for each pak is "pak:" plus its name, so matching text shows the file
        // came from the server. The copy in the app's external files folder is gone once it has
        // been moved.
        assertEquals("pak:black_sky", Files.readString(new File(paks(), "black_sky.pak").toPath()));
        assertTrue(fps.blackSkySwitch.isChecked());
        assertFalse(new File(fps.requireContext().getExternalFilesDir(null), "black_sky.pak").exists());
        assertEquals(fps.getString(R.string.message_activate_success), ShadowToast.getTextOfLatestToast());

        fps.getView().findViewById(R.id.deletesky).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b2).performClick();
        assertFalse(new File(paks(), "black_sky.pak").exists());
        assertEquals(fps.getString(R.string.message_deleted_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutShizukuAPakNeedsTheFolderGrantAndGoesThroughIt() throws Exception {
        GameFiles.storageProvider();
        FpsUnlockerFragment fps = open();
        fps.potatoSkySwitch.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b2).performClick();
        // Confirming without a folder grant leaves the switch off and opens the access chooser.
        // There, the document tree option leads to the system folder picker.
        assertFalse(fps.potatoSkySwitch.isChecked());
        android.app.Dialog access = ShadowDialog.getLatestDialog();
        ((android.widget.RadioButton) access.findViewById(R.id.radioSaf)).setChecked(true);
        access.findViewById(R.id.btnContinue).performClick();
        Intent pick = shadowOf(fps.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        paks().mkdirs();
        // The picker result hands back the fragment's own paksTreeUri as the chosen tree.
        // Saved/Paks is created first so that tree points at a real directory when the install is
        // retried.
        shadowOf(fps.requireActivity()).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.parse(fps.paksTreeUri)));
        installPak(fps, fps.potatoSkySwitch);
        assertEquals("pak:potato", Files.readString(new File(paks(), "potato.pak").toPath()));
        assertTrue(fps.potatoSkySwitch.isChecked());

        fps.getView().findViewById(R.id.deletepotato).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(paks(), "potato.pak").exists());
    }

    @Test
    public void aFailedDownloadShowsItsErrorAndTurnsTheSwitchOff() throws Exception {
        GameFiles.shizuku(true);
        FpsUnlockerFragment fps = open();
        // sound_map is not among the files serve publishes, so its download fails. The switch must
        // drop back to off, nothing lands in Saved/Paks, and the progress card hides.
        installPak(fps, fps.soundMapSwitch);
        assertFalse(fps.soundMapSwitch.isChecked());
        assertFalse(new File(paks(), "sound_map.pak").exists());
        assertEquals(android.view.View.GONE, fps.downloadProgressCard.getVisibility());
        assertEquals(fps.getString(R.string.shizuku_offline), ShadowToast.getTextOfLatestToast());
    }

    /** The no-recoil pack row at index, its switch tapped and the ad prompt passed. */
    static SwitchCompat switchOnPack(FpsUnlockerFragment fps, int index) {
        android.widget.LinearLayout packs = fps.getView().findViewById(R.id.noRecoilContainer);
        SwitchCompat toggle = packs.getChildAt(index).findViewById(R.id.swNrToggle);
        toggle.performClick();
        // The switch tap brings up an ad prompt; watchAd passes it so the pack's own dialogs
        // follow.
        FpsTest.watchAd();
        return toggle;
    }

    static boolean gameRuns() {
        try {
            // pidof prints nothing when no process of that name exists. A failing shell call also
            // counts as not running, so a polling await keeps waiting instead of throwing.
            return !GameFiles.shellOutput("pidof " + GAME).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void aNoRecoilPackIsDownloadedWithItsSecondFileInstalledLaunchedAndRemoved() throws Exception {
        GameFiles.shizuku(true);
        FpsUnlockerFragment fps = open();
        switchOnPack(fps, 0);
        // Pack 0 opens a how-to sheet first. Its tutorial button starts a view intent for the
        // pack's video address, and continue then moves on to the warning.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_howto_tutorial).performClick();
        assertEquals("https://video.example/m416", shadowOf(fps.requireActivity()).getNextStartedActivity().getDataString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_howto_continue).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_nr_warn_confirm).performClick();
        ToolScreenTest.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_nr_launch_go) != null);
        // The pack has two files: the first goes to Content/Paks and the second to Content1/Paks.
        // The fps_unlocker prefs then hold 3 under nr_version_m416.
        File content = new File(GameFiles.gameDir(GAME), "Content/Paks/norecoil_m416.pak");
        File content1 = new File(GameFiles.gameDir(GAME), "Content1/Paks/norecoil_m416_2.pak");
        assertEquals("pak:m416", Files.readString(content.toPath()));
        assertEquals("pak:m416_2", Files.readString(content1.toPath()));
        assertEquals(3, fps.requireContext().getSharedPreferences("fps_unlocker", 0).getInt("nr_version_m416", 0));

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_nr_launch_go).performClick();
        ToolScreenTest.await(FpsModsTest::gameRuns);
        assertTrue(gameRuns());

        android.widget.LinearLayout packs = fps.getView().findViewById(R.id.noRecoilContainer);
        packs.getChildAt(0).findViewById(R.id.btnNrDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b2).performClick();
        // Removal takes away both Paks folders, not just the files, which is why the await checks
        // the parent folders.
        ToolScreenTest.await(() -> !content.getParentFile().exists() && !content1.getParentFile().exists());
        assertFalse(content1.getParentFile().exists());
        assertFalse(new File(fps.requireContext().getExternalFilesDir(null), "norecoil_m416.pak").exists());
        assertEquals(fps.getString(R.string.message_deleted_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNoRecoilPackThatCannotBeFetchedOrInstalledTurnsItsSwitchOff() throws Exception {
        FpsUnlockerFragment fps = open();
        // Pack 1 goes straight to the warning, and its file is not served. Confirming therefore
        // ends in the error_server toast with the switch off.
        SwitchCompat missing = switchOnPack(fps, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_nr_warn_confirm).performClick();
        ToolScreenTest.await(() -> !missing.isChecked());
        assertEquals(fps.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());

        // Pack 0 is served, but shizuku was never turned on in this test, so the install fails
        // with the shizuku_offline toast.
        SwitchCompat noShizuku = switchOnPack(fps, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_howto_continue).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_nr_warn_confirm).performClick();
        ToolScreenTest.await(() -> !noShizuku.isChecked());
        assertEquals(fps.getString(R.string.shizuku_offline), ShadowToast.getTextOfLatestToast());
    }

    static SwitchCompat featureSwitch(FpsUnlockerFragment fps) {
        android.widget.LinearLayout features = fps.getView().findViewById(R.id.dynamicFeaturesContainer);
        return features.getChildAt(0).findViewById(R.id.swFeature);
    }

    @Test
    public void anExtraFeatureIsInstalledShownInstalledOnReturnAndRemoved() throws Exception {
        GameFiles.shizuku(true);
        FpsUnlockerFragment fps = open();
        SwitchCompat feature = featureSwitch(fps);
        feature.performClick();
        // The first tap only opens the confirm dialog; the switch stays off until the install has
        // written the file.
        assertFalse(feature.isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.b2).performClick();
        File installed = new File(paks(), "hdr_water.pak");
        ToolScreenTest.await(() -> installed.isFile() && !fps.isBusy());
        assertEquals("pak:hdr_water", Files.readString(installed.toPath()));
        assertTrue(feature.isChecked());

        // A fresh tool screen turns its feature switch on only after its own check finishes, hence
        // the await before deleting.
        FpsUnlockerFragment again = FpsTest.open();
        SwitchCompat shown = featureSwitch(again);
        ToolScreenTest.await(shown::isChecked);
        again.getView().findViewById(R.id.dynamicFeaturesContainer).findViewById(R.id.btnDeleteFeature).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b2).performClick();
        ToolScreenTest.await(() -> !installed.exists());
        assertFalse(shown.isChecked());
        assertEquals(again.getString(R.string.message_deleted_successfully), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the resolution switch as a user does. */
    static void tapResolution(FpsUnlockerFragment fps) {
        // The click happens while the switch reports pressed, as it would during a real touch.
        fps.showSeekSwitch.setPressed(true);
        fps.showSeekSwitch.performClick();
        fps.showSeekSwitch.setPressed(false);
    }

    @Test
    public void theResolutionSwitchAsksForShizukuThenTheOverlayPermissionThenStartsTheWindow() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        FpsUnlockerFragment fps = open();
        // Without shizuku, the first tap leaves the switch off and shows the access chooser,
        // recognised by its radioShizuku option.
        tapResolution(fps);
        assertFalse(fps.showSeekSwitch.isChecked());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.radioShizuku) != null);

        GameFiles.shizuku(true);
        tapResolution(fps);
        assertFalse(fps.showSeekSwitch.isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOpenSettings).performClick();
        Intent settings = shadowOf(fps.requireActivity()).getNextStartedActivityForResult().intent;
        // Permission is granted before the settings screen returns. Even a RESULT_CANCELED result
        // then turns the switch on and starts FloatingWindowService, so the fragment goes by the
        // permission itself, not the result code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(fps.requireActivity()).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(fps.showSeekSwitch.isChecked());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(FloatingWindowService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A tap on the running switch stops the service at once. Turning it on again goes through
        // the ad prompt first.
        tapResolution(fps);
        assertEquals(FloatingWindowService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        tapResolution(fps);
        FpsTest.watchAd();
        assertTrue(fps.showSeekSwitch.isChecked());
        assertEquals(FloatingWindowService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theResolutionWindowSetsTheScreenSizeThroughShizukuAndResetsIt() throws Exception {
        GameFiles.shizuku(true);
        // .wm_size under the storage root holds the size override applied through the shizuku
        // shell, so its presence and text show what was set.
        File override = new File(GameFiles.STORAGE, ".wm_size");
        FloatingWindowService service = Robolectric.buildService(FloatingWindowService.class).create().startCommand(0, 1).get();
        WindowManager windows = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().contains(service.binding.getRoot()));
        String height = service.heightInput.getText().toString();
        // Moving the seek bar only updates the width field. The size is applied when
        // onStopTrackingTouch fires, which writes the height field's text, an x, and 500.
        service.binding.seekBar.setProgress(500);
        assertEquals("500", service.widthInput.getText().toString());
        shadowOf(service.binding.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(service.binding.seekBar);
        ToolScreenTest.await(override::isFile);
        assertEquals(height + "x500", Files.readString(override.toPath()).trim());

        service.binding.toggleIcon.performClick();
        assertEquals(android.view.View.GONE, service.contentView.getVisibility());
        service.binding.toggleIcon.performClick();
        assertEquals(android.view.View.VISIBLE, service.contentView.getVisibility());
        // Reset removes the override file; the close icon then makes the service stop itself.
        service.binding.btnReset.performClick();
        ToolScreenTest.await(() -> !override.exists());
        assertFalse(override.exists());
        service.binding.closeIcon.performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
