package util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Unit conversions, rounding, number text and the BMI part's formulas. */
public final class BodyMath {

    public static double cmToFeet(double cm) {
        return cm / 30.48;
    }

    public static double feetToCm(double feet) {
        return feet * 30.48;
    }

    public static double inchToCm(double inches) {
        return inches * 2.54;
    }

    public static double cmToMeter(double cm) {
        return cm / 100.0;
    }

    public static double lbToKg(double lb) {
        return lb / 2.20462262;
    }

    /** Rounds half up to the given number of decimal places. */
    public static double round(double value, int places) {
        double factor = Math.pow(10, places);
        return Math.round(value * factor) / factor;
    }

    /** At most one decimal, no trailing ".0" and '.' as separator, so 40.0 gives "40". */
    public static String formatNumber(double value) {
        return new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /** Mifflin-St Jeor basal metabolic rate in kcal per day. */
    public static double calculateBmr(boolean isMale, double weightKg, double heightCm, int age) {
        return 10 * weightKg + 6.25 * heightCm - 5 * age + (isMale ? 5 : -161);
    }

    /** Level 1 (sedentary) to 5 (extreme); any other level counts as light activity. */
    public static double maintenanceCalories(double bmr, int activityLevel) {
        switch (activityLevel) {
            case 1:
                return bmr * 1.2;
            case 3:
                return bmr * 1.55;
            case 4:
                return bmr * 1.725;
            case 5:
                return bmr * 1.9;
            default:
                return bmr * 1.375;
        }
    }

    /** 500 kcal below maintenance, but not below 1500 for men and 1200 for women. */
    public static double weightLossCalories(boolean isMale, double maintenance) {
        return Math.max(maintenance - 500, isMale ? 1500 : 1200);
    }

    /** 1000 kcal below maintenance, with the same floors. */
    public static double fastWeightLossCalories(boolean isMale, double maintenance) {
        return Math.max(maintenance - 1000, isMale ? 1500 : 1200);
    }

    /**
     * US Navy body fat percentage. The circumferences are in inches when isCm is false; the
     * height is always whole centimetres.
     */
    public static double bodyFatFromMeasurements(boolean isCm, boolean isMale, double neck,
                                                 double waist, double hip, int heightCm) {
        if (!isCm) {
            neck = inchToCm(neck);
            waist = inchToCm(waist);
            hip = inchToCm(hip);
        }
        if (isMale) {
            return 495 / (1.0324 - 0.19077 * Math.log10(waist - neck)
                    + 0.15456 * Math.log10(heightCm)) - 450;
        }
        return 495 / (1.29579 - 0.35004 * Math.log10(waist + hip - neck)
                + 0.22100 * Math.log10(heightCm)) - 450;
    }
}
