package androidx.activity;

import android.widget.EditText;

public final class e_2 {
    /** True when the field holds nothing but white space. */
    public static boolean f(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }
}
