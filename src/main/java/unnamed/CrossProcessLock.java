/*
 * Gives a file-backed lock for serialising work across processes. acquire opens the named file in
 * the app's files directory, creating it if needed, and blocks until it holds an exclusive lock on
 * the file's channel. It returns the channel and lock wrapped together; release frees the lock and
 * then closes the channel. Callers must call release on the returned object and must handle null,
 * which acquire returns on any caught failure.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/* Lock shared between processes, held on a file in the app's files directory */
public class CrossProcessLock {

    public final FileLock lock;
    public final FileChannel channel;

    public CrossProcessLock(FileChannel channel,
                                     FileLock   lock) {
        this.channel = channel;
        this.lock = lock;
    }

    public static CrossProcessLock acquire(Context context, String filename) {

        FileLock   lock = null;
        FileChannel result = null;

        try {
            final File file = new File(context.getFilesDir(), filename);
            result = new RandomAccessFile(file, "rw").getChannel();

            // FileChannel.lock() blocks until no other process holds the lock; a lock that
            // overlaps one already held in this JVM throws OverlappingFileLockException instead.
            lock = result.lock();

            return new CrossProcessLock(result, lock);

        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // On failure, whatever was already obtained is released or closed, so no lock or open
            // descriptor outlives the failed attempt.
            if (lock != null) {
                try { lock.release(); } catch (IOException ignored) { }
            }
            if (result != null) {
                try { result.close(); } catch (IOException ignored) { }
            }
        }
        return null;
    }

    public void release() {
        try {
            // The lock is released before the channel is closed; if release throws, close is
            // skipped and only the error is logged.
            lock.release();
            channel.close();

        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }
}
