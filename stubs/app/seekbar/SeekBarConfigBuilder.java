/* Stand-in for the bubble seek bar library's config builder: min, max and progress for one bar. */
package app.seekbar;

import com.xw.repo.BubbleSeekBar;

public class SeekBarConfigBuilder {
    public float min;
    public float max;
    public float progress;
    private final BubbleSeekBar bar;

    public SeekBarConfigBuilder(BubbleSeekBar bar) {
        this.bar = bar;
    }

    /** Applies min, max and progress to the bar. */
    public void build() {
        bar.applyConfig(min, max, progress);
    }
}
