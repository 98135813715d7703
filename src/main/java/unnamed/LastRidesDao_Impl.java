/*
 * Stores and reads past rides in the last_rides table through Room's statement helpers. The
 * constructor builds the insert, the delete and three shared statements once. Each write asserts
 * it is not inside a suspending transaction, opens a transaction, runs its statement, marks
 * success and ends the transaction in finally, so a failure rolls back. Shared statements are
 * acquired before each use and released after it. Reads return a paging factory over the table,
 * highest order id first.
 */
package unnamed;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * LastRidesDao over users.db, written the way Room writes its DAOs (shared statements, each call
 * in a transaction). The addresses column holds the ride's points as JSON (AddressJsonSerializer;
 * OrderCursorMapper reads them back).
 */
public final class LastRidesDao_Impl implements LastRidesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Order2> __insertionAdapterOfLastRide;
    private final EntityDeletionOrUpdateAdapter<Order2> __deletionAdapterOfLastRide;
    private final SharedSQLiteStatement __preparedStmtOfUpdateBlackDriverStatus;
    private final SharedSQLiteStatement __preparedStmtOfUpdateFavoriteDriverStatus;
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public LastRidesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLastRide = new EntityInsertionAdapter<Order2>(__db) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE makes a ride whose order_id is already stored overwrite that
                // row; the 17 columns match the 17 placeholders, which are bound below in order.
                return "INSERT OR REPLACE INTO `last_rides` (`order_id`,`driver_id`,`date`,`driver_phone`,`driver_photo`,`driver_name`,`car_model`,`car_color`,`car_plate`,`bort_lock`,`bort_favorite`,`order_length`,`payment_method`,`price`,`addresses`,`order_star`,`ratingFeedback`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Order2 value) {
                // Indexes follow the column list: index 1 is order_id, the key that the delete and
                // both updates match on.
                stmt.bindLong(1, value.id);
                bindLong(stmt, 2, value.driverId);
                bindString(stmt, 3, value.date);
                bindString(stmt, 4, value.driverPhone);
                bindString(stmt, 5, value.driverPhoto);
                bindString(stmt, 6, value.driverName);
                bindString(stmt, 7, value.carModel);
                bindString(stmt, 8, value.carColor);
                bindString(stmt, 9, value.carPlate);
                // Booleans are stored as 1 or 0, the same encoding runUpdate uses for the flags.
                stmt.bindLong(10, value.blackDriver ? 1 : 0);
                stmt.bindLong(11, value.favoriteDriver ? 1 : 0);
                // orderLength is a boxed Double, so null becomes SQL NULL instead of throwing on
                // unboxing.
                if (value.orderLength == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindDouble(12, value.orderLength);
                }
                bindString(stmt, 13, value.paymentType);
                bindString(stmt, 14, value.cost);
                // The points go in as one JSON string, and a new serializer is made per row;
                // bindString is called directly here, so the serializer's output must not be null.
                stmt.bindString(15, new AddressJsonSerializer().toJson(value.points));
                bindLong(stmt, 16, value.rating);
                bindString(stmt, 17, value.ratingFeedback);
            }
        };
        this.__deletionAdapterOfLastRide = new EntityDeletionOrUpdateAdapter<Order2>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `last_rides` WHERE `order_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Order2 value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__preparedStmtOfUpdateBlackDriverStatus = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE last_rides SET bort_lock = ? WHERE order_id = ?";
            }
        };
        this.__preparedStmtOfUpdateFavoriteDriverStatus = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE last_rides SET bort_favorite = ? WHERE order_id = ?";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM last_rides";
            }
        };
    }

    /**
     * Binds SQL NULL for a null value, because SupportSQLiteStatement.bindString rejects null.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Same for boxed integers: a null Integer would throw when unboxed.
     */
    private static void bindLong(SupportSQLiteStatement stmt, int index, Integer value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    @Override
    public void insert(List<? extends Order2> rides) {
        // Room refuses this blocking call inside a suspending transaction. The whole list goes in
        // one transaction, so a failing row leaves none of the list written.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLastRide.insert(rides);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(Order2 ride) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Matches by order_id alone; the ride's other fields play no part.
            __deletionAdapterOfLastRide.handle(ride);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateBlackDriverStatus(boolean isBlackDriver, int orderId) {
        runUpdate(__preparedStmtOfUpdateBlackDriverStatus, isBlackDriver, orderId);
    }

    @Override
    public void updateFavoriteDriverStatus(boolean isFavorite, int orderId) {
        runUpdate(__preparedStmtOfUpdateFavoriteDriverStatus, isFavorite, orderId);
    }

    /**
     * Binds the flag as 1 or 0 at index 1 and the order id at index 2, matching the placeholder
     * order of both UPDATE queries; an order_id not in the table changes nothing.
     */
    private void runUpdate(SharedSQLiteStatement statement, boolean flag, int orderId) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = statement.acquire();
        stmt.bindLong(1, flag ? 1 : 0);
        stmt.bindLong(2, orderId);
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement goes back to its SharedSQLiteStatement in finally, so the next call
            // can reuse it even after a failure.
            statement.release(stmt);
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(stmt);
        }
    }

    @Override
    public DataSource.Factory<Integer, Order2> getLastRides() {
        // Zero arguments, since the query has no placeholders; ordering by order_id descending
        // puts the highest ids first.
        return new DaoComponent(__db, RoomSQLiteQuery.acquire("SELECT * FROM last_rides ORDER BY order_id DESC", 0));
    }
}
