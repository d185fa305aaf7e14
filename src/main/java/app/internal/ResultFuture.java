package app.internal;

import com.google.common.util.concurrent.AbstractFuture;

/** A future completed from outside through {@link #resolve}. */
public class ResultFuture<T> extends AbstractFuture<T> {
    public boolean resolve(T value) {
        return set(value);
    }
}
