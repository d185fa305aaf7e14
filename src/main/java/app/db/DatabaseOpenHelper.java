package app.db;

import java.io.File;
import java.io.IOException;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

public final class DatabaseOpenHelper implements SqlOpenHelper {
    public DatabaseCallback callback;
    public boolean initialized;

    /**
     * Always throws, whatever file is passed.
     */
    public void restoreFromFile(final File file) throws IOException {
         throw new IllegalStateException("copyFromAssetPath and copyFromFile == null!");
    }

    public void ensureOpen() {
        this.getDatabaseName();
        throw null;
    }

    @Override
    public synchronized void close() {
        throw null;
    }

    @Override
    public String getDatabaseName() {
        throw null;
    }

    @Override
    public synchronized SqlDatabase getDatabase() {
        // initialized is set only after ensureOpen returns, so a throw leaves it false and the
        // next call tries again. The method is synchronized, so only one thread gets this far at a
        // time.
        if (!initialized) {
            this.ensureOpen();
            this.initialized = true;
        }
        throw null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(final boolean b) {
       throw null;
    }
}
