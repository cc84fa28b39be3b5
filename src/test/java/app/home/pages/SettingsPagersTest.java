/*
 * Drives the settings dialog of a started Launcher and checks where each choice ends up.
 * openSettings stores a text size, builds the activity, taps the top bar's settings icon and
 * returns the dialog's decor view. Tests search that tree with find and pick controls by position.
 * Each test acts on one control (a radio button, the colour grid or the padding slider) and checks
 * the stored preference, the Launcher's field and the restyled home views.
 */
package app.home.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.dialer.HomeLayoutBuilder;
import app.gauge.ArcPatternView;
import app.gauge.BatteryGaugeView;
import app.gauge.CalendarView;
import app.gauge.StatusToggleView;
import app.settings.ColorSelectorView;
import app.settings.IconPaddingSlider;
import app.tiles2.TileGridView;
import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings pagers, opened from the settings icon of the started Launcher's top bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SettingsPagersTest {
    private Launcher launcher;
    private SharedPreferences prefs;

    /**
     * The size is committed before the activity is built, so the Launcher reads it while starting.
     * The dialog is taken right after the tap, and idling the looper afterwards runs what it
     * posted before the tests search its views.
     */
    private View openSettings(int storedTextSize) {
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        prefs.edit().putInt(context.getString(R.string.pref_key__text_size), storedTextSize).commit();
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomePagesTest.tap(launcher, HomePagesTest.centre(((ViewGroup) launcher.layoutBuilder.rootLayout.getChildAt(0)).getChildAt(1)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        return dialog.getWindow().getDecorView();
    }

    /**
     * Depth-first, each parent before its children and the view itself included, so matches come
     * in layout order and tests can pick them by index.
     */
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    @Test
    public void textSizePageChecksTheStoredSizeAndAChoiceStoresAndRestyles() {
        View screen = openSettings(1);
        List<RadioButton> sizes = find(screen, RadioButton.class);
        assertEquals(3, sizes.size());
        // Stored size 1 restores the middle of three buttons, so a button's index is its stored
        // size, as the 2 stored below also shows.
        assertTrue("medium restored", sizes.get(1).isChecked());
        assertTrue(!sizes.get(0).isChecked() && !sizes.get(2).isChecked());
        TextView sample = null;
        // The last text view showing the sample string wins; if there is none, reading its size
        // below fails.
        for (TextView text : find(screen, TextView.class)) {
            if (text.getText().toString().equals(launcher.getString(R.string.sample_text))) sample = text;
        }
        float before = sample.getTextSize();
        sizes.get(2).setChecked(true);
        assertTrue(!sizes.get(1).isChecked());
        assertEquals(2, prefs.getInt(launcher.getString(R.string.pref_key__text_size), -1));
        assertTrue(sample.getTextSize() > before);
    }

    @Test
    public void aColourAndTextSizeChosenShowOnTheHomePageOnceTheSettingsClose() {
        View screen = openSettings(1);
        ColorSelectorView colours = find(screen, ColorSelectorView.class).get(0);
        // The grid is 7 cells across with 8 gaps of 2% of cellSize. With a cellSize of 700 the gap
        // is 14 and each cell is (700 - 112) / 7 = 84, so the last column ends at 686.
        float gap = 0.02f * colours.cellSize;
        float cell = (colours.cellSize - 8 * gap) / 7;
        long t = SystemClock.uptimeMillis();
        String before = launcher.getThemeColor();
        // In that example x is 700 - 7 = 693, in the margin right of the last column, at the
        // centre height of the first row (14 + 42 = 56). Only an ACTION_UP is sent.
        colours.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, colours.cellSize - gap / 2, gap + cell / 2, 0));
        assertEquals("a tap in the row's right margin picks nothing", before, launcher.getThemeColor());
        // Here x = 28 + 126 = 154, the centre of the second column, which spans 112 to 196, so
        // this picks the first row's second colour.
        colours.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, gap * 2 + cell * 1.5f, gap + cell / 2, 0));
        assertEquals("FF9800", launcher.getThemeColor());
        assertEquals("FF9800", prefs.getString(launcher.getString(R.string.pref_key__theme_color), null));
        assertEquals("FF9800", ((ArcPatternView) launcher.layoutBuilder.rootLayout.getChildAt(0)).text);
        assertEquals("FF9800", ((StatusToggleView) Launcher.widgetRegistry.statusView).colorHex);
        // a new text size, then the settings close: the whole home page shows both
        float textSize = HomeLayoutBuilder.dialInput.getTextSize();
        RadioButton large = find(screen, RadioButton.class).get(2);
        // A DOWN and an UP 10 ms later at one point make a tap, so the button goes through its
        // click handling rather than setChecked; idling runs what the click posted.
        large.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        large.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            screen.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        ShadowLooper.idleMainLooper();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        BatteryGaugeView battery = (BatteryGaugeView) Launcher.widgetRegistry.batteryView;
        assertTrue(battery.isAttachedToWindow());
        assertEquals("FF9800", battery.colorHex);
        assertEquals("FF9800", ((CalendarView) Launcher.widgetRegistry.calendarView).colorHex);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        assertTrue(HomeLayoutBuilder.dialInput.getTextSize() > textSize);
    }

    @Test
    public void iconPaddingSliderStoresThePadding() {
        View screen = openSettings(1);
        find(screen, IconPaddingSlider.class).get(0).setProgress(25);
        assertEquals(25, prefs.getInt(launcher.getString(R.string.pref_key__icon_padding), -1));
        assertEquals(25, launcher.iconPadding);
    }

    @Test
    public void iconListShowsEachIconPackWithItsPreview() {
        View screen = openSettings(1);
        // find returns previews in tree order, so there must be one preview per style, in the
        // order 0, 1, 2.
        List<TileGridView> previews = find(screen, TileGridView.class);
        assertEquals(3, previews.size());
        List<Integer> styles = new ArrayList<>();
        for (TileGridView preview : previews) styles.add(preview.iconConfig.style);
        assertEquals(List.of(0, 1, 2), styles);
    }

    /** The page a pager shows: the one at its scroll position. */
    private static ViewGroup shown(ViewPager pager) {
        // The loop ends only by returning, so some page must sit exactly at the pager's scroll
        // offset.
        for (int i = 0; ; i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return (ViewGroup) pager.getChildAt(i);
        }
    }

    @Test
    public void settingsOpenOnTheTextSizePageWithNoBlankPageBeforeOrBetweenTheSettings() {
        // The first pager must show the text size page, known by its three radio buttons. The next
        // two must not show an empty page, and subList(1, 3) needs at least three pagers.
        List<ViewPager> pagers = find(openSettings(1), ViewPager.class);
        assertEquals(3, find(shown(pagers.get(0)), RadioButton.class).size());
        for (ViewPager pager : pagers.subList(1, 3)) assertTrue(shown(pager).getChildCount() > 0);
    }
}
