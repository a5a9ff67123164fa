/*
 * Each tap builds a fresh confirmation dialog from the shared dialog_rate layout and overwrites
 * its header, message and button labels. Yes gets a DeleteEntryClickListener holding the row's id
 * and the dialog; No gets a listener holding only the dialog.
 */
package app.diary;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pulseoximeter.pulse.rate.checker.R;

/** The diary row's Delete button: asks first; Yes deletes the row, No closes the question. */
public final class DeleteRowClickListener implements View.OnClickListener {
    public final DiaryAdapter owner;
    public final int position;

    public DeleteRowClickListener(DiaryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(owner.context, R.style.TransparentBackground);
        // Window features must be requested before setContentView, so this call has to come first;
        // dropping the title leaves the layout as the whole dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).setText("Delete Entry");
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_message)).setText("Are you sure you want to delete this entry?");
        Button yesButton = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button noButton = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);
        yesButton.setText("Yes");
        noButton.setText("No");
        // The row id is read from owner.entries when the button is tapped, at the position fixed
        // when this listener was built.
        yesButton.setOnClickListener(new DeleteEntryClickListener(owner, owner.entries.get(position).rowId, dialog));
        noButton.setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
    }
}
