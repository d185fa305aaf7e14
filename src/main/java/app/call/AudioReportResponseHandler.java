/*
 * Processes the reply to a submitted report in the audio call. The body is decoded as UTF-8 and
 * its Message is stored in CallServer.lastMessage. That message is toasted and the call is then
 * left.
 */
package app.call;

import android.util.Log;
import android.widget.Toast;

import com.developer.livevideocall.call_screen.activity.AudioCallActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

// Handles the server response for a report request in audio call.
public final class AudioReportResponseHandler extends AsyncHttpResponseHandler {
    public final AudioCallActivity activity;

    public AudioReportResponseHandler(AudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Log.e("AudioCallActivity", "onSuccess: report");
        String json;
        try {
            json = new String(responseBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            json = "";
        }

        // When the body fails to parse as JSON, the error is only printed, with no toast and no
        // leaving of the call, unlike the block handler.
        try {
            // Show report sent message then leave the call.
            CallServer.lastMessage = new JSONObject(json).optString("Message");
            Toast.makeText(activity, "" + CallServer.lastMessage, Toast.LENGTH_LONG).show();
            activity.leaveCall();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request just logs its status code, and the call continues.
        Log.e("AudioCallActivity", "onFailure: " + statusCode);
    }
}
