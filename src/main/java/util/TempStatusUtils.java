/*
 * Reads three option indexes from the app's default shared preferences by key; each call fetches
 * the preferences anew and returns 0 when nothing was stored under that key.
 */
package util;

import android.content.Context;
import android.preference.PreferenceManager;

/** The option indexes BodyTemperatureActivity.saveEntry stores with the last reading. */
public final class TempStatusUtils {
    public static int getCelsiusIndex(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("celsius_temp", 0);
    }

    public static int getFahrenheitIndex(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("fahrenheit_temp", 0);
    }

    public static int getPulseIndex(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pulse_rate", 0);
    }
}
