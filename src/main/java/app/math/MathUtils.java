package app.math;

/** Small float helpers for the animation code. */
public final class MathUtils {
    private MathUtils() {
    }

    /** Returns (a - b) * f + c; callers pass (end, start, fraction, start) for a linear blend. */
    public static float interpolate(float a, float b, float f, float c) {
        return (a - b) * f + c;
    }
}
