/*
 * Holds the SQL text and typed bind values for one Room query and binds them into a SQLite program
 * on demand. Callers get an instance from obtain, fill slots with the bind methods, pass it as a
 * query, then call release to return it to a shared pool keyed by capacity. Each slot records its
 * type in types, and its value sits in the array for that type at the same index. The pool is
 * guarded by synchronizing on the pool map itself.
 */
package app.db;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class BindArgs implements SupportSQLiteQuery, Closeable {

    // Released instances, keyed by capacity.
    public static final TreeMap<Integer, BindArgs> pool = new TreeMap<>();
    public final int capacity;
    public final long[] longs;
    public volatile String sql;
    public final int[] types;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;
    public int argCount;

    /**
     * Arrays get one extra slot because SQLite bind indices start at 1, so index 0 is never used
     * and index i can go up to capacity.
     */
    public BindArgs(int i) {
        this.capacity = i;
        int i2 = i + 1;
        this.types = new int[i2];
        this.longs = new long[i2];
        this.doubles = new double[i2];
        this.strings = new String[i2];
        this.blobs = new byte[i2][];
    }

    public static BindArgs obtain(int i, String str) {
        BindArgs bindArgs;
        TreeMap<Integer, BindArgs> treeMap = pool;
        synchronized (treeMap) {
            // Reuse the smallest pooled instance that is large enough.
            Map.Entry<Integer, BindArgs> map = treeMap.ceilingEntry(i);
            if (map != null) {
                treeMap.remove(map.getKey());
                bindArgs = map.getValue();
                bindArgs.sql = str;
                // argCount is the requested count, not the capacity, so a reused instance of
                // capacity 10 obtained for 6 binds only slots 1 to 6.
                bindArgs.argCount = i;
            } else {
                bindArgs = null;
            }
        }
        if (bindArgs != null) {
            return bindArgs;
        }
        BindArgs args = new BindArgs(i);
        args.sql = str;
        args.argCount = i;
        return args;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        // types[i]: 1 null, 2 long, 3 double, 4 string, 5 blob
        for (int i = 1; i <= argCount; i++) {
            switch (types[i]) {
                case 1:
                    program.bindNull(i);
                    break;
                case 2:
                    program.bindLong(i, longs[i]);
                    break;
                case 3:
                    program.bindDouble(i, doubles[i]);
                    break;
                case 4:
                    program.bindString(i, strings[i]);
                    break;
                case 5:
                    program.bindBlob(i, blobs[i]);
                    break;
            }
        }
    }

    @Override
    public void close() {
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    public void bindLong(int index, long value) {
        types[index] = 2;
        longs[index] = value;
    }

    public void bindNull(int i) {
        types[i] = 1;
    }

    public void bindString(int index, String value) {
        types[index] = 4;
        strings[index] = value;
    }

    public void release() {
        TreeMap<Integer, BindArgs> treeMap;
        treeMap = pool;
        synchronized (treeMap) {

            // The map holds one instance per capacity, so releasing a second instance of the same
            // capacity replaces the first, which leaves the pool.
            treeMap.put(capacity, this);
            // Once the pool grows past 15 entries, drop the largest ones until 10 remain.
            if (treeMap.size() > 15) {
                // Example: with 16 entries, i is 6, and the loop removes the 6 largest capacities,
                // because the check runs before each removal and stops once i reaches 0.
                int i = treeMap.size() - 10;
                Iterator<Integer> it = treeMap.descendingKeySet().iterator();
                while (true) {
                    int i2 = i - 1;
                    if (i <= 0) {
                        break;
                    }
                    it.next();
                    it.remove();
                    i = i2;
                }
            }

        }
    }
}
