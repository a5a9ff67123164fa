/* Stand-in for AndroidX's LinearLayoutManager: rows are always laid out vertically here. */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
