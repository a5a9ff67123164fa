/*
 * Adds nothing to MarkerView beyond a constructor that takes only the context.
 */
package l7;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/** The statistics charts' marker. */
public class ChartMarkerView extends MarkerView {
    public ChartMarkerView(Context context) {
        super(context);
    }
}
