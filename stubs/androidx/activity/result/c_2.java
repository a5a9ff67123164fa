/* Stand-in for the ad SDK's full-screen content callback: j() dismissed, l() failed to show, n() shown. */
package androidx.activity.result;

public abstract class c_2 {

    public void j() {
    }

    public void l() {
    }

    public void n() {
    }
}
