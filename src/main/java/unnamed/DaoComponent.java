package unnamed;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * The paged source of LastRidesDao.getLastRides: each create() makes a new OrderCursorMapper over
 * the same query, watching last_rides so that a change gives a new source.
 */
public final class DaoComponent extends DataSource.Factory<Integer, Order2> {
    public final RoomDatabase database;
    public final RoomSQLiteQuery query;

    public DaoComponent(RoomDatabase database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public DataSource<Integer, Order2> create() {
        return new OrderCursorMapper(this, database, query, false, "last_rides");
    }
}
