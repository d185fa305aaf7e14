package app.internal;

/** What a mediation adapter is attached to. */
public interface AdapterHost {
}
