/*
 * Declares the Room database and hands out one lazily created instance of it. createDatabase
 * builds the configuration for "users.db" by hand, choosing the journal mode from the device's RAM
 * class. It then creates the generated TelsaNixDatabase_Impl by reflection and initializes it with
 * that configuration. getInstance guards this with double-checked locking on lock and the volatile
 * instance field, so the database is built once even if several threads ask for it at the same
 * time.
 */
package telsanix.all;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.concurrent.Executor;

import unnamed.LastRidesDao;

public abstract class TelsaNixDatabase extends RoomDatabase {

    public static volatile TelsaNixDatabase instance;

    public static final Object lock = new Object();

    public static final TelsaNixDatabase createDatabase(Context context) {
        RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
        RoomDatabase.JournalMode writeAheadLogging = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
        int sdkInt = Build.VERSION.SDK_INT;
        // If the activity service is missing, TRUNCATE is used. Below API 19, write-ahead logging
        // is used whenever the service exists.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // Write-ahead logging is used unless the device is low on RAM
        RoomDatabase.JournalMode journalMode = activityManager != null
                && (sdkInt >= 19 ? !activityManager.isLowRamDevice() : true)
                ? writeAheadLogging : RoomDatabase.JournalMode.TRUNCATE;
        // No migrations are registered and main-thread queries stay disallowed. The shared IO
        // executor serves both queries and transactions.
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, "users.db", factory, migrations, null,
                false, journalMode, ioExecutor, ioExecutor, false, false, true, null, null, null);
        // Loads the generated <Name>_Impl class by reflection
        String packageName = TelsaNixDatabase.class.getPackage().getName();
        String canonicalName = TelsaNixDatabase.class.getCanonicalName();
        // For example, telsanix.all.TelsaNixDatabase in package telsanix.all gives TelsaNixDatabase_Impl.
        // A nested class A.B would give A_B_Impl.
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object implementation;
        try {
            // newInstance needs TelsaNixDatabase_Impl to have an accessible no-argument
            // constructor. Each failure becomes a RuntimeException that names the class.
            implementation = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + TelsaNixDatabase.class.getCanonicalName()
                    + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + TelsaNixDatabase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + TelsaNixDatabase.class.getCanonicalName());
        }
        RoomDatabase database = (RoomDatabase) implementation;
        database.init(configuration);
        return (TelsaNixDatabase) database;
    }

    /**
     * The first read skips the lock. The second read, under the lock, stops two threads from each
     * building a database. Once an instance exists, later calls ignore the context they pass.
     */
    public static final TelsaNixDatabase getInstance(Context context) {
        TelsaNixDatabase db = instance;
        if (db == null) {
            synchronized (lock) {
                db = instance;
                if (db == null) {
                    db = TelsaNixDatabase.createDatabase(context);
                    instance = db;
                }
            }
        }
        return db;
    }

    public abstract LastRidesDao lastRideDao();

    /**
     * This field is always null. The shared database lives in instance.
     */
    public static final TelsaNixDatabase INSTANCE = null;
}
