package handlers;

import app.model.DiaryEntry;
import app.temperature.TemperatureStore;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;

import java.util.List;

/** Posted on resume: fills AnalyzeActivity's stat cards from the newest stored reading. */
public final class StatCardsUpdater implements Runnable {
    public final AnalyzeActivity activity;

    public StatCardsUpdater(AnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // loadRecords lists the newest row first; it reads through the connection that
        // AnalyzeActivity.onCreate opened, so none is opened again on every resume.
        List<DiaryEntry> records = new TemperatureStore(activity).loadRecords();
        if (records.isEmpty()) {
            return;
        }
        DiaryEntry newest = records.get(0);
        activity.celsiusText.setText(newest.celsius);
        activity.fahrenheitText.setText(newest.fahrenheit);
        activity.pulseText.setText(newest.pulse);
        activity.celsiusProgress.setProgress(Math.round(newest.celsiusValue));
        activity.fahrenheitProgress.setProgress(Math.round(newest.fahrenheitValue));
        activity.pulseProgress.setProgress(Math.round(newest.pulseValue));
    }
}
