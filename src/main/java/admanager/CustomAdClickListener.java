package admanager;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

import app.ads3.AdManager;

/** A tap on the pop-up custom ad: opens the advertised app's store page and closes the pop-up. */
public class CustomAdClickListener implements View.OnClickListener {
    public Dialog dialog;
    public Activity activity;
    public JSONObject app;

    public CustomAdClickListener(Dialog dialog, Activity activity, JSONObject app) {
        this.dialog = dialog;
        this.activity = activity;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        AdManager.openPlayStoreListing(activity, app.optString("app_link"));
        dialog.dismiss();
    }
}
