/* Stand-in for AndroidX's fragment manager (shrunk name): holds the activity its fragments attach to. */
package androidx.fragment.app;

import android.content.Context;

public class w_2 {
    final Context context;

    public w_2(Context context) {
        this.context = context;
    }
}
