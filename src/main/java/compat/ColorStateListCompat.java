package compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;

/** Loads colour state list resources against the context's theme where the platform can. */
public final class ColorStateListCompat {
    private ColorStateListCompat() {
    }

    @SuppressWarnings("deprecation")
    public static ColorStateList getColorStateList(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }
        return context.getResources().getColorStateList(resId);
    }
}
