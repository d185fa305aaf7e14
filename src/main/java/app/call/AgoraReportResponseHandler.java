/*
 * Handles the reply to a posted report. The body is decoded as UTF-8 and its Message is kept in
 * CallServer.lastMessage. It is then toasted before the call is left.
 */
package app.call;

import android.util.Log;
import android.widget.Toast;

import com.developer.livevideocall.call_screen.activity.AgoraCallActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

// Handles the server response for a report request for Agora.
public final class AgoraReportResponseHandler extends AsyncHttpResponseHandler {
    public final AgoraCallActivity activity;

    public AgoraReportResponseHandler(AgoraCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Log.e("AgoraCallActivity", "onSuccess: report");
        String json;
        try {
            json = new String(responseBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            json = "";
        }

        // Unlike the block handler, a body that does not parse as JSON is only printed: no toast
        // appears and the call is not left.
        try {
            // Show message then leave the call.
            CallServer.lastMessage = new JSONObject(json).optString("Message");
            Toast.makeText(activity, "" + CallServer.lastMessage, Toast.LENGTH_LONG).show();
            activity.leaveCall();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request only logs the status code, and the call goes on.
        Log.e("AgoraCallActivity", "onFailure: " + statusCode);
    }
}
