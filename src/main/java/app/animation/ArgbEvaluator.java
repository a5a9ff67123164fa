package app.animation;

import android.animation.TypeEvaluator;

import app.math.MathUtils;

/**
 * TypeEvaluator for packed ARGB ints that blends the colour channels in linear light rather than
 * on the raw sRGB bytes.
 */
public final class ArgbEvaluator implements TypeEvaluator {
    /** An instance of ArgbEvaluator. */
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    /**
     * This function returns the calculation of the colors argument at any
     * position (fraction) in the range from the start of the animation (0f) to
     * the end of the animation (1f). The color channels are interpolated
     * after converting them with a gamma of 2.2.
     */
    @Override
    public final Object evaluate(float fraction, Object startColor, Object endColor) {
        // Both colours must be Integer. Any other type throws ClassCastException, and null fails
        // on unboxing.
        int startInt = (Integer) startColor;
        // Masking with 0xff after the shift stops sign extension from leaking in. For example,
        // 0x80FF0000 gives alpha 128/255 ≈ 0.502 and red 1.0.
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        float startR = ((startInt >> 16) & 0xff) / 255.0f;
        float startG = ((startInt >> 8) & 0xff) / 255.0f;
        float startB = (startInt & 0xff) / 255.0f;

        // Convert from sRGB to linear
        startR = (float) Math.pow(startR, 2.2);
        startG = (float) Math.pow(startG, 2.2);
        startB = (float) Math.pow(startB, 2.2);

        int endInt = (Integer) endColor;
        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = ((endInt >> 16) & 0xff) / 255.0f;
        float endG = ((endInt >> 8) & 0xff) / 255.0f;
        float endB = (endInt & 0xff) / 255.0f;

        // Convert from sRGB to linear
        endR = (float) Math.pow(endR, 2.2);
        endG = (float) Math.pow(endG, 2.2);
        endB = (float) Math.pow(endB, 2.2);

        // Alpha is blended without the gamma conversion that the colour channels get.
        float a = MathUtils.interpolate(endA, startA, fraction, startA);
        float r = MathUtils.interpolate(endR, startR, fraction, startR);
        float g = MathUtils.interpolate(endG, startG, fraction, startG);
        float b = MathUtils.interpolate(endB, startB, fraction, startB);

        // Convert back to sRGB in the [0..255] range
        a = a * 255.0f;
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        // Alpha 255 shifted by 24 sets the sign bit, so opaque results are negative ints.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
