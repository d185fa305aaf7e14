package app.ads.core;

/** A name and a number read by {@link ParcelableEntryCreator}. */
public final class ParcelableEntry {
    public final String name;
    public final int value;

    public ParcelableEntry(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
