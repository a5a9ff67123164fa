package app.pool;

import com.pulseoximeter.pulse.rate.checker.R;

/** Shared styleable arrays. */
public final class SegmentPool {
    private SegmentPool() {
    }

    /** Index 0 = buttonTint, index 1 = useMaterialThemeColors. */
    public static final int[] materialCheckableAttrs = R.styleable.MaterialRadioButton;
}
