package app.source;

/** An input held by a kind 3 TaggedValue. */
public interface Source {
}
