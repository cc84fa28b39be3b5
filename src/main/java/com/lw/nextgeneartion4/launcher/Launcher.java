package com.lw.nextgeneartion4.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import androidx.viewpager.widget.ViewPager;
import app.consent.ConsentManager;
import app.input.ConsentListener;
import java.util.concurrent.atomic.AtomicBoolean;

/** The home screen: the activity that starts the program and holds the launcher's pages. */
public class Launcher extends Activity {
    public static Launcher instance;

    public int screenWidth;
    public int screenHeight;
    public ViewPager viewPager;
    public ConsentManager consentManager;
    public final AtomicBoolean mobileAdsInitialized = new AtomicBoolean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        viewPager = new ViewPager(this);
        setContentView(viewPager);
        consentManager = new ConsentManager();
        consentManager.gatherConsent(this, new ConsentListener(this));
    }
}
