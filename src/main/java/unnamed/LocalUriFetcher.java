/*
 * Opens data for a content URI through subclass-supplied openData and close, reporting the outcome
 * through a callback. f opens synchronously and stores the data so b() can later close it; a
 * missing file is reported as an error instead.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements fn<T> {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public T data;

    public abstract void close(T data) throws IOException;

    public abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void f(gm priority, fn.a<? super T> callback) {
        T result;
        try {
            result = this.openData(this.uri, this.contentResolver);
            this.data = result;
        } catch (FileNotFoundException e) {
            Log.isLoggable("LocalUriFetcher", 3);
            // On FileNotFoundException the callback receives the error, d is never called and data
            // is left unchanged.
            callback.c((Exception) e);
            return;
        }
        callback.d(result);
    }

    @Override
    public void b() {
        T localData = this.data;
        if (localData != null) {
            try {
                this.close(localData);
            } catch (IOException e) {
                // Close failures are swallowed, so releasing never throws.
                ;
            }
        }

    }

    @Override
    public void cancel() {
    }

    @Override
    public sm e() {
        return sm.LOCAL;
    }
}
