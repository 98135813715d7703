/*
 * Holds a finished response (URL, status code, error, body bytes and headers) with the callback
 * that should receive it. Running it passes all five values to onResponse in one call, so delivery
 * can be posted to another thread or executor.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class CallbackRunnable implements Runnable {

    public final ResponseCallback callback;
    public final int statusCode;
    public final Throwable error;
    public final byte[] body;
    public final String url;
    public final Map<String, List<String>> headers;

    public CallbackRunnable(
            final String url,
            final ResponseCallback callback,
            final int statusCode,
            final Throwable error,
            final byte[] body,
            final Map headers,
            RequestPriority priority) {
        // A null callback fails at construction with NullPointerException instead of later inside
        // run.
        if (callback == null) {
            throw new NullPointerException("null reference");
        }
        this.callback = callback;
        this.statusCode = statusCode;
        this.error = error;
        this.body = body;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public final void run() {
        this.callback.onResponse(url, statusCode, error, body, headers);
    }
}
