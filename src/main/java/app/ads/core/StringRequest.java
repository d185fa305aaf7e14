/*
 * Sends an HTTP request through Volley with an optional body and headers. It turns the response
 * bytes into a string using the charset from Content-Type and resolves the AdResponseCallback with
 * that string. Volley passes the result of parseNetworkResponse to deliverResponse, which also
 * logs the body when the NetworkLogger is enabled. Failures go to the UrlLoadErrorListener given
 * to the constructor.
 */
package app.ads.core;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import app.internal.NetworkLogger;
import app.internal.ResponseBytes;
import app.internal.ResultFuture;

public final class StringRequest extends Request {
    public final AdResponseCallback listener;
    public final NetworkLogger logger;
    public final byte[] body;
    public final Map headers;
    public final Object lock = new Object();

    public StringRequest(int method, String url, AdResponseCallback listener, UrlLoadErrorListener errorListener, byte[] body, HashMap headers, NetworkLogger logger) {
        super(method, url, errorListener);
        this.body = body;
        this.headers = headers;
        this.logger = logger;
        this.listener = listener;
    }

    @Override public Map getHeaders() throws AuthFailureError {
        Map<String, String> headers = this.headers;
        // A null header map is sent as an empty one, so the request then adds no custom headers.
        return headers == null ? Collections.emptyMap() : headers;
    }
    @Override public byte[] getBody() throws AuthFailureError {
        byte[] bArr = this.body;
        return bArr == null ? null : bArr;
    }
    @Override public void deliverResponse(Object obj) {
        String str = (String) obj;
        NetworkLogger logger = this.logger;
        logger.getClass();
        // The body is logged only when logging is on and the response is not null. The logged
        // bytes come from the platform default charset.
        if (NetworkLogger.isEnabled() && str != null) {
            logger.log("onNetworkResponseBody", new ResponseBytes(str.getBytes()));
        }
        ResultFuture listener;
        // The listener is read under the lock but resolved after the lock is released.
        synchronized (this.lock) {
            listener = this.listener;
        }
        listener.resolve(str);
    }
    // Decodes the body with the charset named in Content-Type, ISO-8859-1 by default
    @Override public Response parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            byte[] responseBody = response.data;
            String charset = "ISO-8859-1";
            Map headers = response.headers;
            if (headers != null) {
                String contentType = (String) headers.get("Content-Type");
                if (contentType != null) {
                    // For "text/html; charset=UTF-8", only the parts after the first are scanned;
                    // "charset=UTF-8" is trimmed and splits into two pieces, so UTF-8 is used. The
                    // match is case-sensitive, so Charset=utf-8 is ignored.
                    String[] typeParts = contentType.split(";", 0);
                    for (int i = 1; i < typeParts.length; i++) {
                        String[] keyValue = typeParts[i].trim().split("=", 0);
                        if (keyValue.length == 2 && keyValue[0].equals("charset")) {
                            charset = keyValue[1];
                            break;
                        }
                    }
                }
            }
            parsed = new String(responseBody, charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default charset.
            parsed = new String(response.data);
        }
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(parsed, cacheEntry);
    }
}
