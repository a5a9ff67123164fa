package util;

import android.widget.EditText;

/** Reads the BMI pages' number fields. */
public final class EditTexts {
    /** True when the field holds nothing but white space. */
    public static boolean isBlank(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    /** The field's text as an int; callers check isBlank first. */
    public static int toInt(EditText editText) {
        return Integer.parseInt(editText.getText().toString().trim());
    }
}
