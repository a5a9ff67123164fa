/* Stand-in for AndroidX's LinearLayoutManager: only keeps the orientation (rows are always vertical here). */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(1);
    }

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
