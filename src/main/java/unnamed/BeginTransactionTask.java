/*
 * Wraps a beginTransaction call on the given database as a Cursor2.Task; execute starts the
 * transaction and always returns null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class BeginTransactionTask implements Cursor2.Task {

  public final SQLiteDatabase database;

  @Override
  public Object execute() {
    CursorInfo cursorInfo = Cursor2.info;
    database.beginTransaction();
    return null;
  }

  public BeginTransactionTask(SQLiteDatabase database) {
    this.database = database;
  }
}
