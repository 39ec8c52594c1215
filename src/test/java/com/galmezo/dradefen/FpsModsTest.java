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

import fendelio.downloader.DownloadService;
import server.AppServer;

/** The FPS tool's pak mods, no-recoil packs, extra features and resolution window. */
@RunWith(RobolectricTestRunner.class)
public class FpsModsTest {
    static final String GAME = FpsTest.GAME;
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
        ShadowDialog.getLatestDialog().findViewById(R.id.b2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ToolScreenTest.await(() -> !fps.isBusy());
    }

    @Test
    public void aPakIsDownloadedAndMovedIntoSavedPaksWithShizuku() throws Exception {
        GameFiles.shizuku(true);
        FpsUnlockerFragment fps = open();
        installPak(fps, fps.blackSkySwitch);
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
        assertFalse(fps.potatoSkySwitch.isChecked());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.radioShizuku) != null);

        paks().mkdirs();
        fps.requireContext().getContentResolver().takePersistableUriPermission(Uri.parse(fps.paksTreeUri),
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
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
        installPak(fps, fps.soundMapSwitch);
        assertFalse(fps.soundMapSwitch.isChecked());
        assertFalse(new File(paks(), "sound_map.pak").exists());
        assertEquals(android.view.View.GONE, fps.downloadProgressCard.getVisibility());
        assertEquals(fps.getString(R.string.shizuku_offline), ShadowToast.getTextOfLatestToast());
    }
}
