package app.internal;

/** Takes one token handed back by its owner. */
public interface Disposable {
    void onAccept(Object token);
}
