package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.BodyTemperatureActivity;

/** The add form's name field watcher; the name is read when the entry is saved. */
public final class NameTextWatcher implements TextWatcher {
    public final BodyTemperatureActivity activity;

    public NameTextWatcher(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
