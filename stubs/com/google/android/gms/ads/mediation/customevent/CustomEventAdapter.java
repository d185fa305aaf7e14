// Stand-in for Google Mobile Ads' mediation.customevent.CustomEventAdapter (named as a type only).
package com.google.android.gms.ads.mediation.customevent;

public final class CustomEventAdapter {
}
