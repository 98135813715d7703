/*
 * Holds Room's schema glue for the single last_rides table: it creates the table, drops it, checks
 * it on open against an expected layout of 17 columns, and tracks changes to it. createOpenHelper
 * wraps a RoomOpenHelper delegate for schema version 8 and passes it to the configuration's SQLite
 * helper factory, which builds the actual open helper. clearAllTables deletes every row and then
 * checkpoints and vacuums. lastRideDao builds one LastRidesDao_Impl per database and reuses it.
 */
package telsanix.all;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.LastRidesDao;
import unnamed.LastRidesDao_Impl;

/**
 * Created by name from TelsaNixDatabase.createDatabase, so it must keep this class name and an
 * accessible no-arg constructor.
 */
@SuppressWarnings("unchecked")
public final class TelsaNixDatabase_Impl extends TelsaNixDatabase {
    public static final int ZERO;

    /**
     * Volatile, so the unlocked first check in lastRideDao sees either null or a fully built DAO.
     */
    public volatile LastRidesDao _lastRidesDao;

    static {
        ZERO = 0;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only last_rides is tracked; there are no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "last_rides");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 8 is the schema version. The first hash passed after the delegate is the same string
        // written into room_master_table below.
        final RoomOpenHelper _openDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                ((FrameworkSQLiteDatabase) _db)
                        .execSQL("CREATE TABLE IF NOT EXISTS `last_rides` (`order_id` INTEGER NOT NULL, `driver_id` INTEGER, `date` TEXT, `driver_phone` TEXT, `driver_photo` TEXT, `driver_name` TEXT, `car_model` TEXT, `car_color` TEXT, `car_plate` TEXT, `bort_lock` INTEGER NOT NULL, `bort_favorite` INTEGER NOT NULL, `order_length` REAL, `payment_method` TEXT, `price` TEXT, `addresses` TEXT NOT NULL, `order_star` INTEGER, `ratingFeedback` TEXT, PRIMARY KEY(`order_id`))");
                FrameworkSQLiteDatabase _sqliteDb = (FrameworkSQLiteDatabase) _db;
                // Row 42 of room_master_table stores the schema identity hash, which
                // RoomOpenHelper compares with the expected hash when the database opens.
                _sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _sqliteDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c42a1e5866b957a61501a648da1c155')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only last_rides is dropped; room_master_table is kept.
                _db.execSQL("DROP TABLE IF EXISTS `last_rides`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
            }

            // Room reads the open database through mDatabase and starts invalidation tracking
            // here, so paged lists of last_rides see later changes.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Of the 17 columns, only order_id is part of the primary key (position 1).
                // order_id, bort_lock, bort_favorite and addresses are NOT NULL; every other
                // column allows null.
                final HashMap<String, Column> _columnsLastRides = new HashMap<String, Column>(17);
                _columnsLastRides.put("order_id", new Column("order_id", "INTEGER", true, 1, null, 1));
                _columnsLastRides.put("driver_id", new Column("driver_id", "INTEGER", false, 0, null, 1));
                _columnsLastRides.put("date", new Column("date", "TEXT", false, 0, null, 1));
                _columnsLastRides.put("driver_phone", new Column("driver_phone", "TEXT", false, 0, null, 1));
                _columnsLastRides.put("driver_photo", new Column("driver_photo", "TEXT", false, 0, null, 1));
                _columnsLastRides.put("driver_name", new Column("driver_name", "TEXT", false, 0, null, 1));
                _columnsLastRides.put("car_model", new Column("car_model", "TEXT", false, 0, null, 1));
                _columnsLastRides.put("car_color", new Column("car_color", "TEXT", false, 0, null, 1));
                _columnsLastRides.put("car_plate", new Column("car_plate", "TEXT", false, 0, null, 1));
                _columnsLastRides.put("bort_lock", new Column("bort_lock", "INTEGER", true, 0, null, 1));
                _columnsLastRides.put("bort_favorite", new Column("bort_favorite", "INTEGER", true, 0, null, 1));
                _columnsLastRides.put("order_length", new Column("order_length", "REAL", false, 0, null, 1));
                _columnsLastRides.put("payment_method", new Column("payment_method", "TEXT", false, 0, null, 1));
                _columnsLastRides.put("price", new Column("price", "TEXT", false, 0, null, 1));
                _columnsLastRides.put("addresses", new Column("addresses", "TEXT", true, 0, null, 1));
                _columnsLastRides.put("order_star", new Column("order_star", "INTEGER", false, 0, null, 1));
                _columnsLastRides.put("ratingFeedback", new Column("ratingFeedback", "TEXT", false, 0, null, 1));
                final HashSet<ForeignKey> _foreignKeysLastRides = new HashSet<ForeignKey>(0);
                final HashSet<Index> _indicesLastRides = new HashSet<Index>(0);
                final TableInfo _infoLastRides = new TableInfo("last_rides", _columnsLastRides, _foreignKeysLastRides, _indicesLastRides);

                // Reads the columns, foreign keys and indices that last_rides has now
                final TableInfo _existingLastRides = TableInfo.read(_db, "last_rides");
                // Any difference in columns, types, nullability, keys or indices fails validation.
                // RoomOpenHelper then raises an error whose text lists the expected and the found
                // layout.
                if (! _infoLastRides.equals(_existingLastRides)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "last_rides(telsanix.all.ui.secondary_screens.last_rides.last_rides_new.model.LastRide).\n Expected:\n"
                            + _infoLastRides + "\n Found:\n" + _existingLastRides);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1c42a1e5866b957a61501a648da1c155", "cf87988330cde9ffe48fa9643c71c7f0");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // The context is checked only after the delegate has been built, just before the helper
        // configuration needs it.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openDelegate, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `last_rides`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if the DELETE throws. The FULL checkpoint copies the write-ahead log back
            // into the main file. VACUUM cannot run inside a transaction, so if a caller still
            // holds an outer transaction, the vacuum is skipped.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LastRidesDao lastRideDao() {
        // The unlocked check serves the common case. The check under synchronized(this) makes sure
        // only one DAO is created.
        if (_lastRidesDao != null) {
            return _lastRidesDao;
        } else {
            synchronized(this) {
                if(_lastRidesDao == null) {
                    _lastRidesDao = new LastRidesDao_Impl(this);
                }
                return _lastRidesDao;
            }
        }
    }
}
