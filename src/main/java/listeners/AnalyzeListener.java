package listeners;

/** What to do once an interstitial is over (or at once when none is shown). */
public interface AnalyzeListener {
    void openAnalyzeData();
}
