package app.internal;

import java.util.concurrent.CompletableFuture;

/** A signal completed once. */
public class PendingSignal {
    public final CompletableFuture<Boolean> future = new CompletableFuture<>();
}
