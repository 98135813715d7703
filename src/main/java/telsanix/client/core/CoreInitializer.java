/*
 * Runs as a content provider so that its onCreate, called by Android when the provider is created
 * at process start, can capture the application context into static fields read by getAppContext,
 * DrawableSpec and SpeechRecognizerManager. The same step builds one speech recognizer, records
 * the configuration locale and registers the manager as the recognizer's listener. The data
 * methods serve no data: query, insert and getType return null, while delete and update return 0.
 */
package telsanix.client.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.speech.SpeechRecognizer;

import kotlin.UninitializedPropertyAccessException;
import unnamed.DrawableSpec;
import unnamed.SpeechRecognizerManager;

public final class CoreInitializer extends ContentProvider {
    /**
     * Null until onCreate runs; getAppContext throws UninitializedPropertyAccessException rather
     * than return null, so a read made before the provider starts fails at once.
     */
    public static Context _context;
    public static final Context getAppContext() {
        if (_context == null) {
            throw new UninitializedPropertyAccessException("lateinit property appContext has not been initialized");
        }
        return _context;
    }

    /**
     * Called when the provider is starting.
     * Stores the application context and sets up speech recognition.
     * @return true, if context was successfully obtained
     */
    @Override
    public boolean onCreate() {
        Context c = getContext();
        // A null context stops startup with an exception instead of leaving the static fields
        // unset.
        if (c == null) throw new RuntimeException("Core initialization unsuccessful");
        _context = c;
        DrawableSpec.app = c;
        SpeechRecognizerManager manager = SpeechRecognizerManager.INSTANCE;
        SpeechRecognizerManager.applicationContext = c;
        SpeechRecognizerManager.recognizer = SpeechRecognizer.createSpeechRecognizer(c);
        Resources resources = c.getResources();
        // The locale is read once here, from the configuration at startup, so a later language
        // change does not update it.
        SpeechRecognizerManager.locale = resources.getConfiguration().locale;
        SpeechRecognizer recognizer = SpeechRecognizerManager.recognizer;
        // The recognizer is read back from the static field, and the manager is registered only
        // when it is non-null.
        if (recognizer != null) {
            recognizer.setRecognitionListener(manager);
        }
        return true;
    }

    /**
     * Required Provider stubs.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // These methods only fill the abstract ContentProvider contract; none reads or stores
        // anything.
        return 0;
    }
    @Override
    public String getType(Uri uri) {
        return null;
    }
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
