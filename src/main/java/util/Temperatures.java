package util;

import java.util.Locale;

public final class Temperatures {
    /** Celsius to Fahrenheit. */
    public static float toFahrenheit(float celsius) {
        return celsius * 9.0f / 5.0f + 32.0f;
    }

    /** The stored text of a reading: one decimal with '.', e.g. 37.7f gives "37.7". */
    public static String toText(float value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
