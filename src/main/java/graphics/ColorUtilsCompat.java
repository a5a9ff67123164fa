package graphics;

/** Packed ARGB colour helpers. */
public final class ColorUtilsCompat {
    private ColorUtilsCompat() {
    }

    /** color with its alpha byte replaced by alpha (0..255). */
    public static int setAlphaComponent(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
