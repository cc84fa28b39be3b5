/*
 * Drives the started Launcher end to end: the four pager pages and their order, the top bar's
 * panel switching, the dialer, notes, the launcher's own keyboard, quotes and the shortcut slots.
 * Views are reached through fields of the launcher and its HomeLayoutBuilder, or found by walking
 * the tree with find. Text is compared through texts, which joins every TextView under a view.
 * Gestures come in two forms: performClick on one view, or tap, which turns a view's centre into
 * window coordinates and sends the events through the decor view, so hit-testing, parents and the
 * pager decide who receives them. The notes test clears the static AppData.notes and builds a
 * second launcher, to show that a saved note is loaded again.
 */
package app.home.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.dialer.HomeLayoutBuilder;
import app.gauge.CancelIconView;
import app.gauge.CircleLetterView;
import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;
import com.lw.nextgeneartion4.launcher.customkeyboard.CustomKeyboard;
import data.AppData;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The launcher pages and the home page's panels, dialer, notes, quotes and shortcuts, from the started Launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomePagesTest {
    /**
     * Every call builds a new activity; Launcher.instance then points at the latest one, as the
     * pager test checks.
     */
    private static Launcher start() {
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /**
     * Pre-order and depth-first, including the view itself, so results follow the tree's order;
     * indexes such as keys.get(4) rely on that order. Matches are appended to found, and the same
     * list is returned so calls can be chained.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Each text ends with a newline, so two neighbouring labels can be matched together, as
        // "Shopping\nMilk and bread".
        for (TextView text : find(view, TextView.class, new ArrayList<>())) all.append(text.getText()).append('\n');
        return all.toString();
    }

    private static KeptPageViews holder(Launcher launcher) {
        return launcher.layoutBuilder.musicHolder;
    }

    @Test
    public void pagerShowsNotesQuotesHomeAndAppsAndASwipeTurnsThePage() {
        Launcher launcher = start();
        assertSame(launcher, Launcher.instance);
        // The four pages in order are notes, quotes, home and apps; the pager opens on home at
        // index 2.
        assertEquals(4, launcher.viewPager.getAdapter().getCount());
        assertSame(launcher.pages.get(0), ((NotesLayoutHolder) holder(launcher).notesHolder).getNotesFullScreenBV().getParent());
        assertSame(launcher.pages.get(1), ((QuotesLayoutHolder) holder(launcher).quotesHolder).getQuotesFullScreenBV().getParent());
        assertSame(launcher.pages.get(2), launcher.layoutBuilder.rootLayout);
        assertSame(launcher.pages.get(3), launcher.allAppsHolder.host);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        long t = SystemClock.uptimeMillis();
        float y = launcher.screenHeight / 2f;
        // From x 900 in eight 100 px steps 10 ms apart to x 100: an 800 px drag to the left in 90
        // ms. It turns from home to the apps page at index 3, and x 900 lies inside the roughly
        // 1233 px wide screen.
        launcher.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, y, 0));
        for (int i = 1; i <= 8; i++) {
            launcher.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 900 - i * 100, y, 0));
        }
        launcher.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 100, y, 0));
        assertEquals(3, launcher.viewPager.getCurrentItem());
    }

    @Test
    public void topBarIconsSwitchBetweenWeatherHomeDialerAndMusic() {
        HomeLayoutBuilder b = start().layoutBuilder;
        ViewGroup topBar = (ViewGroup) b.rootLayout.getChildAt(0);
        // Top bar children: 0 shows dialContainer, 3 the dialer, 4 music and 2 the home shortcuts
        // (leftContainer). Each switch hides the panel before it and sets its own animation.
        topBar.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, b.dialContainer.getVisibility());
        assertEquals(View.GONE, b.leftContainer.getVisibility());
        assertSame(b.rotateInAnim, b.musicContainer.getAnimation());
        topBar.getChildAt(3).performClick();
        assertEquals(View.VISIBLE, b.dialerPanel.getVisibility());
        assertEquals(View.GONE, b.dialContainer.getVisibility());
        assertSame(b.scaleInAnim, b.dialerPanel.getAnimation());
        topBar.getChildAt(4).performClick();
        assertEquals(View.VISIBLE, b.musicPanelLayout.getVisibility());
        assertEquals(View.GONE, b.dialerPanel.getVisibility());
        assertEquals(1, b.musicHolder.musicPanel.getSongsListButtonView().getChildCount());
        topBar.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, b.leftContainer.getVisibility());
        assertEquals(View.GONE, b.musicPanelLayout.getVisibility());
    }

    @Test
    public void dialerTypesDeletesClearsAndCallsAfterThePermission() {
        Launcher launcher = start();
        HomeLayoutBuilder b = launcher.layoutBuilder;
        List<CircleLetterView> keys = find(b.dialerPanel, CircleLetterView.class, new ArrayList<>());
        // In tree order, the keys at 4, 0 and 1 type 5, 1 and 2; dialInput is static, so it is
        // read from the class.
        for (int i : new int[]{4, 0, 1}) keys.get(i).performClick();
        assertEquals("512", HomeLayoutBuilder.dialInput.getText().toString());
        CancelIconView cancel = find(b.dialerPanel, CancelIconView.class, new ArrayList<>()).get(0);
        // A click removes the last digit; a long click clears the whole field.
        cancel.performClick();
        assertEquals("51", HomeLayoutBuilder.dialInput.getText().toString());
        cancel.performLongClick();
        assertEquals("", HomeLayoutBuilder.dialInput.getText().toString());
        keys.get(4).performClick();
        View call = ((ViewGroup) b.dialerPanel.getChildAt(0)).getChildAt(2);
        // Without CALL_PHONE, the first click only requests the permission; the call is started on
        // the second click, after the grant.
        call.performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, started.getAction());
        // The number typed after clearing, 5, becomes the data as tel:5.
        assertEquals("tel:5", started.getDataString());
    }

    @Test
    public void aNoteIsAddedAndShown() {
        Launcher launcher = start();
        NotesLayoutHolder notes = (NotesLayoutHolder) holder(launcher).notesHolder;
        assertEquals(View.VISIBLE, notes.getAddNoteStartButtonBV().getVisibility());
        notes.getAddNoteStartButtonBV().performClick();
        assertEquals(View.VISIBLE, notes.getAddNotesDialogBV().getVisibility());
        find(notes.getTitleEditTextBV(), EditText.class, new ArrayList<>()).get(0).setText("Shopping");
        find(notes.getDescriptionEditTextBV(), EditText.class, new ArrayList<>()).get(0).setText("Milk and bread");
        // Saving adds the note to AppData.notes, hides the add dialog and shows the list.
        notes.getSaveNoteButtonBV().performClick();
        assertEquals(1, AppData.notes.size());
        assertEquals(View.GONE, notes.getAddNotesDialogBV().getVisibility());
        assertEquals(View.VISIBLE, notes.getShowNotesBV().getVisibility());
        assertTrue(texts(notes.getShowNotesBV()).contains("Shopping\nMilk and bread"));
        // With the in-memory list cleared, the note shown by a fresh launcher must come from what
        // the save wrote beyond that list.
        AppData.notes = null;
        NotesLayoutHolder restarted = (NotesLayoutHolder) holder(start()).notesHolder;
        assertTrue(texts(restarted.getShowNotesBV()).contains("Shopping\nMilk and bread"));
    }

    @Test
    public void noteFieldsTypeFromTheLaunchersKeyboardByTouch() {
        Launcher launcher = start();
        // Jumps to the notes page without animation; idling finishes the layout so centre reads
        // final window positions.
        launcher.viewPager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        NotesLayoutHolder notes = (NotesLayoutHolder) holder(launcher).notesHolder;
        tap(launcher, centre(notes.getAddNoteStartButtonBV()));
        EditText title = find(notes.getTitleEditTextBV(), EditText.class, new ArrayList<>()).get(0);
        // A window tap on the title, not setText, is what brings up the custom keyboard.
        tap(launcher, centre(title));
        KeyboardView keys = launcher.layoutBuilder.customKeyboard.keyboardView;
        assertEquals(View.VISIBLE, keys.getVisibility());
        int[] at = new int[2];
        keys.getLocationInWindow(at);
        for (int code : new int[]{'h', 'i', Keyboard.KEYCODE_DELETE}) {
            for (Keyboard.Key key : keys.getKeyboard().getKeys()) {
                // A key's x and y are relative to the keyboard view, so the view's window position
                // is added; the tap lands at the key's centre. Any key sharing a primary code is
                // tapped too.
                if (key.codes[0] == code) tap(launcher, new int[]{at[0] + key.x + key.width / 2, at[1] + key.y + key.height / 2});
            }
        }
        // h, then i, then delete leaves "h".
        assertEquals("h", title.getText().toString());
    }

    /** A point of the Launcher's window: the view's centre. */
    public static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    /** A tap as a user makes it, on the Launcher's window. */
    public static void tap(Launcher launcher, int[] at) {
        View screen = launcher.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void quoteOfTheDayShowsChangesSharesAndCopies() {
        Launcher launcher = start();
        launcher.viewPager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        QuotesLayoutHolder quotes = (QuotesLayoutHolder) holder(launcher).quotesHolder;
        View page = (View) launcher.pages.get(1);
        // The page first shows quote 0 of AppData.quotes.
        Quote first = (Quote) AppData.quotes.get(0);
        assertTrue(texts(page).contains(first.text) && texts(page).contains(first.author));
        int[] previous = centre(quotes.getPreviousButtonBV()), next = centre(quotes.getNextButtonBV());
        int[] share = centre(quotes.getShareButtonBV()), copy = centre(quotes.getCopyButtonBV());
        // Three taps on Next show quotes 1, 2 and 3; the two taps on Previous below go back to 1.
        for (int i = 1; i <= 3; i++) {
            tap(launcher, next);
            assertTrue(texts(page).contains(((Quote) AppData.quotes.get(i)).text));
        }
        tap(launcher, previous);
        tap(launcher, previous);
        Quote second = (Quote) AppData.quotes.get(1);
        assertTrue(texts(page).contains(second.text) && texts(page).contains(second.author));
        tap(launcher, share);
        // Share starts a chooser; the shared intent is inside it under EXTRA_INTENT, with the text
        // "text - author".
        Intent shared = shadowOf(launcher).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(second.text + " - " + second.author, shared.getStringExtra(Intent.EXTRA_TEXT));
        tap(launcher, copy);
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(second.text + " - " + second.author, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // a long press on the page builds the pages again: Next is where it was
        View screen = launcher.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Holding the press for one second of looper time before the up makes it a long press, not
        // a tap.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(launcher.pages.get(1) != page);
        // The old Next point still hits the rebuilt button. From the kept index 1 it shows quote
        // 2.
        tap(launcher, next);
        assertTrue(texts((View) launcher.pages.get(1)).contains(((Quote) AppData.quotes.get(2)).text));
    }

    @Test
    public void shortcutSlotsShowTheAppsAndATapOpensOne() {
        for (int i = 0; i < 8; i++) {
            ComponentName app = new ComponentName("test.app" + i, "test.app" + i + ".Main");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            // Any exception from registering the filter becomes an AssertionError, so the test
            // fails at that point.
            try {
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        // Written to the default preferences file (package name + "_preferences") before start, so
        // the launcher reads a padding of 25 while building. commit writes synchronously.
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                .putInt(context.getString(R.string.pref_key__icon_padding), 25).commit();
        Launcher launcher = start();
        HomeLayoutBuilder b = launcher.layoutBuilder;
        String shown = texts(b.rootLayout);
        for (int i = 0; i < 8; i++) {
            // Each of the first eight entries of appList must have its label somewhere in the home
            // page's texts.
            assertTrue(shown.contains(((ResolveInfo) launcher.appList.get(i)).loadLabel(launcher.getPackageManager())));
        }
        List<TextView> labels = find(b.leftContainer, TextView.class, new ArrayList<>());
        ViewGroup item = (ViewGroup) labels.get(labels.size() - 1).getParent();
        View icon = item.getChildAt(1);
        // Padding is 25% of the icon's width; for a 120 px icon that is 120 × 25 / 100 = 30.
        assertEquals(icon.getLayoutParams().width * 25 / 100, icon.getPaddingLeft());
        // The item holding the last label is expected to be the eighth app, appList index 7, which
        // the click must launch.
        item.performClick();
        assertEquals(((ResolveInfo) launcher.appList.get(7)).activityInfo.packageName,
                shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
    }
}
