/*
 * Handles the outcome of the report dialog. Blocking hands off to the activity's block dialog.
 * Otherwise it sends a GET report request carrying the device id, current room and reason, and
 * ServerMessageHandler toasts the server's message and ends the call.
 */
package app.call;

import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import app.dialog.ReportUserDialogFragment;

import signaling.SignallingClient;

/**
 * Report dialog callback. When block is true, it opens the block-user dialog instead of
 * reporting.
 */
public final class WebrtcReportListener implements ReportUserDialogFragment.ReportCallback {
    public final WebrtcCallActivity activity;

    public WebrtcReportListener(WebrtcCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReportResult(String reason, boolean block) {
        if (block) {
            activity.showBlockUserDialog();
        } else {
            // A new client is created per report, and the request is asynchronous, so this returns
            // before the server answers.
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("method", "report");
            // The device id and room come from SignallingClient statics set during call setup. If
            // that setup never ran, they carry whatever values they held before.
            params.put("unique_id", SignallingClient.deviceId);
            params.put("channel", SignallingClient.roomName);
            params.put("reason", reason);
            // The endpoint is CallServer.servicesUrl plus "app_services.php", and the "method"
            // parameter selects the report action.
            String api = CallServer.servicesUrl + "app_services.php";
            client.get(api, params, new ServerMessageHandler(activity));
        }
    }
}
