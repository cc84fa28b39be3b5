/*
 * Builds pieces of a weather card on top of BaseWeatherCard and starts weather requests. refresh
 * asks HexFormat for weather by the stored city name when one is set, or by location otherwise,
 * and reports which request it sent. createCityButton assembles a clickable column of a header, a
 * change-city label and a label from the data source, and createForecastView sizes a ForecastView
 * to the card.
 */
package app.weather;

import format.HexFormat;
import core.Refreshable;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.nextgeneartion4.launcher.R;

import colors.ColorUtils;
import base.BaseWeatherCard;

public final class WeatherPanel extends BaseWeatherCard implements Refreshable {
    public int margin;

    @Override
    public final boolean refresh() {
        boolean doRefresh;
        // hasCity and cityName come from the base class; a true result means a named-city request
        // was sent.
        if (hasCity) {
            String cityName = this.cityName;
            HexFormat.requestWeather(cityName, cityName);
            doRefresh = true;
        } else {
            HexFormat.requestLocationWeather();

            doRefresh = false;
        }
        return doRefresh;
    }

    public final LinearLayout createCityButton() {
        LinearLayout cityLinearLayout = new LinearLayout(launcher);
        // Width is 92% of the card minus six paddings, and height a quarter of the card; with
        // cardWidth 500, padding 10 and cardHeight 400, that is 400 by 100.
        cityLinearLayout.setLayoutParams(new LinearLayout.LayoutParams((cardWidth * 92) / 100 - (padding * 6), cardHeight / 4));
        cityLinearLayout.setOrientation(LinearLayout.VERTICAL);
        cityLinearLayout.addView(createHeader((cardWidth - padding * 6)));
        cityLinearLayout.setOnClickListener(new CityClickListener(this, 3));
        TextView city = new TextView(launcher);
        // -1 is MATCH_PARENT; the height ((cardHeight / 3) - 3) / 2 is 65 for cardHeight 400.
        city.setLayoutParams(new LinearLayout.LayoutParams(-1, ((cardHeight / 3) - 3) / 2));
        ColorUtils.setTextResource(launcher, R.string.changeCity, city);
        city.setPadding(0, 0, 0, 0);
        city.setGravity(Gravity.CENTER_VERTICAL);
        HexFormat.styleText(city, 18, textOptions, "FFFFFF", Typeface.create(typeface, 1), 0);
        cityLinearLayout.addView(city);
        TextView updateText = new TextView(launcher);
        ViewGroup.MarginLayoutParams mlp = new LinearLayout.LayoutParams(-2, -1);
        mlp.setMargins(0, 0, 0, 0);
        updateText.setLayoutParams(mlp);
        updateText.setText(dataSource.getCityLabel());
        updateText.setGravity(Gravity.CENTER_VERTICAL);
        // setY moves the label up by one padding from its laid-out position.
        updateText.setY((float) (-padding));
        HexFormat.styleText(updateText, 14, textOptions, "80FFFFFF", Typeface.create(typeface, 1), 0);
        cityLinearLayout.addView(updateText);
        return cityLinearLayout;
    }

    public final ForecastView createForecastView() {
        // ForecastView places its content from the forecastHeight passed here, while the layout
        // params give it half that height; its background follows the laid-out size.
        ForecastView forecast = new ForecastView((cardWidth * 92) / 100, forecastHeight, launcher, typeface, dataSource);
        RelativeLayout.LayoutParams forecastparams = new RelativeLayout.LayoutParams((cardWidth * 92) / 100, (int) (forecastHeight * 0.5f));
        forecast.setLayoutParams(forecastparams);
        // Margins are set on the same params object already given to the view, so they apply at
        // the next layout.
        forecastparams.setMargins(margin, margin, margin, margin);
        forecast.setBackgroundColor(Color.TRANSPARENT);
        return forecast;
    }
}
