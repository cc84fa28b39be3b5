package com.lw.nextgeneartion4.launcher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import androidx.viewpager.widget.ViewPager;
import data.DataSource;

/** The home screen: the activity that starts the program and holds the launcher's pages. */
public class Launcher extends Activity {
    public static Launcher instance;
    /** The preference store, created when the launcher starts. */
    public static DataSource preferences;
    public static Context appContext;

    public int screenWidth;
    public int screenHeight;
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        preferences = new DataSource(this);
        appContext = getApplicationContext();
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        viewPager = new ViewPager(this);
        setContentView(viewPager);
    }

    /**
     * A gesture on a widget: 1 swipe up, 2 swipe down, 3 swipe left, 4 swipe right, 5 double tap.
     * The widgets take the touches, so a sideways swipe on one turns the page here; a swipe up
     * opens the apps page, as the apps tab does.
     */
    public void handleGesture(int gesture) {
        switch (gesture) {
            case 1: viewPager.setCurrentItem(3); break;
            case 3: viewPager.setCurrentItem(viewPager.getCurrentItem() + 1); break;
            case 4: viewPager.setCurrentItem(viewPager.getCurrentItem() - 1); break;
            default: break;
        }
    }

    /** A long press on a tile: the views are bound again. */
    public static void handleTileLongPress() {
        bindView();
    }

    /** Binds the pages again, so that each shows the current settings. */
    public static void bindView() {
        if (instance.viewPager.getAdapter() != null) instance.viewPager.getAdapter().notifyDataSetChanged();
    }
}
