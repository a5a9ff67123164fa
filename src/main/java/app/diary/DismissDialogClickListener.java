package app.diary;

import android.app.Dialog;
import android.view.View;

/**
 * Listener that simply dismisses its dialog when clicked (used for Cancel).
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closes without saving. Values already written into the adapter by the seek bar listeners
        // stay there.
        this.dialog.dismiss();
    }
}
