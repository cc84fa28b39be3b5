/*
 * Sets wifi on, airplane mode off and mobile data on through WifiManager and global settings. It
 * then has the toggle view read them with reload, draws it at 600 by 2000 and samples one pixel
 * per icon.
 */
package app.gauge;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import com.lw.nextgeneartion4.launcher.Launcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatusToggleViewTest {
    /** A toggle that is on shows its icon in the theme colour, one that is off in white. */
    @Test
    public void togglesShowWifiAirplaneAndMobileDataState() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ((WifiManager) launcher.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        Settings.Global.putInt(launcher.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        // The key is written as a raw string; 1 means on.
        Settings.Global.putInt(launcher.getContentResolver(), "mobile_data", 1);
        StatusToggleView view = new StatusToggleView(launcher, 600, 2000, "FF0000");
        // reload is called by hand because the view is never attached here; the draw then shows
        // the state it read.
        view.reload();
        Bitmap bitmap = Draw.draw(view, 600, 2000);
        // icon centres: wifi (468, 470), data (474, 1530), airplane (264, 1550)
        assertEquals(0xFFFF0000, bitmap.getPixel(468, 470));
        // The data icon is checked 10 px right of and below the centre listed above.
        assertEquals(0xFFFF0000, bitmap.getPixel(484, 1540));
        // Airplane mode is off, so its icon must be exactly opaque white.
        assertEquals(0xFFFFFFFF, bitmap.getPixel(264, 1550));
    }
}
