package app.call;

import com.developer.livevideocall.call_screen.activity.AudioCallActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import app.ads3.AdManager;
import app.dialog.ReportUserDialogFragment;

// Listener for report events in audio call screen.
// Depending on the flag, it either hands over to the activity or directly submits the report.
public final class AudioReportListener implements ReportUserDialogFragment.ReportCallback {
    public final AudioCallActivity activity;

    public AudioReportListener(AudioCallActivity activity) {
        this.activity = activity;
    }

    /**
     * When block is true the reason is dropped here and showBlockUserDialog on the activity
     * takes over; otherwise it is posted at once.
     */
    @Override
    public final void onReportResult(String reason, boolean block) {
        if (block) {
            // Let the activity handle the flag.
            activity.showBlockUserDialog();
        } else {
            // Otherwise, directly submit the report via HTTP.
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
        // CallServer.rootUrl is prefixed as is, so it needs its trailing separator. The channel is
        // whatever CallServer.channel holds, which is empty after a successful leave.
        urlBuilder.append(CallServer.rootUrl).append("Services/app_services.php");
        String reportUrl = urlBuilder.toString();
        httpClient.post(reportUrl, params, new AudioReportResponseHandler(activity));
    }
}
