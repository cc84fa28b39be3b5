/*
 * Handles the weather card's city button by its code. Only code 3 does anything: it opens a
 * one-line dialog, and on OK stores the city, asks for its weather and relabels the button.
 */
package app.weather;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lw.nextgeneartion4.launcher.R;

import format.HexFormat;

/** Click on the weather card's city button; code 3 asks for a city and fetches its weather. */
public final class CityClickListener implements View.OnClickListener {
    public final WeatherPanel panel;
    public final int code;

    public CityClickListener(WeatherPanel panel, int code) {
        this.panel = panel;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 3:
                // The clicked view must be a ViewGroup whose children 0 and 2 are TextViews,
                // because the OK handler casts them.
                EditText input = new EditText(panel.launcher);
                input.setSingleLine();
                // Prefilled with cityName as the panel held it when built, not the last value
                // entered.
                input.setText(panel.cityName);
                // There is no cancel button; dismissing the dialog changes nothing.
                new AlertDialog.Builder(panel.launcher)
                        .setTitle(R.string.changeCity)
                        .setView(input)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            // Trimmed, so blank input stores an empty city, which BaseWeatherCard
                            // reads as no chosen city.
                            String city = input.getText().toString().trim();
                            panel.dataSource.putString(R.string.pref_key__weather_city, city);
                            HexFormat.requestWeather(city, city);
                            // the header and the label below the button name the city of the weather stored
                            ((TextView) ((ViewGroup) view).getChildAt(0)).setText(panel.dataSource.getCityLabel());
                            ((TextView) ((ViewGroup) view).getChildAt(2)).setText(panel.dataSource.getCityLabel());
                        })
                        .show();
                break;
        }
    }
}
