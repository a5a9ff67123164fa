package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import compat.ColorStateListCompat;

/** Colour state lists read from styled attributes. */
public final class ColorStateLists {
    private ColorStateLists() {
    }

    /**
     * The colour at index: a referenced colour (state list) resource, loaded with the context's
     * theme, or a plain colour as a one-colour list; null when the attribute has no value.
     */
    public static ColorStateList load(Context context, TypedArray attributes, int index) {
        int resId = attributes.getResourceId(index, 0);
        if (resId != 0) {
            return ColorStateListCompat.getColorStateList(context, resId);
        }
        // A plain colour becomes a one-colour list; no value gives null.
        return attributes.getColorStateList(index);
    }
}
