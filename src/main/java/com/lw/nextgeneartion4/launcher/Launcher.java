package com.lw.nextgeneartion4.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import androidx.viewpager.widget.ViewPager;

/** The home screen: the activity that starts the program and holds the launcher's pages. */
public class Launcher extends Activity {
    public static Launcher instance;

    public int screenWidth;
    public int screenHeight;
    public ViewPager viewPager;
    /** The theme colour: six hex digits without '#'. */
    public String themeColor = "FFCD02";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        viewPager = new ViewPager(this);
        setContentView(viewPager);
    }

    public String getThemeColor() {
        return themeColor;
    }

    /** The side of an app icon in pixels: a fifth of the screen width. */
    public int getIconSize() {
        return screenWidth / 5;
    }
}
