package app.call;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

// Handles the leave-call response from the API in audio call.
public final class AudioLeaveResponseHandler extends AsyncHttpResponseHandler {
    /**
     * CallServer.channel is cleared only on success; after a failure it keeps its old value, which
     * later reports send as channel.
     */
    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Log.e("AudioCallActivity", "onSuccess: leave");
        CallServer.channel = "";
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.e("AudioCallActivity", "onFailure: " + statusCode);
    }
}
