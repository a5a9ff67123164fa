/* Stand-in for AndroidX's fragment manager: holds the activity its fragments attach to, and them. */
package androidx.fragment.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final Context context;
    final List<Fragment> fragments = new ArrayList<>();

    public FragmentManager(Context context) {
        this.context = context;
    }

    /** Resumes every fragment held here, as AndroidX does each time the activity resumes. */
    public void resumeAll() {
        for (Fragment fragment : fragments) {
            fragment.onResume();
        }
    }
}
