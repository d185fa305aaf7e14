package app.mediation;

/** Marks a callback of a mediation adapter; {@link CallbackHolder} is one. */
public interface AdapterCallback {
}
