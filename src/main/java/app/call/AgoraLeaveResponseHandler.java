package app.call;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Clears CallServer.channel only on success; on failure the old value stays and later reports
 * still send it.
 */
public final class AgoraLeaveResponseHandler extends AsyncHttpResponseHandler {
    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Log.e("AgoraCallActivity", "onSuccess: leave");
        CallServer.channel = "";
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.e("AgoraCallActivity", "onFailure: " + statusCode);
    }
}
