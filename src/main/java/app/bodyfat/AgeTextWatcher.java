package app.bodyfat;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.activity.e_2;
import androidx.activity.f_2;

import prefs.BmiPreferences;

/**
 * Writes every age edit to BmiPreferences, storing 0 when e_2.f reports true, and recalculates
 * zones only when isAgeEntered() holds.
 */
public final class AgeTextWatcher implements TextWatcher {

    public final HeartRateFragment heartFragment;

    public void afterTextChanged(Editable editable) {
        BmiPreferences.setAge(e_2.f(heartFragment.ageEdit) ? 0 : f_2.a(heartFragment.ageEdit));

        if (heartFragment.isAgeEntered()) heartFragment.calculateHeartZones();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public AgeTextWatcher(HeartRateFragment heartZonesFragment) {
        heartFragment = heartZonesFragment;
    }
}
