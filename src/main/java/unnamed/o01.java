/*
 * hz0 that opens HTTP connections with fixed settings and reads whole responses into byte arrays.
 * s() prepares a connection, t() drains its input stream, and q() reports false.
 */
package unnamed;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class o01 extends hz0 {
    /**
     * On SDK 19 and above c is null, so s() keeps the connection's default socket factory.
     */
    public final SSLSocketFactory c = Build.VERSION.SDK_INT < 19 ? new a31() : null;

    public o01(my0 configResolver) {
        super(configResolver);
    }

    /**
     * Reads the input stream and returns a byte array.
     */
    public static byte[] t(HttpURLConnection connection) throws IOException {
        InputStream in = null;
        try {

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            in = connection.getInputStream();
            byte[] buffer = new byte[1024];
            // Reads in 1024-byte chunks until read returns -1 at end of stream. The stream is
            // closed in finally even when reading throws, but not when getInputStream itself
            // fails.
            for (int count; (count = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, count);
            }

            return os.toByteArray();
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Opens an http connection to the specified url.
     */
    public final HttpURLConnection s(URL url) throws IOException {
        URLConnection conn = url.openConnection();
        if (!(conn instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        }
        SSLSocketFactory sslSocketFactory = this.c;
        if (sslSocketFactory != null && conn instanceof HttpsURLConnection) {
            // Only set on platforms below API 19.
            ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);
        }
        HttpURLConnection connection = (HttpURLConnection) conn;
        // Caching defaults are turned off, connecting may take up to 60 s and each read up to 61
        // s, and redirects are returned to the caller instead of being followed.
        connection.setDefaultUseCaches(false);
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(61000);
        connection.setInstanceFollowRedirects(false);
        connection.setDoInput(true);
        return connection;
    }

    @Override
    public final boolean q() {
        return false;
    }

}
