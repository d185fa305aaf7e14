package app.call;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.bumptech.glide.manager.b_2;

import cz.msebera.android.httpclient.Header;

/**
 * Clears b_2.H only on success; on failure the old value stays and later reports still send it.
 */
public final class AgoraLeaveResponseHandler extends AsyncHttpResponseHandler {
    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Log.e("AgoraCallActivity", "onSuccess: leave");
        b_2.H = "";
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.e("AgoraCallActivity", "onFailure: " + statusCode);
    }
}
