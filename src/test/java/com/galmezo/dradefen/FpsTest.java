/*
 * Tests the FPS tool screen end to end. serve starts a local server holding the feature config and
 * pak files, and open loads the tool and waits until the config has either filled the rows or
 * shown the offline banner. The tests then drive the 120 fps unlock, ini rewriting, Saved/Paks
 * clearing, save repair, restore and the helper buttons. Game folders, the shizuku flag and game
 * processes come from GameFiles, and results are checked in the files it creates. FpsModsTest
 * reuses serve, open, watchAd and GAME; the After method closes the server and cleans the game
 * files after each test.
 */
package com.galmezo.dradefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmezo.dradefen.activity.DradeFenActivity;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import com.google.android.material.button.MaterialButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.task.FpsUnlockedRunnable;
import app.task.ProfileBackupStarter;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class FpsTest {
    static final String GAME = "com.tencent.ig";
    /**
     * Null until a test calls serve; clean closes it only when it is set.
     */
    AppServer server;

    @After
    public void clean() throws Exception {
        if (server != null) {
            server.close();
        }
        GameFiles.clean();
    }

    /** Starts the server stand-in with the feature config (at global's and BGMI's paths) and the files it names. */
    static AppServer serve() throws Exception {
        AppServer server = AppServer.start();
        String config = new String(FpsTest.class.getResourceAsStream("/server/fps-config.json").readAllBytes());
        // The config is published at two paths with {server} replaced by the server's base
        // address, so the file links inside it point back to this same server.
        server.publish("/unlock120fpspubg", config.replace("{server}", server.url("")));
        server.publish("/unlock120fps", config.replace("{server}", server.url("")));
        // Each file's body is "pak:" plus its name, which tests match after an install. sound_map
        // is not in this list, so any download of it fails.
        for (String file : new String[]{"black_sky", "potato", "m416", "m416_2", "hdr_water"}) {
            server.publish("/files/" + file + ".pak", "pak:" + file);
        }
        return server;
    }

    /** Opens the FPS tool for the global edition and waits for its feature config. */
    static FpsUnlockerFragment open() throws Exception {
        DradeFenActivity tools = ToolScreenTest.openTools("gl");
        tools.selectNavItem("fps");
        shadowOf(Looper.getMainLooper()).idle();
        FpsUnlockerFragment fps = (FpsUnlockerFragment) tools.currentFragment;
        // Waiting on either flag lets this one helper serve both the online case and the offline
        // case.
        ToolScreenTest.await(() -> fps.gameDetected || fps.offlineBanner.getVisibility() == View.VISIBLE);
        return fps;
    }

    @Test
    public void theFeatureConfigFillsTheRows() throws Exception {
        server = serve();
        FpsUnlockerFragment fps = open();
        assertEquals(View.VISIBLE, fps.fps120Row.getVisibility());
        assertEquals(View.GONE, fps.offlineBanner.getVisibility());
        assertEquals("black_sky.pak", fps.blackSkyName);
        LinearLayout packs = fps.getView().findViewById(R.id.noRecoilContainer);
        assertEquals(2, packs.getChildCount());
        assertEquals("M416 no recoil", ((TextView) packs.getChildAt(0).findViewById(R.id.tvNrTitle)).getText().toString());
        LinearLayout features = fps.getView().findViewById(R.id.dynamicFeaturesContainer);
        assertEquals("hdr_water.pak", ((TextView) features.getChildAt(0).findViewById(R.id.tvFeatureTitle)).getText().toString());
    }

    @Test
    public void offlineTheBannerShowsAndRetryLoads() throws Exception {
        // The unreachable server address makes the first config request fail and the banner show.
        // After serve, the retry button's reload fills the rows.
        System.setProperty("dradefen.server", "http://127.0.0.1:9");
        FpsUnlockerFragment fps = open();
        assertEquals(View.VISIBLE, fps.offlineBanner.getVisibility());
        assertEquals(View.GONE, fps.fps120Row.getVisibility());
        server = serve();
        fps.getView().findViewById(R.id.btnRetryServer).performClick();
        ToolScreenTest.await(() -> fps.gameDetected);
        assertEquals(View.GONE, fps.offlineBanner.getVisibility());
        assertEquals(View.VISIBLE, fps.fps120Row.getVisibility());
    }

    /** Taps the reward prompt's Watch ad; with no ad filling, the app's no-ad path runs the action. */
    static void watchAd() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File ini() {
        return new File(GameFiles.gameDir(GAME), "Saved/Config/Android/UserCustom.ini");
    }

    @Test
    public void fps120WithShizukuStartsTheGameForItsProfileThenWritesIt() throws Exception {
        server = serve();
        GameFiles.install(GAME);
        // The obb file has to survive the unlock, which the last assert checks.
        File obb = GameFiles.write(new File(GameFiles.STORAGE + "Android/obb/" + GAME, "main.obb"), "obb");
        GameFiles.shizuku(true);
        FpsUnlockerFragment fps = open();
        fps.real120Switch.performClick();
        watchAd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View start = dialog.findViewById(R.id.step1Btn);
        // The start button is not enabled at once, so the test waits for it before clicking.
        ToolScreenTest.await(start::isEnabled);
        start.performClick();
        View step2 = dialog.findViewById(R.id.step2Btn);
        ToolScreenTest.await(() -> step2.getVisibility() == View.VISIBLE);
        assertEquals(fps.getString(R.string.fps_unlocked), ShadowToast.getTextOfLatestToast());
        // After the unlock toast, the shell session that ran the game has to finish, and pidof
        // then shows the game is no longer running before step two writes the profile.
        ToolScreenTest.await(() -> !fps.shellSession.isRunning());
        assertTrue(GameFiles.shellOutput("pidof " + GAME).isEmpty());
        step2.performClick();
        ToolScreenTest.await(() -> dialog.findViewById(R.id.rungame).getVisibility() == View.VISIBLE);
        String profile = Files.readString(ini().toPath());
        assertTrue(profile.startsWith(FpsUnlockerFragment.PROFILE_HEADER));
        assertTrue(profile.contains("[BackUp DeviceProfile]"));
        assertTrue(obb.isFile());
        assertEquals(fps.getString(R.string.message_activate_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProfileWaitNeedsBothSectionsAndEndsAfterAMinute() throws Exception {
        server = serve();
        GameFiles.install(GAME);
        GameFiles.shizuku(true);
        FpsUnlockerFragment fps = open();
        Handler main = new Handler(Looper.getMainLooper());
        int[] reruns = new int[1];
        Runnable rerun = () -> reruns[0]++;
        LinearLayout row = new LinearLayout(fps.requireContext());
        TextView badge = new TextView(fps.requireContext());
        MaterialButton step2 = new MaterialButton(fps.requireContext());
        step2.setVisibility(View.GONE);
        // The poller is built by hand with a rerun counter as its reschedule, a start time of now
        // and views not attached to any screen, so each pass can be checked on its own.
        ProfileBackupStarter poll = new ProfileBackupStarter(fps, new Runnable[]{rerun}, ini().getPath(), System.currentTimeMillis(), main, GAME, row, badge, step2);

        // An ini with only the BackUp section is not enough: the pass asks for one rerun and step2
        // stays hidden.
        GameFiles.write(ini(), "[BackUp DeviceProfile]\n+CVars=r.PUBGDeviceFPSLow=30\n");
        poll.run();
        ToolScreenTest.await(() -> reruns[0] == 1);
        assertEquals(View.GONE, step2.getVisibility());

        // With the 60_000 ms limit, running the unlocked check and idling two seconds of looper
        // time gives no further rerun and shows the error_occurred toast.
        new FpsUnlockedRunnable(poll, false, GAME, row, badge, step2, 60_000L, main, rerun).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, reruns[0]);
        assertEquals(fps.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());

        // Once both the BackUp and UserCustom DeviceProfile sections are present, a pass shows
        // step2 and the fps_unlocked toast.
        GameFiles.write(ini(), "[BackUp DeviceProfile]\n\n[UserCustom DeviceProfile]\n");
        poll.run();
        ToolScreenTest.await(() -> step2.getVisibility() == View.VISIBLE);
        assertEquals(fps.getString(R.string.fps_unlocked), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fps120WithoutShizukuGoesThroughItsFiveSteps() throws Exception {
        server = serve();
        GameFiles.install(GAME);
        File obb = GameFiles.write(new File(GameFiles.STORAGE + "Android/obb/" + GAME, "main.obb"), "obb");
        FpsUnlockerFragment fps = open();
        fps.real120Switch.performClick();
        watchAd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without shizuku, the first step only polls for the game. runGame starts a game process
        // that the poll detects, which carries the flow through step three to step four.
        dialog.findViewById(R.id.step1Btn).performClick();
        assertEquals(fps.getString(R.string.fps_step1_polling), ((TextView) dialog.findViewById(R.id.step1Subtitle)).getText().toString());
        GameFiles.runGame(GAME);
        View step4 = dialog.findViewById(R.id.step4Btn);
        ToolScreenTest.await(() -> step4.getVisibility() == View.VISIBLE);
        assertEquals(fps.getString(R.string.fps_step3_done), ((TextView) dialog.findViewById(R.id.step3Subtitle)).getText().toString());
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.step3ProgressText)).getText().toString());
        // Step three's backup folder is stored in prefs under pending_backup_path and holds a copy
        // of the obb.
        String backup = fps.requireContext().getSharedPreferences("fps_unlocker", 0).getString("pending_backup_path", null);
        assertTrue(new File(backup, "obb/main.obb").isFile());

        step4.performClick();
        // Step four opens the game's app settings page. Deleting the data and obb folders then
        // acts as the user clearing the game's storage, after which step five writes the profile
        // and brings the obb back.
        Intent settings = shadowOf(fps.requireActivity()).getNextStartedActivity();
        assertEquals("package:" + GAME, settings.getDataString());
        new ProcessBuilder("rm", "-rf", GameFiles.STORAGE + "Android/data/" + GAME, obb.getParent()).start().waitFor();
        View launch = dialog.findViewById(R.id.step5Btn);
        ToolScreenTest.await(() -> launch.getVisibility() == View.VISIBLE);
        assertEquals(fps.getString(R.string.fps_step5_done), ((TextView) dialog.findViewById(R.id.step5Subtitle)).getText().toString());
        assertTrue(Files.readString(ini().toPath()).startsWith(FpsUnlockerFragment.PROFILE_HEADER));
        assertTrue(obb.isFile());
    }

    @Test
    public void soundAndWaterArePreselectedAndRewrittenInTheIni() throws Exception {
        server = serve();
        GameFiles.install(GAME);
        GameFiles.write(ini(), "[UserCustom DeviceProfile]\n+CVars=r.UserQualitySetting=1\n\n[SoundQuality]\n"
                + "+CVars=SoundQualityType=1\n+CVars=SoundExtra=5\n\n[ArtQuality]\n+CVars=WaterReflectionSetting=0\n\n[Other]\n+CVars=Kept=1\n");
        GameFiles.shizuku(true);
        FpsUnlockerFragment fps = open();
        // SoundQualityType=1 has to preselect medium and WaterReflectionSetting=0 water off. The
        // await covers the ini being read after the screen opens.
        ToolScreenTest.await(() -> fps.soundGroup.getCheckedButtonId() == R.id.sound_medium);
        assertEquals(R.id.water_off, fps.waterGroup.getCheckedButtonId());
        fps.soundGroup.check(R.id.sound_ultra);
        fps.waterGroup.check(R.id.water_on);
        fps.getView().findViewById(R.id.btnApplyCvars).performClick();
        watchAd();
        ToolScreenTest.await(() -> fps.getChildFragmentManager().findFragmentByTag("activate_success_dialog") != null);
        String text = Files.readString(ini().toPath());
        // Ultra is written as SoundQualityType=3 and water on as 1. The SoundQuality section
        // appears once with SoundExtra dropped, while the first section and [Other] stay as they
        // were.
        assertTrue(text.contains("+CVars=SoundQualityType=3\n"));
        assertTrue(text.contains("+CVars=WaterReflectionSetting=1\n"));
        assertTrue(text.contains("[Other]\n+CVars=Kept=1\n"));
        assertTrue(text.startsWith("[UserCustom DeviceProfile]\n+CVars=r.UserQualitySetting=1\n"));
        assertEquals(1, text.split("\\[SoundQuality]").length - 1);
        assertTrue(!text.contains("SoundExtra"));

        // Replacing the Config/Android folder with a plain file makes the ini unwritable, so
        // applying again must end in the generic error toast.
        new ProcessBuilder("rm", "-rf", ini().getParent()).start().waitFor();
        GameFiles.write(ini().getParentFile(), "not a folder");
        fps.getView().findViewById(R.id.btnApplyCvars).performClick();
        watchAd();
        ToolScreenTest.await(() -> fps.getString(R.string.message_an_error_occurred).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps Clear Saved/Paks and confirms; returns the message that follows. */
    static String clearPaks(FpsUnlockerFragment fps) throws Exception {
        fps.getView().findViewById(R.id.btnClearPaks).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm starts work off the main thread. Idling runs posted callbacks, and the await
        // waits until processing is false before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        ToolScreenTest.await(() -> !fps.processing);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void clearingSavedPaksRefusesWhileTheGameRunsAndReportsEachOutcome() throws Exception {
        server = serve();
        GameFiles.install(GAME);
        File paks = new File(GameFiles.gameDir(GAME), "Saved/Paks");
        GameFiles.write(new File(paks, "mod.pak"), "mod");
        GameFiles.shizuku(true);
        FpsUnlockerFragment fps = open();
        GameFiles.runGame(GAME);
        // While the game runs, nothing is deleted. The pkill pattern then matches the package name
        // followed by a space or the end, so only the game process is stopped.
        assertEquals(fps.getString(R.string.game_running_close_first), clearPaks(fps));
        assertTrue(paks.isDirectory());
        GameFiles.shellOutput("pkill -f '^" + GAME + "( |$)'");

        File elsewhere = new File(GameFiles.gameDir(GAME), "Saved/Elsewhere");
        paks.renameTo(elsewhere);
        // Saved/Paks becomes a symbolic link to another folder. Clearing has to refuse it with an
        // error and leave the target's mod.pak in place, after which the real folder is put back.
        Files.createSymbolicLink(paks.toPath(), elsewhere.toPath());
        assertEquals(fps.getString(R.string.message_an_error_occurred), clearPaks(fps));
        assertTrue(new File(elsewhere, "mod.pak").isFile());
        Files.delete(paks.toPath());
        elsewhere.renameTo(paks);

        assertEquals(fps.getString(R.string.game_paks_deleted), clearPaks(fps));
        assertTrue(!paks.exists());
        // A second clear on the already deleted folder reports it missing.
        assertEquals(fps.getString(R.string.game_paks_missing), clearPaks(fps));
    }

    @Test
    public void anEmptyConfigFileIsBackedUpAndRemovedByTheRepair() throws Exception {
        server = serve();
        GameFiles.install(GAME);
        // With an empty Active.sav present, opening the tool shows the repair dialog. The fix
        // removes that file but keeps the other save.
        File active = GameFiles.write(new File(GameFiles.saveGames(GAME), "Active.sav"), "");
        File slot = GameFiles.write(new File(GameFiles.saveGames(GAME), "SettingConfig_Slot.sav"), "slot");
        FpsUnlockerFragment fps = open();
        Dialog repair = ShadowDialog.getLatestDialog();
        assertTrue(repair.isShowing());
        assertEquals(fps.getString(R.string.dialog_corrupt_title), ((TextView) repair.findViewById(R.id.tv_corrupt_title)).getText().toString());
        repair.findViewById(R.id.btn_corrupt_fix).performClick();
        ToolScreenTest.await(() -> fps.getString(R.string.dialog_corrupt_fixed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!active.exists());
        assertTrue(slot.isFile());
        File[] backups = FpsUnlockerFragment.backupsDir(GAME).listFiles();
        assertEquals(1, backups.length);
        // Backup folders are named with an 8-digit and a 6-digit timestamp and a 36-character
        // UUID. This one holds the slot file copied before the repair.
        assertTrue(backups[0].getName().matches("[0-9]{8}-[0-9]{6}-[a-f0-9-]{36}"));
        assertEquals("slot", Files.readString(new File(backups[0], "SettingConfig_Slot.sav").toPath()));
    }

    @Test
    public void restoreBringsBackTheNewestBackupAndKeepsTheCurrentFiles() throws Exception {
        server = serve();
        GameFiles.install(GAME);
        File slot = GameFiles.write(new File(GameFiles.saveGames(GAME), "SettingConfig_Slot.sav"), "current");
        File backups = FpsUnlockerFragment.backupsDir(GAME);
        String uuid = "0f8fad5b-d9cb-469f-a165-70867728950e";
        // The folder holding "newest" must win. The later folder has -before-restore- in its name
        // and notes does not fit the naming, so neither counts as a restore source.
        GameFiles.write(new File(backups, "20250101-101010-" + uuid + "/SettingConfig_Slot.sav"), "older");
        GameFiles.write(new File(backups, "20260101-101010-" + uuid + "/SettingConfig_Slot.sav"), "newest");
        GameFiles.write(new File(backups, "20270101-101010-before-restore-" + uuid + "/SettingConfig_Slot.sav"), "before");
        GameFiles.write(new File(backups, "notes/SettingConfig_Slot.sav"), "not a backup");
        FpsUnlockerFragment fps = open();
        fps.getView().findViewById(R.id.btnRestoreGameData).performClick();
        ToolScreenTest.await(() -> fps.getString(R.string.game_restore_done).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("newest", Files.readString(slot.toPath()));
        File kept = null;
        // The current file goes into a new before-restore folder. Its name does not end with the
        // fixed uuid, which tells it apart from the one the test wrote.
        for (File backup : backups.listFiles()) {
            if (backup.getName().contains("-before-restore-") && !backup.getName().endsWith(uuid)) {
                kept = backup;
            }
        }
        assertEquals("current", Files.readString(new File(kept, "SettingConfig_Slot.sav").toPath()));
    }

    @Test
    public void theHelperButtonsOpenWhatTheySay() throws Exception {
        server = serve();
        GameFiles.install(GAME);
        GameFiles.shizuku(true);
        FpsUnlockerFragment fps = open();
        fps.getView().findViewById(R.id.btnContact).performClick();
        // The contact button's address is shown as a toast, which the test reads back.
        assertEquals("https://t.me/contact", ShadowToast.getTextOfLatestToast());
        fps.getView().findViewById(R.id.btnLaunchGame).performClick();
        assertEquals(fps.getString(R.string.game_not_found), ShadowToast.getTextOfLatestToast());
        android.content.ComponentName game = new android.content.ComponentName(GAME, GAME + ".Launcher");
        // Registering a launcher activity for the package lets the launch button find and start
        // it; before that, the button reports game_not_found.
        shadowOf(fps.requireActivity().getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(fps.requireActivity().getPackageManager()).addIntentFilterForActivity(game, SavEditorTest.launcherFilter());
        fps.getView().findViewById(R.id.btnLaunchGame).performClick();
        assertEquals(game, shadowOf(fps.requireActivity()).getNextStartedActivity().getComponent());

        fps.real120Switch.performClick();
        watchAd();
        // The 120 fps dialog also has a link button that starts a view intent, checked by its
        // address prefix.
        ShadowDialog.getLatestDialog().findViewById(R.id.btntlink).performClick();
        Intent link = shadowOf(fps.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith("https://t.me/"));
    }
}
