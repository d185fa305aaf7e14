/*
 * Runs two database helpers against Robolectric's SQLite. In the first, a Room database hands out
 * its shared insert statement to one holder at a time and reuses it after release, and a count
 * query over bound arguments reads the inserted value back. In the second, a wrapping open helper
 * refuses to open a file its delegate has not created yet.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqliteTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a version-1 framework helper whose onCreate makes table t with one REAL column; a
     * null name gives an in-memory database.
     */
    private SupportSQLiteOpenHelper helper(String name) {
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE t (x REAL)");
                    }

                    @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
    }

    @Test
    public void sharedStatementInsertsAndBoundDoubleFindsTheRow() {
        RoomDatabase room = new RoomDatabase() {
            // The configuration passed in is ignored, and the database opens an in-memory helper.
            @Override protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
                return helper(null);
            }

            @Override protected InvalidationTracker createInvalidationTracker() {
                return new InvalidationTracker(this);
            }

            @Override public void clearAllTables() {
            }
        };
        // Runnable::run as the query executor runs Room's work inline on the test thread.
        room.init(new DatabaseConfiguration(context, null, new FrameworkSQLiteOpenHelperFactory(), new RoomDatabase.MigrationContainer(),
                null, true, RoomDatabase.JournalMode.TRUNCATE, Runnable::run, false, null));
        SharedSqlStatement insert = new SharedSqlStatement(room) {
            @Override public String createSql() {
                return "INSERT INTO t VALUES (?)";
            }
        };
        SupportSQLiteStatement shared = insert.acquire();
        // While the shared statement is out, a second acquire gets a separate one; after release,
        // the shared one comes back.
        assertNotSame(shared, insert.acquire());
        insert.release(shared);
        assertSame(shared, insert.acquire());
        shared.bindDouble(1, 2.5);
        shared.executeInsert();

        // Index 1 of the type and value arrays lines up with the query's first placeholder. A
        // count of 1 shows that the bound 2.5 matched the stored REAL.
        BindArgs args = BindArgs.obtain(1, "SELECT count(*) FROM t WHERE x = ?");
        args.types[1] = 3;
        args.doubles[1] = 2.5;
        try (Cursor cursor = room.query(args)) {
            cursor.moveToFirst();
            assertEquals(1, cursor.getInt(0));
        }
        room.close();
    }

    @Test
    public void openHelperOpensOnlyAnExistingDatabaseFile() {
        SupportSQLiteOpenHelper delegate = helper("copy.db");
        DatabaseOpenHelper openHelper = new DatabaseOpenHelper(context, delegate);
        // The delegate has not created copy.db yet, so the wrapper is expected to throw.
        assertThrows(IllegalStateException.class, openHelper::getWritableDatabase);

        delegate.getWritableDatabase();
        assertEquals(1, openHelper.getWritableDatabase().getVersion());
        openHelper.close();
    }
}
