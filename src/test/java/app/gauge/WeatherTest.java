/*
 * Checks the weather flow. WeatherPanel.refresh asks WeatherService for the chosen city and stores
 * the answer in the DataSource preferences; the weather views built on those preferences then
 * reload and show it. Expected values come from calling WeatherService.forecast again with the
 * same city, today's Calendar and 7 days, so the comparisons hold only while forecast answers the
 * same for the same city and day. find locates the card's ForecastView by walking a dialog's decor
 * view, and tap sends a down/up pair to one view and then idles the looper so posted dialogs and
 * updates finish before the asserts.
 */
package app.gauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.dialer.HomeLayoutBuilder;
import app.home.pages.HomePagesTest;
import app.weather.ForecastView;
import app.weather.WeatherPanel;
import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;
import data.DataSource;
import format.HexFormat;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import weatherservice.WeatherService;

/**
 * NATIVE graphics makes Draw render real pixels, which the white and band counts rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherTest {
    Launcher launcher;
    DataSource prefs;

    @Before
    public void start() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Launcher.preferences is static; writes made through prefs are what every view built with
        // it reads.
        prefs = Launcher.preferences;
    }

    /** The card's refresh stores the service's answer for the chosen city, and a registered weather view shows it. */
    @Test
    public void refreshStoresTheCitysWeatherAndTheWeatherViewsShowIt() {
        prefs.putString(R.string.pref_key__weather_city, "Cairo");
        TemperatureView view = new TemperatureView(launcher, 600, 600, "FF0000", Typeface.DEFAULT, prefs);
        // Only views registered through addWeather are updated by refresh; this is why the label
        // check below can pass without a reload call.
        Launcher.widgetRegistry.addWeather(view);
        // refresh returns true here because a city is stored; the no-city test shows the false
        // case.
        assertTrue(new WeatherPanel().refresh());
        WeatherService.Forecast cairo = WeatherService.forecast("Cairo", Calendar.getInstance(), 7);
        assertEquals("Cairo", prefs.getCityLabel());
        assertEquals(cairo.days[0].condition, prefs.getString(R.string.pref_key__temp_condition, ""));
        // The per-day getters are read after load, while the condition above is read straight by
        // key.
        prefs.load();
        assertEquals(cairo.days[1].high, prefs.getFirstHigh());
        assertEquals(cairo.days[4].low, prefs.getFourthLow());
        // The ring's label is the current temperature followed by the degree sign and C.
        assertEquals(cairo.temperature + "\u00b0C", view.label);
        // More than 200 white pixels on the 600 by 600 view shows that the label was actually
        // drawn.
        assertTrue(Draw.count(Draw.draw(view, 600, 600), Color.WHITE) > 200);
    }

    /** With the weather panel shown, a tap on the refresh button refreshes the chosen city; the rest of the ornament above it opens the compass. */
    @Test
    public void refreshButtonRefreshesTheChosenCity() {
        prefs.putString(R.string.pref_key__weather_city, "Cairo");
        HomeLayoutBuilder b = launcher.layoutBuilder;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Switches the home page to the weather panel so the refresh button is shown and can take
        // a window tap.
        HomePagesTest.tap(launcher, HomePagesTest.centre(((ViewGroup) b.rootLayout.getChildAt(0)).getChildAt(0)));
        HomePagesTest.tap(launcher, HomePagesTest.centre(b.refreshContainer));
        assertEquals("Cairo", prefs.getCityLabel());
        // null means the refresh tap opened no dialog; the compass dialog must appear only from
        // the ornament tap below.
        assertEquals(null, ShadowDialog.getLatestDialog());
        View ornament = b.playlistButton.getChildAt(0);
        int[] beside = HomePagesTest.centre(ornament);
        // Moves the point left by two fifths of the width, to 10% inside the left edge. For a 200
        // px ornament: centre +100, minus 80, gives +20.
        beside[0] -= ornament.getWidth() * 2 / 5;
        HomePagesTest.tap(launcher, beside);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A tap on a weather tile opens the card for the chosen city; its forecast shows the answer stored. */
    @Test
    public void weatherCardShowsTheStoredForecast() {
        prefs.putString(R.string.pref_key__weather_city, "Sydney");
        // Opens the card without any tap; the one-second idle lets the dialog show before find
        // walks it.
        HexFormat.openWeather();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ForecastView forecast = find((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
        WeatherService.Forecast sydney = WeatherService.forecast("Sydney", Calendar.getInstance(), 7);
        assertEquals("Sydney", forecast.cityName);
        // Day 0 supplies the card's high with a degree sign, while temperature1 holds day 1's raw
        // high; indices run 0 to 6 for the 7 days asked.
        assertEquals(sydney.days[0].high + "\u00b0", forecast.highTemp);
        assertEquals(sydney.days[1].high, forecast.temperature1);
        assertEquals(sydney.days[6].condition, forecast.condition6);
        assertEquals(ForecastView.formatDate(6), forecast.date6);
        // Draws only the top half, to run onDraw with the stored values; no pixel is checked.
        Draw.draw(forecast, forecast.viewWidth, forecast.viewHeight / 2);
    }

    /**
     * Depth-first in child order, returning the first ForecastView found, or null when there is
     * none. The group passed in is not itself tested, only what lies under it.
     */
    static ForecastView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            ForecastView found = child instanceof ForecastView ? (ForecastView) child : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The top bar's weather panel: a tap on the condition label opens the card, whose city button
     * asks for a city; the one entered is kept, and the open card shows its weather. After a city
     * that the service does not know, the card, open and opened again after the back key closed
     * it, keeps the stored one.
     */
    @Test
    public void cityButtonChangesTheCity() {
        ViewGroup home = launcher.layoutBuilder.rootLayout;
        // The top bar's first icon brings up the weather panel, where child 5 of dialContainer is
        // the condition label.
        tap(((ViewGroup) home.getChildAt(0)).getChildAt(0));
        ConditionLabelView label = (ConditionLabelView) launcher.layoutBuilder.dialContainer.getChildAt(5);
        tap(label);
        Dialog card = ShadowDialog.getLatestDialog();
        ForecastView forecast = find((ViewGroup) card.getWindow().getDecorView());
        // The city button is the first child of the ForecastView's parent; its children 0 and 2
        // carry the city texts checked below.
        ViewGroup cityButton = (ViewGroup) ((ViewGroup) forecast.getParent()).getChildAt(0);
        WeatherService.Forecast cairo = WeatherService.forecast("Cairo", Calendar.getInstance(), 7);
        // Cairo is known to the service, and Atlantis is expected not to be. For both, the typed
        // city is stored under the city key, but the label, card and button keep Cairo: the first
        // time because it is the answer, the second because an unknown city leaves the stored
        // weather unchanged.
        for (String city : new String[]{"Cairo", "Atlantis"}) {
            tap(cityButton);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(city);
            tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals(city, prefs.getString(R.string.pref_key__weather_city, ""));
            assertEquals("Cairo", prefs.getCityLabel());
            assertEquals("Cairo", forecast.cityName);
            assertEquals(cairo.days[0].high + "\u00b0", forecast.highTemp);
            assertEquals(cairo.days[1].high, forecast.temperature1);
            assertEquals("Cairo", ((TextView) cityButton.getChildAt(0)).getText().toString());
            assertEquals("Cairo", ((TextView) cityButton.getChildAt(2)).getText().toString());
            assertEquals(cairo.days[0].condition, label.secondaryText);
        }
        assertTrue(new WeatherPanel().hasCity);
        // Back needs both down and up to close the card; after it closes, the ForecastView must
        // also leave widgetRegistry.weather, which the assert below checks.
        card.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        card.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        tap(label);
        assertFalse(card.isShowing() || Launcher.widgetRegistry.weather.contains(forecast));
        ForecastView reopened = find((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("Cairo", reopened.cityName);
        assertEquals("Cairo", ((TextView) ((ViewGroup) ((ViewGroup) reopened.getParent()).getChildAt(0)).getChildAt(0)).getText().toString());
    }

    /**
     * (1,1) lies just inside the view's top-left corner, in view-local coordinates because the
     * events go straight to the view. The one-second idle lets clicks, dialogs and refreshes
     * posted by the handler run before the caller checks.
     */
    static void tap(View view) {
        TouchTest.touch(view, MotionEvent.ACTION_DOWN, 1, 1, 0);
        TouchTest.touch(view, MotionEvent.ACTION_UP, 1, 1, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** With no city stored and no location permission, the card's refresh asks for the permission and stores nothing. */
    @Test
    public void noCityAndNoLocationPermissionAsksForIt() {
        // Robolectric grants no permissions unless a test does, so with no city refresh returns
        // false, requests coarse location and stores no city label.
        assertFalse(new WeatherPanel().refresh());
        assertEquals("android.permission.ACCESS_COARSE_LOCATION", shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("", prefs.getCityLabel());
    }

    /** The stored weather in the stored unit: the condition label, the dial, the ring's label, the two-day gauge's texts, the unit indicator and the band below zero. */
    @Test
    public void temperatureViewsShowTheStoredWeatherInTheStoredUnit() {
        // The stored value is in Celsius and is converted for display: 31 × 9/5 + 32 = 87.8, which
        // the label shows as 88°F.
        prefs.putInt(R.string.pref_key__temp_value, 31);
        prefs.putString(R.string.pref_key__temp_unit, "F");
        prefs.putString(R.string.pref_key__temp_condition, "Rain");
        ConditionLabelView label = new ConditionLabelView(300, 100, launcher, Typeface.DEFAULT, prefs);
        label.reload();
        assertEquals("88\u00b0F", label.primaryText);
        assertEquals("Rain", label.secondaryText);
        // both lines end at the right edge
        assertTrue(Draw.count(Bitmap.createBitmap(Draw.draw(label, 300, 100), 150, 0, 150, 100), Color.WHITE) > 100);
        DialView dial = new DialView(launcher, "00FF00", Typeface.DEFAULT, 600, 600, prefs);
        dial.reload();
        // 88 °F (87.8 rounded) on the 0..90 scale of the 28-degree arc
        assertEquals(28f * 88 / 90, dial.sweep, 0.01f);
        prefs.putInt(R.string.pref_key__temp_value, -20);
        prefs.putString(R.string.pref_key__temp_unit, "F");
        prefs.putInt(R.string.pref_key__temp_high_1, 5);
        prefs.putInt(R.string.pref_key__temp_low_1, -5);
        TemperatureView ring = new TemperatureView(launcher, 600, 600, "FF0000", Typeface.DEFAULT, prefs);
        ring.reload();
        // -20 °C converts to -20 × 9/5 + 32 = -4, so the label reads -4°F.
        assertEquals("-4\u00b0F", ring.label);
        TemperatureGaugeView gauge = new TemperatureGaugeView(launcher, "FF0000", Typeface.DEFAULT, 600, 300, prefs, 0);
        gauge.reload();
        // The day-1 high 5 °C becomes 41 °F and the low -5 °C becomes 23 °F, joined high first.
        assertEquals("41-23\u00b0F", gauge.highText);
        TemperatureDialView temperatureDial = new TemperatureDialView(launcher, "FF0000", Typeface.DEFAULT, 600, 300, prefs);
        temperatureDial.reload();
        Bitmap cold = Draw.draw(temperatureDial, 600, 300);
        prefs.putString(R.string.pref_key__temp_unit, "C");
        FunctionToggleView indicator = new FunctionToggleView(300, 200, launcher, Typeface.DEFAULT, prefs);
        indicator.reload();
        Bitmap marked = Draw.draw(indicator, 300, 200);
        // the dot fills the C ring (x 100), not the F ring (x 200)
        assertEquals(0xFFFFFFFF, marked.getPixel(100, 50));
        assertEquals(0, marked.getPixel(200, 50));
        // The dial reads the unit again only on reload, so without this call colder would be drawn
        // in F like cold.
        temperatureDial.reload();
        Bitmap colder = Draw.draw(temperatureDial, 600, 300);
        // the band is the theme colour at alpha 4D: -4 of -90 °F fills less of it than -20 of -45 °C
        assertTrue(band(cold) > 0);
        assertTrue(band(colder) > band(cold) * 3);
    }

    /**
     * Counts pixels exactly equal to the theme red at alpha 4D. Anything blended with other paint,
     * or anti-aliased at the band's edge, falls outside the count, so the result is a lower bound
     * on the band's area.
     */
    static int band(Bitmap bitmap) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == 0x4DFF0000) n++;
            }
        }
        return n;
    }
}
