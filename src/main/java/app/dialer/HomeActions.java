/*
 * Both methods are static and reach the launcher through Launcher.instance, so that field must be
 * set before either runs. openSettings stacks four ViewPagers, each one screen tall, in a vertical
 * LinearLayout inside a ScrollView and shows them in a full-screen Dialog; dismissing the dialog
 * rebinds the launcher's views. refreshWeather hands all of its work to a new WeatherPanel.
 */
package app.dialer;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.home.pages.HomePagerAdapter;
import app.icon.IconConfig;
import app.icon.ThemeItem;
import app.settings.ListPageHolder;
import app.settings.PageHolder;
import app.settings.ThemePageState;
import app.weather.WeatherPanel;
import base.BaseIconView;

import com.lw.nextgeneartion4.launcher.Launcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home page's settings and weather-refresh buttons. */
public final class HomeActions {
    /**
     * Opens the launcher settings on the text size page: one screen-tall pager under the other, for
     * the text size, the colour theme and icon padding, the icon packs, and last the two built pages.
     */
    public static void openSettings() {
        Launcher launcher = Launcher.instance;
        LinearLayout screen = new LinearLayout(launcher);
        screen.setOrientation(LinearLayout.VERTICAL);
        addPager(screen, new HomePagerAdapter(new PageHolder()));
        ((ViewPager) screen.getChildAt(0)).setCurrentItem(1);
        addPager(screen, new HomePagerAdapter(new ThemePageState(launcher), 0));
        // The same list of eight names is passed as both of ListPageHolder's name lists.
        List icons = Arrays.asList("GlyphIcon", "HashIcon", "FaceIcon", "ArcIcon", "ShapeIconView", "GradientGlyph", "PictogramView", "ColorTextBadge");
        List packs = new ArrayList();
        // Three icon packs are built, one per BaseIconView style, each with a single theme whose
        // colours are the launcher's current theme colour and "FFFFFF", both hex without '#'.
        for (int style : new int[]{BaseIconView.STYLE_GRADIENT, BaseIconView.STYLE_TWO_TONE, BaseIconView.STYLE_MONO}) {
            ThemeItem theme = new ThemeItem();
            theme.colors = new String[]{launcher.getThemeColor(), "FFFFFF"};
            IconConfig pack = new IconConfig();
            pack.themes.add(theme);
            pack.style = style;
            packs.add(pack);
        }
        // The packs list keeps the order of the styles array, gradient first and mono last.
        addPager(screen, new HomePagerAdapter(new ListPageHolder(launcher, packs, icons, icons, launcher.screenWidth), 0));
        addPager(screen, new HomePagerAdapter(new PageHolder(), 0));
        ScrollView scroller = new ScrollView(launcher);
        scroller.addView(screen);
        Dialog dialog = new Dialog(launcher, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(scroller);
        // Once the settings close, the launcher's pages are built again with the chosen ones.
        dialog.setOnDismissListener(d -> Launcher.bindView());
        dialog.show();
    }

    private static void addPager(LinearLayout screen, PagerAdapter adapter) {
        ViewPager pager = new ViewPager(screen.getContext());
        // The height is fixed because a ScrollView measures its child without a height limit; with
        // four screen-tall pagers the dialog scrolls through four screens' worth of pages.
        pager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Launcher.instance.screenHeight));
        pager.setAdapter(adapter);
        screen.addView(pager);
    }

    /** Refreshes the weather: asks for the stored city's weather, or for this place's when no city is stored. */
    public static void refreshWeather() {
        new WeatherPanel().refresh();
    }
}
