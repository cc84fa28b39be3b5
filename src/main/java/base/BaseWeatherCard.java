/*
 * Subclasses get a snapshot, taken once in the constructor, of the launcher, its preference store,
 * the stored city and sizes derived from the screen. It must be built after Launcher.onCreate has
 * set those statics.
 */
package base;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;

import data.DataSource;

/**
 * The weather card's frame: the sizes, typeface, stored data and chosen city of the running
 * launcher, and the header of the city button. Without a chosen city the card uses the location.
 */
public abstract class BaseWeatherCard {
    public final Launcher launcher;
    public final DataSource dataSource;
    public final String cityName;
    public final boolean hasCity;
    public final int cardWidth;
    public final int cardHeight;
    public final int padding;
    public final int forecastHeight;
    public final int textOptions;
    public final Typeface typeface;

    protected BaseWeatherCard() {
        launcher = Launcher.instance;
        dataSource = Launcher.preferences;
        // Read once: a city stored later, as the city dialog does, does not change cityName or
        // hasCity on a card already built.
        cityName = dataSource.getString(R.string.pref_key__weather_city, "");
        hasCity = !cityName.isEmpty();
        cardWidth = launcher.screenWidth;
        cardHeight = launcher.screenHeight / 2;
        // A sixtieth of the card width: 1080 gives 18.
        padding = cardWidth / 60;
        forecastHeight = cardHeight;
        textOptions = launcher.getTextStyle();
        typeface = launcher.getThemeTypeface();
    }

    /** The name of the city whose weather is stored, above the button's text. */
    public View createHeader(int width) {
        TextView header = new TextView(launcher);
        // The given width, with the height wrapping the text; these params suit a LinearLayout
        // parent.
        header.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setText(dataSource.getCityLabel());
        header.setGravity(Gravity.CENTER_VERTICAL);
        // Opaque white as ARGB. The 22 below is in scaled pixels, the default unit of setTextSize.
        header.setTextColor(0xFFFFFFFF);
        header.setTextSize(22);
        header.setTypeface(Typeface.create(typeface, Typeface.BOLD));
        return header;
    }
}
