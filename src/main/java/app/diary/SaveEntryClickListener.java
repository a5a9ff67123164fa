package app.diary;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Listener for the Update button click in an edit dialog.
 * Updates the entry when a name is entered, otherwise asks for one,
 * and dismisses the dialog.
 */
public final class SaveEntryClickListener implements View.OnClickListener {
    public final DiaryAdapter owner;
    public final EditText nameInput;
    public final String rowId;
    public final TextView dateView;
    public final TextView timeView;
    public final Dialog dialog;

    public SaveEntryClickListener(DiaryAdapter owner, EditText nameInput, String rowId, TextView dateView, TextView timeView, Dialog dialog) {
        this.owner = owner; this.nameInput = nameInput; this.rowId = rowId; this.dateView = dateView; this.timeView = timeView; this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // A name made only of whitespace counts as empty.
            if (nameInput.getText().toString().trim().length() > 0) {
                // The typed text is read from nameInput.
                owner.updateEntry(rowId, nameInput, dateView, timeView);
            } else {
                Toast.makeText(owner.context, "Please enter name!", Toast.LENGTH_SHORT).show();
            }
        }
        catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }

        // The dialog is dismissed in every case, even after the empty-name toast, so the user has
        // to reopen it to try again.
        dialog.dismiss();
    }
}
