// Stand-in for the online weather service, which cannot be reached here. It answers in process,
// for the cities it knows, by working each day's weather out of the city's climate normals.
package weatherservice;

import java.util.Calendar;

public final class WeatherService {

    /** One day: high and low in °C and the condition. */
    public static final class Day {
        public final int high, low;
        public final String condition;

        Day(int high, int low, String condition) {
            this.high = high;
            this.low = low;
            this.condition = condition;
        }
    }

    /** The answer for a city: its name, the temperature now in °C and the days from today on. */
    public static final class Forecast {
        public final String city;
        public final int temperature;
        public final Day[] days;

        Forecast(String city, int temperature, Day[] days) {
            this.city = city;
            this.temperature = temperature;
            this.days = days;
        }
    }

    /** A city's place and climate normals: mean °C of January and of July, mean daily range, wet months (bit 0 January). */
    private static final class City {
        final String name;
        final double latitude, longitude, january, july, range;
        final int wetMonths;

        City(String name, double latitude, double longitude, double january, double july, double range, int wetMonths) {
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
            this.january = january;
            this.july = july;
            this.range = range;
            this.wetMonths = wetMonths;
        }
    }

    private static final City[] CITIES = {
            new City("London", 51.51, -0.13, 5, 19, 7, 0b110000000111),
            new City("New York", 40.71, -74.01, 0.5, 25, 8, 0b000001000000),
            new City("Moscow", 55.76, 37.62, -6.5, 19, 7, 0b000011000011),
            new City("Delhi", 28.61, 77.21, 14, 31, 10, 0b000111000000),
            new City("Sydney", -33.87, 151.21, 23, 13, 7, 0b000000111110),
            new City("Tokyo", 35.68, 139.69, 5, 26, 7, 0b000111100000),
            new City("Cairo", 30.04, 31.24, 14, 28, 11, 0),
            new City("Oslo", 59.91, 10.75, -3, 17, 6, 0b111100000000),
    };

    private WeatherService() {
    }

    /** The weather of the named city (any case) from the given time on, or null for a city it does not know. */
    public static Forecast forecast(String city, Calendar now, int dayCount) {
        for (City c : CITIES) {
            if (c.name.equalsIgnoreCase(city.trim())) {
                return work(c, now, dayCount);
            }
        }
        return null;
    }

    /** The weather of the known city within 100 km of the place, or null where none is. */
    public static Forecast forecastAt(double latitude, double longitude, Calendar now, int dayCount) {
        City nearest = null;
        double best = 100;
        for (City c : CITIES) {
            double km = distanceKm(latitude, longitude, c.latitude, c.longitude);
            if (km < best) {
                best = km;
                nearest = c;
            }
        }
        return nearest == null ? null : work(nearest, now, dayCount);
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    private static Forecast work(City c, Calendar now, int dayCount) {
        double range = c.range;
        Calendar day = (Calendar) now.clone();
        Day[] days = new Day[dayCount];
        for (int i = 0; i < dayCount; i++) {
            double mean = dailyMean(c, day.get(Calendar.DAY_OF_YEAR));
            int high = (int) Math.round(mean + range / 2), low = (int) Math.round(mean - range / 2);
            boolean wet = (c.wetMonths & (1 << day.get(Calendar.MONTH))) != 0;
            days[i] = new Day(high, low, !wet ? "Clear" : low <= 0 ? "Snow" : "Rain");
            day.add(Calendar.DATE, 1);
        }
        // warmest at 15:00, coldest at 03:00
        double hour = now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) / 60.0;
        double mean = dailyMean(c, now.get(Calendar.DAY_OF_YEAR));
        int temperature = (int) Math.round(mean + range / 2 * Math.cos(2 * Math.PI * (hour - 15) / 24));
        return new Forecast(c.name, temperature, days);
    }

    // the year's curve through the January and July means, at its extremes around 15 January and
    // 15 July
    private static double dailyMean(City c, int dayOfYear) {
        return (c.january + c.july) / 2 + (c.july - c.january) / 2 * Math.cos(2 * Math.PI * (dayOfYear - 196) / 365.0);
    }
}
