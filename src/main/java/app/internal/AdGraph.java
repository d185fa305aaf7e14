package app.internal;

/** The parent graph an {@link AdGraphComponent} is built from. */
public class AdGraph {
}
