package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvivo.pulse.oximeter.heartbeat.bmi.Myapplication;

/**
 * The BMI part's inputs and unit choices, kept in the "pref" file. Defaults: kilograms,
 * centimetres, male, the BMI method and zero values.
 */
public final class BmiPreferences {

    public static SharedPreferences prefs() {
        return Myapplication.getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    public static boolean isWeightInKg() {
        return prefs().getBoolean("IS_WEIGHT_KG", true);
    }

    public static void setWeightInKg(boolean value) {
        prefs().edit().putBoolean("IS_WEIGHT_KG", value).commit();
    }

    public static boolean isHeightInCm() {
        return prefs().getBoolean("IS_HEIGHT_CM", true);
    }

    public static void setHeightInCm(boolean value) {
        prefs().edit().putBoolean("IS_HEIGHT_CM", value).commit();
    }

    /** The inch part of a feet-and-inches height. */
    public static int getHeightInch() {
        return prefs().getInt("HEIGHT_INCH", 0);
    }

    public static void setHeightInch(int value) {
        prefs().edit().putInt("HEIGHT_INCH", value).commit();
    }

    public static boolean isMale() {
        return prefs().getBoolean("IS_MALE", true);
    }

    public static void setMale(boolean value) {
        prefs().edit().putBoolean("IS_MALE", value).commit();
    }

    /** The number last typed into the add form's name field. */
    public static void setId(int value) {
        prefs().edit().putInt("STORED_ID", value).commit();
    }

    public static int getStoredValue() {
        return prefs().getInt("STORED_ID", 0);
    }

    public static float getWeight() {
        return prefs().getFloat("WEIGHT", 0f);
    }

    public static void setWeight(float value) {
        prefs().edit().putFloat("WEIGHT", value).commit();
    }

    /** Centimetres, or whole feet in feet-and-inches mode. */
    public static int getHeight() {
        return prefs().getInt("HEIGHT", 0);
    }

    public static void setHeight(int value) {
        prefs().edit().putInt("HEIGHT", value).commit();
    }

    public static int getAge() {
        return prefs().getInt("AGE", 0);
    }

    public static void setAge(int value) {
        prefs().edit().putInt("AGE", value).commit();
    }

    /** True for the BMI method of the body fat screen, false for neck/waist/hip measurements. */
    public static boolean isUsingBmi() {
        return prefs().getBoolean("IS_USING_BMI", true);
    }

    public static void setUsingBmi(boolean value) {
        prefs().edit().putBoolean("IS_USING_BMI", value).commit();
    }

    /** 1 (sedentary) to 5 (extreme), under the key DietCaloriesFragment writes. */
    public static int getActivityLevel() {
        return prefs().getInt("IS_ACTIVITY_GOAL_calculation", 2);
    }
}
