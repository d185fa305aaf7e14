/*
 * Lends out one cached compiled statement for SQL supplied by a subclass, using an atomic flag to
 * mark it as taken. Callers pair acquire with release. The cached statement is compiled lazily on
 * first use. A caller that finds it taken gets a fresh statement instead, so concurrent callers
 * never share one.
 */
package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedSqlStatement {

    public final RoomDatabase database;
    public final AtomicBoolean inUse;
    public volatile SupportSQLiteStatement statement;

    public SharedSqlStatement(final RoomDatabase database) {
        this.inUse = new AtomicBoolean(false);
        this.database = database;
    }

    private SupportSQLiteStatement create() {
        final String sql = this.createSql();
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        return this.database.getOpenHelper().getWritableDatabase().compileStatement(sql);
    }

    public abstract String createSql();

    // Hands out the shared statement while it is free, otherwise compiles a new one.
    public SupportSQLiteStatement acquire() {
        this.database.assertNotMainThread();
        // If another caller holds the shared statement, a new statement is compiled and returned,
        // and it is never cached.
        if (!this.inUse.compareAndSet(false, true)) {
            return this.create();
        }
        if (this.statement == null) {
            this.statement = this.create();
        }
        return this.statement;
    }

    public void release(final SupportSQLiteStatement statement) {
        // Only the cached statement clears the flag; releasing a separately compiled statement
        // changes nothing.
        if (statement == this.statement) {
            this.inUse.set(false);
        }
    }
}
