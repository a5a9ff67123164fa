package compat;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

/** Button tint access for compound buttons. */
public final class ButtonTints {
    private ButtonTints() {
    }

    /** The framework's CompoundButton has had button tints since API 21, the app's minimum. */
    public static final class Impl {
        private Impl() {
        }

        public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
            button.setButtonTintList(tint);
        }

        public static ColorStateList getButtonTintList(CompoundButton button) {
            return button.getButtonTintList();
        }
    }
}
