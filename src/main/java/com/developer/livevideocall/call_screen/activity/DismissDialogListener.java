/*
 * Click listener that dismisses the dialog handed to its constructor; the block-user dialog uses
 * it for its cancel button.
 */
package com.developer.livevideocall.call_screen.activity;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
