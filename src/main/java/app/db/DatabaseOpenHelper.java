/*
 * Wraps another SQLite open helper and forwards every call to it. The first readable or writable
 * open after construction or after close checks whether the database file exists and, if not,
 * calls restoreFromFile. That method always throws IllegalStateException, so a missing file makes
 * that open fail. The open and close methods are synchronized on this helper, which keeps the
 * initialized flag consistent with the delegate.
 */
package app.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.IOException;

public final class DatabaseOpenHelper implements SupportSQLiteOpenHelper {
    public final Context context;
    public final SupportSQLiteOpenHelper delegate;
    public DatabaseCallback callback;
    /**
     * Set after the first successful file check and cleared by close, so the check runs again on
     * the next open.
     */
    public boolean initialized;

    public DatabaseOpenHelper(Context context, SupportSQLiteOpenHelper delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    public void restoreFromFile(final File file) throws IOException {
         throw new IllegalStateException("copyFromAssetPath and copyFromFile == null!");
    }

    // A database file that is missing is restored before the first open.
    public void ensureOpen() {
        File file = context.getDatabasePath(this.getDatabaseName());
        if (!file.exists()) {
            try {
                restoreFromFile(file);
            } catch (IOException e) {
                // IOException is wrapped in an unchecked exception so the open methods can keep
                // their interface signatures.
                throw new RuntimeException("Unable to copy database file.", e);
            }
        }
    }

    @Override
    public synchronized void close() {
        delegate.close();
        initialized = false;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public synchronized SupportSQLiteDatabase getWritableDatabase() {
        // The file check runs before the delegate opens, because opening the delegate could create
        // an empty file and hide a missing one.
        if (!initialized) {
            this.ensureOpen();
            this.initialized = true;
        }
        return delegate.getWritableDatabase();
    }

    @Override
    public synchronized SupportSQLiteDatabase getReadableDatabase() {
        if (!initialized) {
            this.ensureOpen();
            this.initialized = true;
        }
        return delegate.getReadableDatabase();
    }

    @Override
    public void setWriteAheadLoggingEnabled(final boolean b) {
       delegate.setWriteAheadLoggingEnabled(b);
    }
}
