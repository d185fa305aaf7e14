package app.internal;

/** Work done with the current {@link AdapterHost}. */
public interface AdapterTask {
    void attach(AdapterHost host) throws Exception;
}
