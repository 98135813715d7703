/*
 * Wraps another Sink so that each close, flush and write runs between timeout.enter() and a
 * timeout.exit call. An IOException from the delegate becomes timeout.newTimeoutException(e) when
 * exit() returns true. Any failure is rethrown through sneakyThrow, so none of these methods
 * declares a checked exception. Writes are split into chunks that end on segment boundaries, and
 * only the delegate call for each chunk is timed.
 */
package unnamed;

import java.io.IOException;

public class AsyncTimeoutSink implements Sink {

    /**
     * Returned by timeout(), so callers get the same object that bounds each delegated call.
     */
    public final AsyncTimeout timeout;
    public final Sink delegate3;

    public AsyncTimeoutSink(AsyncTimeout timeout, Sink delegate) {
        this.timeout = timeout;
        this.delegate3 = delegate;
    }

    @Override
    public void close() {
        try {
            timeout.enter();
            try {
                try {
                    delegate3.close();
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                timeout.exit(false);
                throw e;
            }
            timeout.exit(true);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void flush() {
        try {
            timeout.enter();
            try {
                try {
                    delegate3.flush();
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                timeout.exit(false);
                throw e;
            }
            timeout.exit(true);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        try {
            ByteUtils.checkOffsetAndCount(source.size, 0L, byteCount);

            while (byteCount > 0L) {
                // Count how many bytes to write. This loop guarantees we split on a segment boundary.
                long toWrite = 0L;
                // Each pass rescans from source.head, which relies on the delegate write consuming
                // toWrite bytes from source. Whole segments are summed until the total reaches
                // byteCount or at least 0x10000. With 8192-byte segments and 100000 bytes, the
                // first chunk is 8 segments (65536 bytes), and the second stops after 5 segments
                // and is clamped to the remaining 34464. Because the limit is tested before a
                // segment is added, a chunk can pass 0x10000 by up to one segment.
                for (Segment s = source.head; toWrite < 0x10000; s = s.next) {
                    int segmentSize = s.limit - s.pos;
                    toWrite += segmentSize;
                    if (toWrite >= byteCount) {
                        toWrite = byteCount;
                        break;
                    }
                }

                // Emit one write. Only this section is subject to the timeout.
                timeout.enter();
                try {
                    try {
                        delegate3.write(source, toWrite);
                    } catch (IOException e) {
                        throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    timeout.exit(false);
                    throw e;
                }
                // byteCount shrinks before exit(true), so the loop ends once every requested byte
                // has been handed to the delegate.
                byteCount -= toWrite;
                timeout.exit(true);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String toString() {
        return StringHelpers.newStringBuilder("AsyncTimeout.sink(")
                .append(delegate3)
                .append(")")
                .toString();
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
