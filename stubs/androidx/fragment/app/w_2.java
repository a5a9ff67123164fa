/* Stand-in for AndroidX's fragment manager (shrunk name): holds the activity its fragments attach to, and them. */
package androidx.fragment.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class w_2 {
    final Context context;
    final List<m_2> fragments = new ArrayList<>();

    public w_2(Context context) {
        this.context = context;
    }

    /** Resumes every fragment held here, as AndroidX does each time the activity resumes. */
    public void resumeAll() {
        for (m_2 fragment : fragments) {
            fragment.R();
        }
    }
}
