/*
 * Decodes a server reply as UTF-8 JSON, saves its "Message" field in CallServer.lastMessage,
 * toasts it and ends the call. On HTTP failure only the status code is logged and nothing else
 * changes.
 */
package app.call;

import android.util.Log;
import android.widget.Toast;

import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerMessageResponder extends AsyncHttpResponseHandler {
    public final WebrtcCallActivity activity;

    public ServerMessageResponder(WebrtcCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // This starts empty, so a decoding failure leads to a JSON parse error below instead of a
        // crash.
        String responseResult = "";
        try {
            responseResult = new String(responseBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A malformed body or a missing "Message" key lands in the catch, so no toast appears and
        // endCall is never reached.
        try {
            JSONObject obj = new JSONObject(responseResult);
            CallServer.lastMessage = obj.getString("Message");
            Toast.makeText(activity, "" + CallServer.lastMessage, Toast.LENGTH_LONG).show();
            activity.endCall();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.e("onFailure", "Failurecode" + statusCode);
    }
}
