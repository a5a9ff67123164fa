package androidx.activity;

import android.widget.EditText;

public final class f_2 {
    /** The field's text as an int; callers check e_2.f first. */
    public static int a(EditText editText) {
        return Integer.parseInt(editText.getText().toString().trim());
    }

    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }
}
