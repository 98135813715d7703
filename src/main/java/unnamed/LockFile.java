/*
 * Gives every LockFile on the same file one shared in-process ReentrantLock, keyed by absolute
 * path. release() closes any assigned channel, then unlocks that shared lock.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockFile {

    public static final Map<String, Lock> LOCKS = new HashMap<>();

    public final boolean shared;

    public FileChannel channel;

    public final File lockFile;
    public final Lock threadLock;

    public LockFile(String name, File dir, boolean shared) {
        lockFile = new File(dir, yl.d(name, ".lck"));
        String path = lockFile.getAbsolutePath();
        // Look-up and insert happen under the map's monitor, so two constructors for one path
        // cannot create separate locks.
        synchronized (LOCKS) {
            Lock lock = LOCKS.get(path);
            if (lock == null) {
                lock = new ReentrantLock();
                LOCKS.put(path, lock);
            }
            threadLock = lock;
        }

        this.shared = shared;
    }

    public void release() {
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignore) {
            }
        }
        // ReentrantLock.unlock() throws IllegalMonitorStateException unless the calling thread
        // holds threadLock.
        threadLock.unlock();
    }
}
