/*
 * Exercises the ad core's request and logging helpers under Robolectric. A string request is
 * parsed and delivered into a callback, and a load error resolves that same kind of callback with
 * null. Long log lines are split across two tags. A parcel creator reads a nested field layout
 * built by the local field helper, and a metric range prints its fields.
 */
package app.ads.core;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.google.common.base.Strings;
import com.google.common.base.Suppliers;

import java.util.Collections;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.internal.LogFlags;
import app.internal.NetworkLogger;

@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {
    private static final String URL = "http://localhost/ad";

    @Test
    public void stringRequestDecodesWithTheNamedCharsetAndResolvesItsCallback() throws Exception {
        AdResponseCallback callback = new AdResponseCallback();
        StringRequest request = new StringRequest(0, URL, callback, new UrlLoadErrorListener(URL, callback), null, null, new NetworkLogger());
        // The body is UTF-8 bytes and the header names UTF-8. The é takes two bytes in UTF-8, so
        // decoding with another charset such as ISO-8859-1 would turn it into two characters and
        // fail the assertion.
        NetworkResponse response = new NetworkResponse("café".getBytes(UTF_8), Collections.singletonMap("Content-Type", "text/html; charset=UTF-8"));
        // Parsing and delivery are called directly, in the order Volley uses, so no request queue
        // or network is needed.
        request.deliverResponse(request.parseNetworkResponse(response).result);
        assertEquals("café", callback.get());
    }

    @Test
    public void loadErrorResolvesTheCallbackWithNull() throws Exception {
        AdResponseCallback callback = new AdResponseCallback();
        new UrlLoadErrorListener(URL, callback).onErrorResponse(new VolleyError("down"));
        assertNull(callback.get());
    }

    @Test
    public void longMessagesAreLoggedInPiecesOf4000() {
        ShadowLog.setLoggable("Ads", Log.VERBOSE);
        // The verbose flag is static, so it is turned back off in finally to keep other tests from
        // logging.
        LogFlags.verboseEnabled = Suppliers.ofInstance(true);
        try {
            // This message is 4001 characters: the first 4000 are expected under Ads, and the
            // single leftover b under Ads-cont.
            AdLog.logMessage(Strings.repeat("a", 4000) + "b");
        } finally {
            LogFlags.verboseEnabled = Suppliers.ofInstance(false);
        }
        assertEquals(4000, ShadowLog.getLogsForTag("Ads").get(0).msg.length());
        assertEquals("b", ShadowLog.getLogsForTag("Ads-cont").get(0).msg);
    }

    @Test
    public void parcelEntrySkipsUnknownFields() {
        Parcel parcel = Parcel.obtain();
        field(parcel, 0x4F45, p -> {
            field(p, 1, q -> q.writeString("unit"));
            // Field 3 sits between the known fields 1 and 2, so the creator has to skip it by its
            // size to reach field 2.
            field(p, 3, q -> q.writeLong(9));
            field(p, 2, q -> q.writeInt(7));
        });
        parcel.setDataPosition(0);
        ParcelableEntry entry = new ParcelableEntryCreator().createFromParcel(parcel);
        assertEquals("unit", entry.name);
        assertEquals(7, entry.value);
    }

    @Test
    public void metricRangeNamesEachValue() {
        assertEquals("MetricRange{name=load, minBound=0.0, maxBound=1.0, percent=0.5, count=3}",
                new MetricRange("load", 0, 1, 0.5, 3).toString());
    }

    // Writes a safe-parcel header with the long size form, then the body, then fills in the size.
    private static void field(Parcel parcel, int id, Consumer<Parcel> body) {
        parcel.writeInt(0xFFFF0000 | id);
        int sizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        body.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        // The size leaves out the four bytes of the size int itself. For a body of writeInt(7),
        // end is sizeAt + 8, giving 8 - 4 = 4.
        parcel.writeInt(end - sizeAt - 4);
        parcel.setDataPosition(end);
    }
}
