package app.db;

/** Held by {@link DatabaseOpenHelper}; nothing sets it. */
public class DatabaseCallback {
}
