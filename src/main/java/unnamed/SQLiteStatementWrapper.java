/*
 * Wraps an Android SQLiteStatement. The number of rows an UPDATE or DELETE changed is passed
 * straight through from executeUpdateDelete.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public class SQLiteStatementWrapper extends SQLiteProgramWrapper implements SQLiteUpdateStatement {
    public final SQLiteStatement statement;

    public SQLiteStatementWrapper(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        this.statement = sQLiteStatement;
    }

    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
