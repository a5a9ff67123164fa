package l7;

import android.content.Context;

import c3.MarkerView;

/** The statistics charts' marker. */
public class ChartMarkerView extends MarkerView {
    public ChartMarkerView(Context context) {
        super(context);
    }
}
