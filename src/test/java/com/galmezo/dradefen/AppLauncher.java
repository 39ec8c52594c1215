package com.galmezo.dradefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not a test: starts the server stand-in with the FPS feature config, then the app in Robolectric
 * the way the system does (application class, then the manifest's launcher activity), lets the
 * start-up run, prints the texts on screen and writes
 * target/screenshots/home.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The server lives only while run does and is closed even if run throws.
        try (server.AppServer server = FpsTest.serve()) {
            run();
        }
    }

    private static void run() throws Exception {
        String activity = System.getProperty("launch.activity");
        if (activity != null) {
            // With -Dlaunch.activity=.engagement.CampaignPreviewActivity that activity starts from
            // an intent that holds only its component, as am start -n does.
            String name = "com.galmezo.dradefen" + activity;
            android.content.Intent intent = new android.content.Intent().setComponent(
                    new android.content.ComponentName("com.galmezo.dradefen", name));
            Activity started = org.robolectric.Robolectric.buildActivity(
                    Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            // Two seconds of looper time let posted start-up work run before the snapshot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            show(started, started.getClass().getSimpleName());
            return;
        }
        Activity home = HomeScreenTest.launch();
        // Home gets five seconds of looper time for its start-up to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        show(home, "home");
        String game = System.getProperty("launch.game");
        if (game == null) {
            return;
        }
        // With -Dlaunch.game=gl (or bgmi, kr, vn, tw) the card is tapped and each tool is shown.
        home.findViewById(home.getResources().getIdentifier("card_" + game, "id", home.getPackageName())).performClick();
        // Robolectric only records the started intent, so the tools activity is built from it by
        // hand.
        android.content.Intent opened = shadowOf(home).getNextStartedActivity();
        Activity tools = org.robolectric.Robolectric.buildActivity(com.galmezo.dradefen.activity.DradeFenActivity.class, opened).setup().get();
        for (String tool : com.galmezo.dradefen.activity.DradeFenActivity.NAV_NAMES) {
            ((com.galmezo.dradefen.activity.DradeFenActivity) tools).selectNavItem(tool);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            show(tools, "tool-" + tool);
        }
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        printTexts(root);
        // A fixed 1080×2160 px layout gives every screenshot the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        // The directory is relative to the working directory and is created on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    static void printTexts(View view) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out of the printout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
