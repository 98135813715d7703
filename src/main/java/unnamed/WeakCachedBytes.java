/*
 * Lazily builds a byte array through createBytes and holds it only weakly. If the garbage
 * collector clears it, the next getBytes call builds it again. getBytes synchronizes on the
 * instance, so concurrent callers can't create the array twice at once.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakCachedBytes extends ByteArrayBase {
    // Weakly cached result of createBytes()
    public WeakReference<byte[]> cachedBytes;
    /**
     * Shared empty reference whose get returns null, which forces the first getBytes call to
     * create the array.
     */
    public static final WeakReference<byte[]> NULL_REF = new WeakReference<byte[]>(null);

    public WeakCachedBytes(byte[] buffer) {
        super(buffer);
        cachedBytes = NULL_REF;
    }

    @Override
    public final byte[] getBytes() {
        synchronized (this) {
            byte[] bytes = cachedBytes.get();
            if (bytes == null) {
                cachedBytes = new WeakReference<>(bytes = createBytes());
            }
            return bytes;
        }
    }

    public abstract byte[] createBytes();
}
