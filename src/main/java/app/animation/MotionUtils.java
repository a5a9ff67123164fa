package app.animation;

import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import app.math.MathUtils;

/**
 * Shared interpolator and evaluator instances, so callers reuse them instead of allocating new
 * ones.
 */
public final class MotionUtils {
    /** A linear interpolator. */
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    public static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();

    public static final AnticipateInterpolator ANTICIPATE_INTERPOLATOR = new AnticipateInterpolator();

    public static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator();

    /** A decelerate interpolator. */
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Maps distanceCovered from [startDistance, endDistance] onto [startValue, endValue],
     * clamped to the end values outside that range.
     */
    public static float lerp(float startValue, float endValue, float startDistance, float endDistance, float distanceCovered) {
        // These early returns also keep a zero-width or reversed range (endDistance <=
        // startDistance) from reaching the division below.
        if (distanceCovered <= startDistance) {
            return startValue;
        }
        if (distanceCovered >= endDistance) {
            return endValue;
        }
        // For example, startDistance 10, endDistance 30 and distanceCovered 15 give fraction 0.25.
        float fraction = (distanceCovered - startDistance) / (endDistance - startDistance);
        return MathUtils.interpolate(endValue, startValue, fraction, startValue);
    }

    /** Returns the linearly interpolated value, rounded to the nearest integer. */
    public static int lerpInt(int startValue, int endValue, float distanceCovered) {
        // distanceCovered is used directly as the fraction and is not clamped. For example, 0.5
        // from 10 to 20 gives round(5) + 10 = 15, and values outside [0, 1] extrapolate.
        return Math.round(distanceCovered * (endValue - startValue)) + startValue;
    }
}
