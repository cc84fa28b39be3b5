/*
 * Builds the whole launcher in onCreate. It publishes itself and the preference store in static
 * fields that the views read, derives sizes from the screen, loads theme values, lists launchable
 * apps, and puts a ViewPager of home pages on screen. System time, date, battery and brightness
 * changes go to the widget registry while the activity exists. Animated widgets run only between
 * onResume and onPause.
 */
package com.lw.nextgeneartion4.launcher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;
import app.common.WidgetRegistry;
import app.dialer.HomeClickListener;
import app.dialer.HomeLayoutBuilder;
import app.home.pages.AllAppsHolder;
import app.home.pages.HomePagerAdapter;
import app.home.pages.KeptPageViews;
import app.home.pages.NotesLayoutHolder;
import app.home.pages.QuotesLayoutHolder;
import app.player.MusicPanel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import data.AppData;
import data.DataSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.consent.ConsentManager;
import app.input.ConsentListener;
import java.util.concurrent.atomic.AtomicBoolean;

/** The home screen: the activity that starts the program and holds the launcher's pages. */
public class Launcher extends Activity {
    /**
     * Set first in onCreate; code that reads it, such as ThemeSettings, BaseWeatherCard and
     * BaseIconView, must run after that.
     */
    public static Launcher instance;
    /** The preference store, created when the launcher starts. */
    public static DataSource preferences;
    public static Context appContext;
    /** The themed, weather and animated widgets and the single widget slots; the notes and quotes pages register theirs here too. */
    public static WidgetRegistry widgetRegistry;
    /**
     * The same object as widgetRegistry once onCreate has run.
     */
    public static WidgetRegistry viewRegistry;

