package telsanix.all;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.DatabaseConfiguration;
import unnamed.FrameworkSQLiteDatabase;
import unnamed.InvalidationTracker;
import unnamed.LastRidesDao;
import unnamed.LastRidesDao_Impl;
import unnamed.OpenHelper;
import unnamed.OpenHelperDelegate;
import unnamed.SimpleSQLiteQuery;
import unnamed.SupportDatabase;
import unnamed.TableInfo;
import unnamed.TableInfo.Column;
import unnamed.TableInfo.ForeignKey;
import unnamed.TableInfo.ForeignKeyMapping;
import unnamed.TableInfo.Index;

/**
 * Created by name from TelsaNixDatabase.createDatabase, so it must keep this class name and an
 * accessible no-arg constructor.
 */
@SuppressWarnings("unchecked")
public final class TelsaNixDatabase_Impl extends TelsaNixDatabase {
    public static final int ZERO;

    public volatile LastRidesDao _lastRidesDao;

    static {
        ZERO = 0;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views; only last_rides is tracked for invalidation.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "last_rides");
    }

    @Override
    public OpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first of the two strings after the callback equals the identity_hash that onCreate
        // stores, so the two must change together.
        final OpenHelperDelegate _openDelegate = new OpenHelperDelegate(configuration, new OpenHelperDelegate.Callback(8) {
            // Creates last_rides with order_id as primary key, then the master table. INSERT OR
            // REPLACE keeps a single row at id 42.
            @Override
            public void onCreate(SupportDatabase _db) {
                ((FrameworkSQLiteDatabase) _db).database
                        .execSQL("CREATE TABLE IF NOT EXISTS `last_rides` (`order_id` INTEGER NOT NULL, `driver_id` INTEGER, `date` TEXT, `driver_phone` TEXT, `driver_photo` TEXT, `driver_name` TEXT, `car_model` TEXT, `car_color` TEXT, `car_plate` TEXT, `bort_lock` INTEGER NOT NULL, `bort_favorite` INTEGER NOT NULL, `order_length` REAL, `payment_method` TEXT, `price` TEXT, `addresses` TEXT NOT NULL, `order_star` INTEGER, `ratingFeedback` TEXT, PRIMARY KEY(`order_id`))");
                FrameworkSQLiteDatabase _sqliteDb = (FrameworkSQLiteDatabase) _db;
                _sqliteDb.database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _sqliteDb.database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c42a1e5866b957a61501a648da1c155')");
            }

            @Override
            public OpenHelperDelegate.ValidationResult validateMigration(SupportDatabase _db) {
                // Column arguments are name, type, not-null, primary-key position, default and a
                // last int. The last int is 1 for expected columns and 2 for columns read from the
                // database.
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
                // Not-null flags must match the CREATE statement, where order_id, bort_lock,
                // bort_favorite and addresses are NOT NULL.
                _columnsLastRides.put("bort_lock", new Column("bort_lock", "INTEGER", true, 0, null, 1));
                _columnsLastRides.put("bort_favorite", new Column("bort_favorite", "INTEGER", true, 0, null, 1));
                _columnsLastRides.put("order_length", new Column("order_length", "REAL", false, 0, null, 1));
                _columnsLastRides.put("payment_method", new Column("payment_method", "TEXT", false, 0, null, 1));
                _columnsLastRides.put("price", new Column("price", "TEXT", false, 0, null, 1));
                _columnsLastRides.put("addresses", new Column("addresses", "TEXT", true, 0, null, 1));
                _columnsLastRides.put("order_star", new Column("order_star", "INTEGER", false, 0, null, 1));
                _columnsLastRides.put("ratingFeedback", new Column("ratingFeedback", "TEXT", false, 0, null, 1));
                // No foreign keys or indices are expected. One created on last_rides makes
                // validation fail unless it is also listed here.
                final HashSet<ForeignKey> _foreignKeysLastRides = new HashSet<ForeignKey>(0);
                final HashSet<Index> _indicesLastRides = new HashSet<Index>(0);
                final TableInfo _infoLastRides = new TableInfo("last_rides", _columnsLastRides, _foreignKeysLastRides, _indicesLastRides);

                // Reads the columns, foreign keys and indices that last_rides has now
                final FrameworkSQLiteDatabase _sqliteDb = (FrameworkSQLiteDatabase) _db;
                final Cursor _columnCursor = _sqliteDb.query(new SimpleSQLiteQuery("PRAGMA table_info(`last_rides`)"));
                final HashMap<String, Column> _existingColumns = new HashMap<String, Column>();
                try {
                    // With no result columns the map stays empty, and an empty map cannot equal
                    // the 17 expected columns.
                    if (_columnCursor.getColumnCount() > 0) {
                        final int _nameIndex = _columnCursor.getColumnIndex("name");
                        final int _typeIndex = _columnCursor.getColumnIndex("type");
                        final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
                        final int _pkIndex = _columnCursor.getColumnIndex("pk");
                        final int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
                        while (_columnCursor.moveToNext()) {
                            final String _columnName = _columnCursor.getString(_nameIndex);
                            final String _type = _columnCursor.getString(_typeIndex);
                            // Any non-zero notnull value counts as NOT NULL.
                            final boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
                            // pk is the 1-based position in the primary key and 0 for other
                            // columns; order_id reads 1.
                            final int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
                            final String _defaultValue = _columnCursor.getString(_defaultValueIndex);
                            _existingColumns.put(_columnName,
                                    new Column(_columnName, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                        }
                    }
                } finally {
                    _columnCursor.close();
                }

                final HashSet<ForeignKey> _existingForeignKeys = new HashSet<ForeignKey>();
                final Cursor _foreignKeyCursor = _sqliteDb.query(new SimpleSQLiteQuery("PRAGMA foreign_key_list(`last_rides`)"));
                try {
                    final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
                    final int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
                    final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
                    final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
                    final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
                    final List<ForeignKeyMapping> _mappings = TableInfo.readForeignKeyMappings(_foreignKeyCursor);
                    final int _count = _foreignKeyCursor.getCount();
                    for (int _i = 0; _i < _count; _i++) {
                        _foreignKeyCursor.moveToPosition(_i);
                        // A composite key spans several rows sharing one id. Only its seq 0 row
                        // adds a ForeignKey, which collects columns from every mapping with that
                        // id. For example, id 0 with seq 0 and 1 gives one key with two from/to
                        // pairs.
                        if (_foreignKeyCursor.getInt(_seqIndex) == 0) {
                            final int _id = _foreignKeyCursor.getInt(_idIndex);
                            final ArrayList<String> _fromColumns = new ArrayList<String>();
                            final ArrayList<String> _toColumns = new ArrayList<String>();
                            for (ForeignKeyMapping _mapping : _mappings) {
                                if (_mapping.id == _id) {
                                    _fromColumns.add(_mapping.from);
                                    _toColumns.add(_mapping.to);
                                }
                            }
                            _existingForeignKeys.add(new ForeignKey(_foreignKeyCursor.getString(_tableIndex),
                                    _foreignKeyCursor.getString(_onDeleteIndex),
                                    _foreignKeyCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
                        }
                    }
                } finally {
                    _foreignKeyCursor.close();
                }

                final Cursor _indexCursor = _sqliteDb.query(new SimpleSQLiteQuery("PRAGMA index_list(`last_rides`)"));
                HashSet<Index> _existingIndices = null;
                try {
                    final int _nameIndex = _indexCursor.getColumnIndex("name");
                    final int _originIndex = _indexCursor.getColumnIndex("origin");
                    final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
                    if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
                        final HashSet<Index> _indices = new HashSet<Index>();
                        boolean _complete = true;
                        while (_indexCursor.moveToNext()) {
                            // Only indices with origin "c", made by CREATE INDEX, are compared.
                            // Those created for UNIQUE or PRIMARY KEY constraints are skipped.
                            if (!"c".equals(_indexCursor.getString(_originIndex))) {
                                continue;
                            }
                            final Index _index = TableInfo.readIndex(_sqliteDb, _indexCursor.getString(_nameIndex),
                                    _indexCursor.getInt(_uniqueIndex) == 1);
                            if (_index == null) {
                                // an unreadable index leaves the index set unknown
                                _complete = false;
                                break;
                            }
                            _indices.add(_index);
                        }
                        if (_complete) {
                            _existingIndices = _indices;
                        }
                    }
                } finally {
                    _indexCursor.close();
                }

                final TableInfo _existingLastRides = new TableInfo("last_rides", _existingColumns, _existingForeignKeys, _existingIndices);
                // The message names the table and model class and prints both the expected and the
                // found layout.
                if (! _infoLastRides.equals(_existingLastRides)) {
                    return new OpenHelperDelegate.ValidationResult(false,
                            "last_rides(telsanix.all.ui.secondary_screens.last_rides.last_rides_new.model.LastRide).\n Expected:\n"
                            + _infoLastRides + "\n Found:\n" + _existingLastRides);
                }
                return new OpenHelperDelegate.ValidationResult(true, null);
            }
        }, "1c42a1e5866b957a61501a648da1c155", "cf87988330cde9ffe48fa9643c71c7f0");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A null context throws before the helper configuration is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final OpenHelper.Configuration _sqliteConfig = new OpenHelper.Configuration(_context, _name, _openDelegate);
        // The delegate above supplies table creation and validation to the helper built by the
        // configured factory.
        final OpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public LastRidesDao lastRideDao() {
        // Double-checked locking on this. The volatile field means the unlocked read sees either
        // null or a fully built DAO.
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
