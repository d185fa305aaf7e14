/*
 * Implements a callback whose e method ignores its boolean, passes listener.a.a to adapter.K().x4
 * and then calls callback.e(). e casts its fields to pr0, o70 and a40, so it needs an instance
 * from the second constructor. The first constructor stores two CustomEventAdapter references and
 * an l_2 in the same fields.
 */
package app.mediation;

import b5.l_2;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import x5.a40;
import x5.o70;
import x5.pr0;
import x5.q80;

public final class CustomEventCallback implements AdapterListener, q80 {
    public final Object adapter;
    public final Object listener;
    public final Object callback;

    public CustomEventCallback(CustomEventAdapter customEventAdapter, CustomEventAdapter listenerAdapter, l_2 callback) {
        this.adapter = customEventAdapter;
        this.listener = listenerAdapter;
        this.callback = callback;
    }

    public CustomEventCallback(pr0 listener, o70 adapter, a40 callback) {
        this.listener = listener;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void e(boolean loaded) {
        pr0 listener = (pr0) this.listener;
        o70 adapter = (o70) this.adapter;
        a40 callback = (a40) this.callback;
        // Forwarding is skipped when either side is null, but callback.e() still always runs.
        if (!(listener.a.a == null || adapter.K() == null)) {
            adapter.K().x4(listener.a.a);
        }
        callback.e();
    }
}
