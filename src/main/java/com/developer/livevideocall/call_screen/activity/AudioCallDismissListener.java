/*
 * Click listener that dismisses the Dialog passed to its constructor. AudioCallActivity's block
 * dialog attaches it to its cancel button.
 */
package com.developer.livevideocall.call_screen.activity;

import android.app.Dialog;
import android.view.View;

public final class AudioCallDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public AudioCallDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
