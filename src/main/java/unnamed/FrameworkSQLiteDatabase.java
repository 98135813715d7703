/*
 * Adapts an Android SQLiteDatabase to SupportSQLiteDatabase. query(ConfigSink) runs the query's
 * label as the SQL with an empty argument array. A cursor factory lets the query bind its own
 * arguments on the SQLiteQuery through QueryBinder before the SQLiteCursor is built. query(String)
 * wraps plain SQL in a SimpleQuery and takes the same path.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    public static final String[] NO_ARGS = new String[0];
    public final SQLiteDatabase database;

    public FrameworkSQLiteDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public String getPath() {
        return this.database.getPath();
    }

    @Override
    public void close() {
        this.database.close();
    }

    public Cursor query(ConfigSink supportQuery) {
        return this.database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
                                                     @Override
                                                     public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
                                                         // Binding happens inside the factory because the
                                                         // SQLiteQuery exists only once the driver asks for a
                                                         // cursor.
                                                         supportQuery.dispatch(new QueryBinder(sqliteQuery));
                                                         return new SQLiteCursor(driver, editTable, sqliteQuery);
                                                     }
                                                 }
                , supportQuery.getLabel(), NO_ARGS, null);
    }

    public Cursor query(String sql) {
        return query(new SimpleQuery(sql));
    }
}
