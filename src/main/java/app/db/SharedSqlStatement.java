package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import sqliteimpl.FrameworkDatabase;
import sqliteimpl.FrameworkStatement;

public abstract class SharedSqlStatement {

    public final Database database;
    public final AtomicBoolean inUse;
    public volatile FrameworkStatement statement;

    public SharedSqlStatement(final Database database) {
        this.inUse = new AtomicBoolean(false);
        this.database = database;
    }

    private FrameworkStatement create() {
        final String sql = this.createSql();
        // Both checks run before anything is compiled.
        this.database.checkThread();
        this.database.checkTransaction();
        final FrameworkDatabase db = (FrameworkDatabase) this.database.openHelper.getDatabase();
        return new FrameworkStatement(db.database.compileStatement(sql));
    }

    public abstract String createSql();

    // Hands out the shared statement while it is free, otherwise compiles a new one.
    public FrameworkStatement acquire() {
        this.database.checkThread();
        // Only the caller that flips inUse from false to true gets the shared statement. Other
        // callers get a freshly compiled one that is never cached.
        if (!this.inUse.compareAndSet(false, true)) {
            return this.create();
        }
        if (this.statement == null) {
            this.statement = this.create();
        }
        return this.statement;
    }

    public void release(final FrameworkStatement statement) {
        // Only the shared statement frees the slot; statements compiled on the busy path leave
        // inUse unchanged.
        if (statement == this.statement) {
            this.inUse.set(false);
        }
    }
}
