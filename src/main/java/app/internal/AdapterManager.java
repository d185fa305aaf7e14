package app.internal;

import java.lang.ref.WeakReference;

/** Holds the current adapter host and hears each network's initialisation state. */
public abstract class AdapterManager {
    public WeakReference<AdapterHost> hostRef = new WeakReference<>(null);

    public abstract void reportState(String network, boolean ready);
}
