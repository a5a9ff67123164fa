package app.bodyfat;

import android.text.Editable;
import android.text.TextWatcher;

import util.EditTexts;

import prefs.BmiPreferences;

/**
 * Writes every age edit to BmiPreferences, storing 0 when the field is blank, and recalculates
 * zones only when isAgeEntered() holds.
 */
public final class AgeTextWatcher implements TextWatcher {

    public final HeartRateFragment heartFragment;

    public void afterTextChanged(Editable editable) {
        BmiPreferences.setAge(EditTexts.isBlank(heartFragment.ageEdit) ? 0 : EditTexts.toInt(heartFragment.ageEdit));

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
