/*
 * Exposes a view group's alpha as an animatable Float property: set writes the value into a view
 * tag and copies it onto the current children, and get reads the tag back so an animator can
 * resume from it.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import com.pulseoximeter.pulse.rate.checker.R;

/** Alpha of a view group, applied to each of its children and kept in a view tag. */
public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    public final Float get(ViewGroup viewGroup) {
        Float alph = (Float) (viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag));
        if (alph != null) {
            return alph;
        }
        // With no tag stored yet, 1.0 (fully opaque) is reported.
        return Float.valueOf(1.0f);
    }

    @Override
    public final void set(ViewGroup viewGroup, Float value) {
        float primitiveValue = value.floatValue();
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(primitiveValue));
        int childCount = viewGroup.getChildCount();
        // Only children present at this call are updated.
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(primitiveValue);
        }
    }
}
