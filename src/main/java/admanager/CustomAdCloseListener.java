package admanager;

import android.app.Dialog;
import android.view.View;

/** Closes the pop-up custom ad. */
public class CustomAdCloseListener implements View.OnClickListener {
    public Dialog dialog;

    public CustomAdCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
