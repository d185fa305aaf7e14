package app.call;

import com.developer.livevideocall.call_screen.activity.AgoraCallActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import app.ads3.AdManager;
import app.dialog.ReportUserDialogFragment;

// Listener for report events in Agora call screen.
public final class AgoraReportListener implements ReportUserDialogFragment.ReportCallback {
    public final AgoraCallActivity activity;

    public AgoraReportListener(AgoraCallActivity activity) {
        this.activity = activity;
    }

    /**
     * With block set, the reason is not sent here; the activity's showBlockUserDialog takes
     * over.
     */
    @Override
    public final void onReportResult(String reason, boolean block) {
        if (block) {
            // Let the activity handle the flag.
            activity.showBlockUserDialog();
        } else {
            // Otherwise submit report directly.
            submitReport(reason);
        }
    }

    private void submitReport(String reason) {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method", "report");
        params.put("unique_id", AdManager.getAndroidId(activity));
        params.put("channel", CallServer.channel);
        params.put("reason", reason);

        StringBuilder urlBuilder = new StringBuilder();
        // CallServer.rootUrl is used as a prefix verbatim, so it must end with a path separator. The
        // channel sent is CallServer.channel, empty after a successful leave.
        urlBuilder.append(CallServer.rootUrl).append("Services/app_services.php");
        String reportUrl = urlBuilder.toString();
        httpClient.post(reportUrl, params, new AgoraReportResponseHandler(activity));
    }
}
