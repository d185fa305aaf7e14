package a5;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import x5.cy;
import x5.ds;

/**
 * Runs one load with the arguments captured at construction. An IllegalStateException is reported
 * under "InterstitialAd.load" instead of escaping run.
 */
public final class c_2 implements Runnable {
    public final Context c;
    public final String d;
    public final AdRequest e;
    public final b_2 f;

    public c_2(Context context, String adUnitId, AdRequest request, b_2 callback) {
        this.c = context;
        this.d = adUnitId;
        this.e = request;
        this.f = callback;
    }

    @Override
    public final void run() {
        Context context = this.c;
        String adUnitId = this.d;
        AdRequest request = this.e;
        b_2 callback = this.f;
        try {
            new ds(context, adUnitId).f(request, callback);
        } catch (IllegalStateException ex) {
            cy.b(context).a("InterstitialAd.load", ex);
        }
    }
}
