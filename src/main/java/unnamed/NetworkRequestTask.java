/*
 * Runs one HTTP request on whatever thread executes it and reports the outcome through
 * deliverResponse. deliverResponse wraps the result in a DeliverResponseRunnable and runs it on
 * the client's scheduler rather than on the request thread. Once opening the connection is
 * attempted, each outcome delivers exactly once, and the connection is disconnected if it was
 * opened.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class NetworkRequestTask implements Runnable {
    public final String requestTag;
    public final ResponseCallback callback;
    public final URL url;
    public final HttpConnectionFactory client;
    /**
     * Rejects an empty tag through Preconditions and a null url; the callback is not checked here.
     */
    public NetworkRequestTask(HttpConnectionFactory client, String tag, URL url, ResponseCallback callback) {
        this.client = client;
        Preconditions.checkNotEmpty(tag);
        if (url == null) {
            throw new NullPointerException("null reference");
        } else {
            this.url = url;
            this.callback = callback;
            this.requestTag = tag;
        }
    }
    public final void deliverResponse(int statusCode, Exception exception, byte[] body, Map<String, List<String>> headers) {
        DeliverResponseRunnable runnable = new DeliverResponseRunnable(this, statusCode, exception, body, headers);
        this.client.getScheduler().execute(runnable);
    }
    @Override
    public final void run() {
        // This call sits outside the try, so a failure here propagates without any response being
        // delivered.
        this.client.ensureReady();
        HttpURLConnection connection = null;
        // These values keep their defaults if a failure comes first; for example, if
        // openConnection throws an IOException, the delivery is (0, exception, null, null).
        int responseCode = 0;
        Map<String, List<String>> headers = null;
        byte[] body;
        try {
            connection = this.client.openConnection(url);
            responseCode = connection.getResponseCode();
            headers = connection.getHeaderFields();
            body = HttpConnectionFactory.readFully(connection);
        } catch (IOException exception) {
            if (connection != null) {
                connection.disconnect();
            }

            deliverResponse(responseCode, exception, (byte[]) null, headers);
            return;
        } catch (Throwable failure) {
            // Report the failed request before passing the error on
            if (connection != null) {
                connection.disconnect();
            }

            // A non-IO failure is reported with a null exception and no body, and is then rethrown
            // to the thread running the task.
            deliverResponse(responseCode, (Exception) null, (byte[]) null, headers);
            throw failure;
        }

        connection.disconnect();
        deliverResponse(responseCode, (Exception) null, body, headers);
    }
}
