/*
 * A Runnable that updates a view by id. Only id 14 is handled: it fills a ForecastView's fields
 * from the reloaded preference store and redraws it; any other id does nothing. It writes view
 * fields and calls invalidate(), so it must run on the UI thread.
 */
package app.weather;

import com.lw.nextgeneartion4.launcher.R;
import data.DataSource;
import format.HexFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The forecast card's posted refresh: the id picks what is done to the target view. */
public final class ForecastRefresh implements Runnable {
  public final int id;

  public final Object target;

  public ForecastRefresh(Object target, int id) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (id) {
      case 14 -> {
        // The stored weather into the card: the temperature now, the city, today's condition,
        // high and low, and days 1 to 6 from today with their conditions, each day's high also
        // placing its point on the graph (warmer is higher).
        ForecastView v = (ForecastView) target;
        DataSource data = v.dataSource;
        // Reloads the store first, so the values read below are the latest saved ones.
        data.load();
        // Any unit other than C, including none, is converted with HexFormat.toFahrenheit.
        boolean celsius = "C".equalsIgnoreCase(data.getUnit());
        v.currentTemp = data.getTemperatureText();
        v.cityName = data.getCityLabel();
        v.summary = data.getString(R.string.pref_key__temp_condition, "");
        int high = data.getInt(R.string.pref_key__temp_high_0, 0), low = data.getInt(R.string.pref_key__temp_low_0, 0);
        v.highTemp = (celsius ? high : HexFormat.toFahrenheit(high)) + "\u00b0";
        v.lowTemp = (celsius ? low : HexFormat.toFahrenheit(low)) + "\u00b0";
        int[] highs = new int[6];
        int sum = 0;
        for (int day = 0; day < 6; day++) {
          // Reads the even entries 0, 2 and so on up to 10 of data.forecast, so the array must
          // hold at least 11 values.
          highs[day] = celsius ? data.forecast[day * 2] : HexFormat.toFahrenheit(data.forecast[day * 2]);
          sum += highs[day];
        }
        // Integer mean, truncated toward zero: highs 20, 22, 24, 18, 16, 20 sum to 120, giving a
        // mean of 20.
        int mean = sum / 6;
        // the six days' conditions, comma-separated; none stored gives six empty ones
        String[] conditions = (data.getString(R.string.pref_key__temp_conditions, "") + ",,,,,").split(",", -1);
        Calendar calendar = Calendar.getInstance();
        String[] names = new String[6];
        for (int day = 0; day < 6; day++) {
          // Advanced before formatting, so the first name is tomorrow's short weekday in the
          // default locale.
          calendar.add(Calendar.DATE, 1);
          names[day] = new SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.getTime());
        }
        // A level is twice the day's distance below the mean: with mean 20, a high of 24 gives -8
        // and a high of 16 gives 8.
        v.temperature1 = highs[0]; v.graphLevel1 = (mean - highs[0]) * 2; v.dayName1 = names[0]; v.date1 = ForecastView.formatDate(1); v.condition1 = conditions[0];
        v.temperature2 = highs[1]; v.graphLevel2 = (mean - highs[1]) * 2; v.dayName2 = names[1]; v.date2 = ForecastView.formatDate(2); v.condition2 = conditions[1];
        v.temperature3 = highs[2]; v.graphLevel3 = (mean - highs[2]) * 2; v.dayName3 = names[2]; v.date3 = ForecastView.formatDate(3); v.condition3 = conditions[2];
        v.temperature4 = highs[3]; v.graphLevel4 = (mean - highs[3]) * 2; v.dayName4 = names[3]; v.date4 = ForecastView.formatDate(4); v.condition4 = conditions[3];
        v.temperature5 = highs[4]; v.graphLevel5 = (mean - highs[4]) * 2; v.dayName5 = names[4]; v.date5 = ForecastView.formatDate(5); v.condition5 = conditions[4];
        v.temperature6 = highs[5]; v.graphLevel6 = (mean - highs[5]) * 2; v.dayName6 = names[5]; v.date6 = ForecastView.formatDate(6); v.condition6 = conditions[5];
        // Redraws once, after every field is set.
        v.invalidate();
      }
      default -> { }
    }
  }
}
