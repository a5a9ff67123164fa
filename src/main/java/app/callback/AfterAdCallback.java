/*
 * Runs once the post-delete interstitial ends, or at once when none is shown, and has the owning
 * DiaryAdapter reload the diary.
 */
package app.callback;

import app.diary.DiaryAdapter;

import listeners.AnalyzeListener;

/** After the delete's interstitial: reloads the diary. */
public final class AfterAdCallback implements AnalyzeListener {
    public final DiaryAdapter owner;

    public AfterAdCallback(DiaryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void openAnalyzeData() {
        owner.restartDiary();
    }
}