    public int screenWidth;
    public int screenHeight;
    public ViewPager viewPager;
    /** The base spacing unit in pixels, a hundredth of the screen width; dpUnit is the same. */
    public int unitSize;
    public int dpUnit;
    /** The theme colour, hex without '#'; accentColor is the same. */
    public String themeColor;
    public String accentColor;
    public String textColor = "FFFFFF";
    public String themeSetting = "default";
    public Typeface typeface;
    /** The text size: 0 small, 1 medium, 2 large. */
    public int textStyle;
    public int iconPadding;
    /** The home shortcuts, slots 0 to 7: the launchable apps. */
    public List appList;
    public HomeLayoutBuilder layoutBuilder;
    public ArrayList pages;
    public int currentPage;
    public int dockHeight;
    public SlidingUpPanelLayout slidingPanel;
    public RelativeLayout allAppsLayout;
    public AllAppsHolder allAppsHolder;
    public ConsentManager consentManager;
    public final AtomicBoolean mobileAdsInitialized = new AtomicBoolean();
    /** The time, date and battery broadcasts and the brightness setting refresh the widget slots. */
    private final BroadcastReceiver widgetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread, since the receiver is registered without a handler.
            widgetRegistry.onBroadcast(intent);
        }
    };
    /**
     * Its handler is on the main looper, so onChange, and the registry call it makes, run on the
     * UI thread.
     */
    private final ContentObserver brightnessObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            widgetRegistry.onBrightnessChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These three statics are set before super.onCreate and everything else, because the views
        // built below read them through Launcher.instance and Launcher.preferences.
        instance = this;
        preferences = new DataSource(this);
        appContext = getApplicationContext();
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // A hundredth of the width, truncated: 1080 gives 10, and a width under 100 gives 0.
        unitSize = dpUnit = screenWidth / 100;
        themeColor = accentColor = preferences.getThemeColor();
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Alata-Regular.ttf");
        // Defaults apply when nothing is stored: medium text, and an icon padding of 10.
        textStyle = preferences.getInt(R.string.pref_key__text_size, 1);
        iconPadding = preferences.getInt(R.string.pref_key__icon_padding, 10);
        // Created before the pages and before the receivers below, since their callbacks call it.
        widgetRegistry = viewRegistry = new WidgetRegistry();
        // Every activity that answers ACTION_MAIN with CATEGORY_LAUNCHER, then sorted in place by
        // display label.
        appList = getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        Collections.sort(appList, new android.content.pm.ResolveInfo.DisplayNameComparator(getPackageManager()));
        AppData.load(this);
        KeptPageViews holder = new KeptPageViews();
        holder.musicPanel = new MusicPanel(this);
        holder.notesHolder = new NotesLayoutHolder(this);
        holder.quotesHolder = new QuotesLayoutHolder(this);
        // Built before the adapter, because the first page index below is read from
        // layoutBuilder.gridRows.
        layoutBuilder = new HomeLayoutBuilder(this, this, preferences);
        layoutBuilder.musicHolder = holder;
        pages = new ArrayList();
        viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new HomePagerAdapter(this));
        // Opens on page layoutBuilder.gridRows, the same page a double tap returns to in
        // handleGesture.
        viewPager.setCurrentItem(layoutBuilder.gridRows);
        setContentView(viewPager);
        // ACTION_TIME_TICK is delivered only to receivers registered in code, as here.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state as soon
        // as it is registered.
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(widgetReceiver, filter);
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), false, brightnessObserver);
        consentManager = new ConsentManager();
        // Consent is gathered last, after the pages are on screen.
        consentManager.gatherConsent(this, new ConsentListener(this));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the two registrations in onCreate; each must be undone once.
        unregisterReceiver(widgetReceiver);
        getContentResolver().unregisterContentObserver(brightnessObserver);
        super.onDestroy();
    }

    /** The animated widgets run while the launcher is in front, if the animation setting is on. */
    @Override
    protected void onResume() {
        super.onResume();
        // The animation setting defaults to on when nothing is stored.
        widgetRegistry.setRunning(preferences.getBoolean(R.string.pref_key__animation_status, true));
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause, so the animations halt as soon as the launcher leaves the
        // front.
        widgetRegistry.setRunning(false);
        super.onPause();
    }

    public String getThemeSetting() {
        return themeSetting;
    }

    public String getThemeColor() {
        return themeColor;
    }

    /**
     * getThemeTypeface, getTypeface and getAppTypeface all return the one font loaded from the
     * assets in onCreate.
     */
    public Typeface getThemeTypeface() {
        return typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public Typeface getAppTypeface() {
        return typeface;
    }

    public int getTextStyle() {
        return textStyle;
    }

    /**
     * Returns the 0-to-2 text size index, not a size in pixels or points.
     */
    public int getTextSize() {
        return textStyle;
    }

    /**
     * A gesture on a widget: 1 swipe up, 2 swipe down, 3 swipe left, 4 swipe right, 5 double tap.
     * The widgets take the touches, so a sideways swipe on one turns the page here; a swipe up
     * opens the apps page, as the apps tab does, and a double tap the home page with its home
     * panel, as the top bar's Home button shows it.
     */
    public void handleGesture(int gesture) {
        switch (gesture) {
            // Always page 3, whatever page is shown. Gesture 2 and any unknown value fall to
            // default and do nothing.
            case 1: viewPager.setCurrentItem(3); break;
            // ViewPager clamps the index, so a swipe left on the last page, or right on the first,
            // stays put.
            case 3: viewPager.setCurrentItem(viewPager.getCurrentItem() + 1); break;
            case 4: viewPager.setCurrentItem(viewPager.getCurrentItem() - 1); break;
            case 5:
                viewPager.setCurrentItem(layoutBuilder.gridRows);
                // Runs the home button's code 3 with no view.
                new HomeClickListener(layoutBuilder, 3).onClick(null);
                break;
            default: break;
        }
    }

    /** The status toggles read the system states again and the weather views the stored weather. */
    public static void refreshAll() {
        // Needs widgetRegistry, so it may only be called after onCreate.
        widgetRegistry.statusView.reload();
        widgetRegistry.reloadWeather();
    }

    /** A long press on a tile: the views are bound again. */
    public static void handleTileLongPress() {
        bindView();
    }

    /** Builds the pages again, so that each shows the current settings, and stays on the page shown. */
    public static void bindView() {
        int page = instance.viewPager.getCurrentItem();
        // A new adapter rebuilds every page. setAdapter resets the pager to page 0, so the saved
        // index is restored after it.
        instance.viewPager.setAdapter(new HomePagerAdapter(instance));
        instance.viewPager.setCurrentItem(page);
    }

    /** The side of an app icon in pixels: a fifth of the screen width. */
    public int getIconSize() {
        // A 1080-pixel-wide screen gives 216.
        return screenWidth / 5;
    }
}
