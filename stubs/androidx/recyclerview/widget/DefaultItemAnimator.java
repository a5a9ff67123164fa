/* Stand-in for AndroidX's DefaultItemAnimator: rows are not animated. */
package androidx.recyclerview.widget;

public class DefaultItemAnimator {
    public DefaultItemAnimator() {
    }
}
