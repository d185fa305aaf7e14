package app.call;

import android.util.Log;
import android.widget.Toast;

import com.developer.livevideocall.call_screen.activity.AudioCallActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server response when the user attempts a block action.
 * Shows a toast and leaves the call on success.
 */
public final class AudioBlockResponseHandler extends AsyncHttpResponseHandler {
    public final AudioCallActivity activity;

    public AudioBlockResponseHandler(AudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Log.e("AudioCallActivity", "onSuccess: block");
        String json;
        try {
            json = new String(responseBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            json = "";
        }

        // Only a body that parses as JSON shows the toast; the call is left either way. A missing
        // Message yields an empty toast.
        try {
            // Extract server message, show as toast, and leave the call.
            CallServer.lastMessage = new JSONObject(json).optString("Message");
            Toast.makeText(activity, "" + CallServer.lastMessage, Toast.LENGTH_LONG).show();
            activity.leaveCall();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.leaveCall();
        }
    }

    /**
     * Only the status code is logged; the call is not left.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.e("AudioCallActivity", "onFailure: " + statusCode);
    }
}
