package app.call;

import android.util.Log;
import android.widget.Toast;

import com.developer.livevideocall.call_screen.activity.AgoraCallActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

// Handles the server response for a "block" request in Agora call.
public final class AgoraBlockResponseHandler extends AsyncHttpResponseHandler {
    public final AgoraCallActivity activity;

    public AgoraBlockResponseHandler(AgoraCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Log.e("AgoraCallActivity", "onSuccess: block");
        String json;
        try {
            json = new String(responseBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            json = "";
        }

        // The toast runs only if the body parses as JSON; the call is left either way. A missing
        // Message shows an empty toast.
        try {
            // Extract message and leave the call.
            CallServer.lastMessage = new JSONObject(json).optString("Message");
            Toast.makeText(activity, "" + CallServer.lastMessage, Toast.LENGTH_LONG).show();
            activity.leaveCall();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.leaveCall();
        }
    }

    /**
     * Failures only log the status code; the call is not left.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.e("AgoraCallActivity", "onFailure: " + statusCode);
    }
}
