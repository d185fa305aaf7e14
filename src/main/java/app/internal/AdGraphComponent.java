package app.internal;

import android.content.Context;

/** A graph built for one context and ad unit. */
public final class AdGraphComponent {
    public final AdGraph graph;
    public final Context context;
    public final String adUnitId;

    public AdGraphComponent(AdGraph graph, Context context, String adUnitId) {
        this.graph = graph;
        this.context = context;
        this.adUnitId = adUnitId;
    }
}
