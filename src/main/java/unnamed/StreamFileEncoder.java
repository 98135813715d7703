/*
 * Copies an InputStream into a file through a 64 KiB byte array borrowed from a pool, returning
 * true when copying and closing succeed and false on any IOException.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamFileEncoder implements vm {
    public final vo arrayPool;

    @Override
    public boolean a(Object data, File file, ym options) {
        InputStream is = (InputStream)data;
        byte[] buffer = (byte[])this.arrayPool.g(65536, byte[].class);
        OutputStream os = null;


        boolean success;
        try {
            os = new FileOutputStream(file);

            int read;
            while((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }

            // Closing inside try makes a failed close count as failure; the repeated close in
            // finally then has no effect.
            os.close();
            success = true;
            return success;
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    ;
                }
            }

            // The buffer returns to the pool on every path; the input stream stays open.
            this.arrayPool.f(buffer);
        }

        return false;
    }

    public StreamFileEncoder(vo arrayPool) {
        this.arrayPool = arrayPool;
    }
}
