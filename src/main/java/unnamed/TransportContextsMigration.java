package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Adds an extras column to the transport_contexts table and replaces its unique index with one that includes extras.
 */
public final class TransportContextsMigration implements TransportDatabase.Migration {

    public static final TransportContextsMigration INSTANCE = new TransportContextsMigration();

    /**
     * Existing rows get NULL extras. They were already unique on backend and priority, so the
     * wider unique index cannot fail on them.
     */
    @Override
    public void migrate(SQLiteDatabase db) {
        List<TransportDatabase.Migration> migrations = TransportDatabase.migrations;

        // Add a data blob to the transport_contexts table.
        db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");

        // Add a new index to the transport contexts table constraining on extras as well.
        db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras "
                + "on transport_contexts(backend_name, priority, extras)");
        // The old index is dropped only after the wider index exists.
        db.execSQL("DROP INDEX contexts_backend_priority");
    }
}
