/*
 * Shows a plain Dialog over a bare Robolectric activity and calls DismissDialogListener's onClick
 * with a fresh View that is not part of the dialog. This shows that the dismissal acts on the
 * dialog given to the constructor, not on the clicked view.
 */
package com.developer.livevideocall.call_screen.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DismissDialogListenerTest {
    @Test
    public void tapDismissesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        new DismissDialogListener(dialog).onClick(new View(activity));
        assertFalse(dialog.isShowing());
    }
}
