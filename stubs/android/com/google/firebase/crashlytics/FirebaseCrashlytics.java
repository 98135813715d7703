// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics): keeps
// the custom keys in memory and writes each recorded (non-fatal) exception, with the keys, to the
// Android log under the tag "FirebaseCrashlytics"; nothing is sent anywhere.
package com.google.firebase.crashlytics;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private final Map<String, String> customKeys = new LinkedHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "Crashlytics is ignoring a request to log a null exception.");
            return;
        }
        Map<String, String> keys;
        synchronized (customKeys) {
            keys = new LinkedHashMap<>(customKeys);
        }
        Log.w(TAG, "Non-fatal exception on thread " + Thread.currentThread().getName() + ", keys " + keys, throwable);
    }

    /**
     * A null key is refused: with IllegalArgumentException in a debuggable app, otherwise only
     * logged, as the real one does. A null value is kept as "".
     */
    public void setCustomKey(String key, String value) {
        if (key == null) {
            Context context = ActivityThread.currentApplication();
            if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                throw new IllegalArgumentException("Custom attribute key must not be null.");
            }
            Log.e(TAG, "Attempting to set custom attribute with null key, ignoring.");
            return;
        }
        synchronized (customKeys) {
            customKeys.put(key.trim(), value == null ? "" : value.trim());
        }
    }
}
