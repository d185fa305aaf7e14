/*
 * Turns the server's reply to a call request into either a started video call or a closed screen.
 * The body is decoded as UTF-8 and parsed as JSON. A success value of "0" stores and toasts
 * Message, then finishes the activity. Any other value copies app_id, channel_name and token into
 * the static CallServer fields before AgoraCallActivity.startCall runs.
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

// Handles the server response that either starts the call or closes the screen.
public final class AgoraAuthResponseHandler extends AsyncHttpResponseHandler {
    public final AgoraCallActivity activity;

    public AgoraAuthResponseHandler(AgoraCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json;
        try {
            // UTF-8 is a charset every Java platform must support, so the fallback below is not
            // expected to run.
            json = new String(responseBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            json = "";
        }

        // An empty or non-JSON body makes this parse throw JSONException: the call cannot start,
        // so the screen closes.
        try {
            JSONObject obj = new JSONObject(json);
            // optString yields "" for a missing key, so a reply without success does not count as
            // blocked and takes the start path.
            boolean blocked = obj.optString("success").equals("0");
            if (blocked) {
                try {
                    // Store the server message and leave.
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
                    // Extract Agora credentials and start the call.
                    CallServer.agoraAppId = obj.optString("app_id");
                    obj.optString("ID");
                    CallServer.channel = obj.optString("channel_name");
                    obj.optString("is_requested");
                    obj.optString("is_connected");
                    CallServer.token = obj.optString("token");
                    // Reached only after the three CallServer fields above are assigned.
                    AgoraCallActivity.startCall(activity);
                } catch (Exception e) {
                    activity.finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.finish();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request only logs, and the screen stays as it is.
        Log.e("AgoraCallActivity", "onFailure: " + error.getMessage());
    }
}
