package app.mediation;

/** Marks a listener of a mediation adapter; {@link CustomEventCallback} is one. */
public interface AdapterListener {
}
