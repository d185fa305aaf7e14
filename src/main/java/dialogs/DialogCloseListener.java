package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Close icon of a blocking dialog: closes it and ends the screen behind it.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;

    public DialogCloseListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
