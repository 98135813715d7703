/*
 * Turns a loaded animated image into a byte-array resource of its decoder data, reusing the
 * backing array where the checks allow and copying otherwise.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Converts the image's ByteBuffer data into a byte[].
 */
public class ByteBufferBytesTranscoder implements DataTranscoder<AnimatedImage, byte[]> {

    @Override
    public LoadedResource<byte[]> transform(LoadedResource<AnimatedImage> resource, DecodeOptions options) {
        // The read-only view leaves the decoder's own buffer position untouched.
        ByteBuffer byteBuffer = resource.get().state.frameLoader.decoder.getData().asReadOnlyBuffer();
        int bufferSize = ByteBufferUtils.bufferSize;
        ByteBufferUtils.SafeArray safeArray;
        // A SafeArray is made only for a writable, array-backed buffer.
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            safeArray = new ByteBufferUtils.SafeArray(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        } else {
            safeArray = null;
        }

        byte[] bytes;
        // The backing array is handed out uncopied only when it spans the whole array from offset
        // 0.
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
            bytes = byteBuffer.array();
        } else {
            // Otherwise limit() bytes are copied, starting from position 0 of a further view, into
            // a new array.
            ByteBuffer dup = byteBuffer.asReadOnlyBuffer();
            bytes = new byte[dup.limit()];
            ((Buffer) dup).position(0);
            dup.get(bytes);
        }
        return new ByteArrayResource(bytes);
    }
}
