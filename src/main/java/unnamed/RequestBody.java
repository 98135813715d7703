/*
 * Base for request payloads that report a media type and write themselves to a byte sink.
 */
package unnamed;

import javax.annotation.Nullable;

public abstract class RequestBody {
    @Nullable
    public abstract MediaType contentType();

    public long contentLength() {
        return -1L;
    }

    public abstract void writeTo(BufferedByteSink bufferedByteSink);

    /**
     * Wraps the whole array from offset 0; a null array throws when its length is read.
     */
    public static RequestBody create(@Nullable MediaType contentType, byte[] content) {
        int length = content.length;
        Util.checkOffsetAndCount(content.length, 0, length);
        return new ByteArrayRequestBody(contentType, length, content, 0);
    }
}
