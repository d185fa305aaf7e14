/*
 * Decides from the server's reply whether the audio call may start. The UTF-8 body is parsed as
 * JSON. When success is "0", Message goes into CallServer.lastMessage, is toasted and the activity
 * finishes. Otherwise app_id, channel_name and token are copied into the static CallServer fields
 * before AudioCallActivity.startCall runs. HTTP failures only log.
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

// Handles the server response that either starts the audio call or closes the screen.
public final class AudioAuthResponseHandler extends AsyncHttpResponseHandler {
    public final AudioCallActivity activity;

    public AudioAuthResponseHandler(AudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json;
        try {
            // UTF-8 must be supported by every Java platform, so the empty-string fallback is not
            // expected.
            json = new String(responseBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            json = "";
        }

        try {
            JSONObject obj = new JSONObject(json);
            // A missing success key gives "" from optString, which is not "0", so such a reply
            // starts the call.
            boolean error = obj.optString("success").equals("0");
            if (error) {
                try {
                    // Store the error message and leave.
                    CallServer.lastMessage = obj.optString("Message");
                    obj.optString("Title");
                    obj.optString("BtnTitle");
                    obj.optString("BtnUrl");
                    Toast.makeText(activity, CallServer.lastMessage, Toast.LENGTH_LONG).show();
                    activity.finish();
                } catch (Exception e) {
                    activity.finish();
                }
            } else {
                try {
                    // Extract call credentials and start audio call.
                    CallServer.agoraAppId = obj.optString("app_id");
                    obj.optString("ID");
                    CallServer.channel = obj.optString("channel_name");
                    obj.optString("is_requested");
                    obj.optString("is_connected");
                    CallServer.token = obj.optString("token");
                    // Called only once all three CallServer fields have been set.
                    AudioCallActivity.startCall(activity);
                } catch (Exception e) {
                    activity.finish();
                }
            }
        } catch (JSONException e) {
            // A non-JSON or empty body: the call cannot start, so the screen closes.
            e.printStackTrace();
            activity.finish();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Only logs; the activity is neither finished nor told of the failure.
        Log.e("AudioCallActivity", "onFailure: " + error.getMessage());
    }
}
