/*
 * Gives the test host a battery level and a screen brightness, then starts the Launcher through
 * create, start, resume and visible. It draws the whole window into a bitmap and writes it as a
 * PNG. The path comes from the launcher.screen system property, or target/launcher-screen.png when
 * that is unset, and is printed once written.
 */
package com.lw.nextgeneartion4.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start command of the README: the Launcher through create, start and resume, its screen to a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartLauncher {
    @Test
    public void start() throws Exception {
        // The host has no battery and no brightness setting: give it a phone's.
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Both values are set before the activity is built, so they are in place for anything it
        // reads while starting.
        Shadows.shadowOf((BatteryManager) app.getSystemService(android.content.Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 160);
        // visible() attaches the window so the decor view gets a size; createBitmap throws when
        // the width or height is zero.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).create().start().resume().visible().get();
        View screen = launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("launcher.screen", "target/launcher-screen.png")).getAbsoluteFile();
        // Creates the folder if it is missing; a folder that already exists is fine.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launcher screen written to " + png);
    }
}
