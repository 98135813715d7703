/*
 * Keeps one store per content URI, each reading key and value strings from a ContentResolver and
 * caching them. getInstance, synchronized on the class, creates and registers a store on first
 * request, and creating one registers its observer on the URI. getValues loads the map lazily with
 * double-checked locking, and h looks up one key in it. clearInstances unregisters every observer
 * and empties the registry.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ConfigurationValueStore implements gd0 {
    public static final Map<Uri, ConfigurationValueStore> INSTANCES = new d7();
    public static final String[] PROJECTION = {"key", "value"};
    public final Uri uri;
    public final ContentResolver resolver;
    public final ContentObserver observer = new CacheObserver(this);
    public final Object lock = new Object();
    /**
     * Volatile so the unlocked first read in getValues sees a map fully published by another
     * thread.
     */
    public volatile Map<String, String> cachedValues;
    public final List<hd0> listeners = new ArrayList<>();

    public ConfigurationValueStore(ContentResolver contentResolver, Uri uri) {
        this.resolver = contentResolver;
        this.uri = uri;
        contentResolver.registerContentObserver(uri, false, this.observer);
    }

    public static ConfigurationValueStore getInstance(ContentResolver contentResolver, Uri uri) {
        ConfigurationValueStore contentOptionsContentLoader2;
        synchronized (ConfigurationValueStore.class) {
            Map<Uri, ConfigurationValueStore> map = INSTANCES;
            ConfigurationValueStore contentOptionsContentLoader = (ConfigurationValueStore) ((k7) map).get(uri);

            contentOptionsContentLoader2 = contentOptionsContentLoader;

            if (contentOptionsContentLoader2 == null) {
                try {
                    contentOptionsContentLoader2 = new ConfigurationValueStore(contentResolver, uri);
                } catch (SecurityException e) {
                    // If registering the observer throws SecurityException, null is returned and
                    // nothing is stored, so the next call tries again.
                    return contentOptionsContentLoader2;
                }

                try {
                    ((k7) map).put(uri, contentOptionsContentLoader2);
                } catch (SecurityException e) {}
            }
        }
        return contentOptionsContentLoader2;
    }

    public static synchronized void clearInstances() {
        for (ConfigurationValueStore contentObserver : INSTANCES.values()) {
            contentObserver.resolver.unregisterContentObserver(contentObserver.observer);
        }
        ((k7) INSTANCES).clear();
    }

    public final Map<String, String> getValues() {
        Map<String, String> map2 = this.cachedValues;
        if (map2 == null) {
            synchronized (this.lock) {
                map2 = this.cachedValues;
                if (map2 == null) {
                    // Disk reads are allowed only for the load, and the finally block restores the
                    // previous policy even when loading fails.
                    StrictMode.ThreadPolicy allowAll = StrictMode.allowThreadDiskReads();
                    try {
                        map2 = (Map<String, String>) LatLngConverter.A0(new fd0(this));
                    } catch (SecurityException | SQLiteException | IllegalStateException e) {
                        Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
                        // A failed load leaves the cache null, so each later call retries the load
                        // instead of keeping the failure.
                        map2 = null;
                    } finally {
                        StrictMode.setThreadPolicy(allowAll);
                    }
                    this.cachedValues = map2;
                }
            }
        }
        // Callers never get null: until a load succeeds, they get an empty map and h returns null
        // for every key.
        return map2 != null ? map2 : Collections.emptyMap();
    }

    @Override
    public final Object h(String str) {
        return getValues().get(str);
    }
}
