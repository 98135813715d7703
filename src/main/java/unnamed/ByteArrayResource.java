/*
 * Wraps a non-null byte array as a resource whose size is the array length. get returns the stored
 * array itself, and recycle does nothing, so the array stays usable afterwards.
 */
package unnamed;

/**
 * A {@link Resource} backed by a byte array.
 */
public class ByteArrayResource implements Resource<byte[]> {

    public final byte[] bytes;

    public ByteArrayResource( byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.bytes = bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
