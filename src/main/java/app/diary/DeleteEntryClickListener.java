package app.diary;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;

import app.ads.InterstitialAdManager;
import app.callback.AfterAdCallback;
import app.temperature.TemperatureStore;

/**
 * Listener for the Delete button click in an edit dialog.
 * Deletes the entry from the database, dismisses the dialog and shows an interstitial ad.
 */
public final class DeleteEntryClickListener implements View.OnClickListener {
    public final DiaryAdapter owner;
    public final String rowId;
    public final Dialog dialog;

    public DeleteEntryClickListener(DiaryAdapter owner, String rowId, Dialog dialog) {
        this.owner = owner; this.rowId = rowId; this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DiaryAdapter owner = this.owner;
        String rowId = this.rowId;
        Dialog dialog = this.dialog;
        try {
            // rowId must parse as an int, and a NumberFormatException is not caught here. The row
            // is deleted before the dialog is dismissed and the interstitial is requested.
            TemperatureStore.database.delete("body_temp_data", "row_id=" + Integer.parseInt(rowId), null);
            dialog.dismiss();
            InterstitialAdManager.getInstance(owner.context).showInterstitialThen(new AfterAdCallback(owner));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
