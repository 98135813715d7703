/*
 * Decodes a Bitmap from an InputStream by wrapping it in a pooled buffered stream, then in an
 * exception-capturing stream and a mark-limited stream, before handing it to the downsampler. The
 * downsampler calls back into DecodeCallbacks: once bounds are read, the buffered stream's mark
 * limit is widened to its whole buffer, and after decoding, any I/O error recorded by the
 * capturing stream is rethrown. Wrappers made here are released when decoding ends, even on
 * failure.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class StreamBitmapDecoder implements DataDecoder<InputStream, Bitmap> {
    public final BitmapDownsampler downsampler;
    public final BufferPool byteArrayPool;

    public static class DecodeCallbacks implements BitmapDownsampler.DecodeListener {
        public final ExceptionCapturingStream exceptionStream;
        public final PooledBufferedStream invertedStream;

        public DecodeCallbacks(PooledBufferedStream bufferedStream, ExceptionCapturingStream capturingStream) {
            this.invertedStream = bufferedStream;
            this.exceptionStream = capturingStream;
        }

        @Override
        public void onDecodeComplete(BitmapRecycler bitmapRecycler, Bitmap bitmap) {
            // With an error recorded, any bitmap produced is given back to the recycler rather
            // than returned to the caller.
            IOException iOException = this.exceptionStream.exception;
            if (iOException != null) {
                if (bitmap != null) {
                    bitmapRecycler.put(bitmap);
                }
                // The listener method declares no checked exception, so the stored one is rethrown unchecked.
                throw sneakyThrow(iOException);
            }
        }

        @Override
        public void onObtainBounds() {
            PooledBufferedStream stream = this.invertedStream;
            synchronized (stream) {
                stream.markLimit = stream.buffer.length;
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public StreamBitmapDecoder(BitmapDownsampler downsampler, BufferPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public LoadedResource<Bitmap> decode(InputStream inputStream, int width, int height, DecodeOptions options) throws IOException {
        PooledBufferedStream bufferedStream;
        boolean ownsStream;
        // A stream that is already a PooledBufferedStream is used as is and left for its owner to
        // release; only a wrapper created here is released below.
        if (inputStream instanceof PooledBufferedStream) {
            bufferedStream = (PooledBufferedStream) inputStream;
            ownsStream = false;
        } else {
            bufferedStream = new PooledBufferedStream(inputStream, this.byteArrayPool);
            ownsStream = true;
        }
        Queue<ExceptionCapturingStream> queue = ExceptionCapturingStream.pool;
        ExceptionCapturingStream capturingStream;
        synchronized (queue) {
            // Reuses a pooled capturing stream when the shared queue has one, polling under the
            // queue's lock, and otherwise makes a new one.
            capturingStream = queue.poll();
        }
        if (capturingStream == null) {
            capturingStream = new ExceptionCapturingStream();
        }
        capturingStream.wrapped = bufferedStream;
        MarkLimitedStream markLimitedStream = new MarkLimitedStream(capturingStream);
        DecodeCallbacks decodeCallbacks = new DecodeCallbacks(bufferedStream, capturingStream);
        try {
            return this.downsampler.decode(markLimitedStream, width, height, options, decodeCallbacks);
        } finally {
            // Runs after success or failure, returning the capturing stream to use and releasing
            // the buffered wrapper only if it was created here.
            capturingStream.release();
            if (ownsStream) {
                bufferedStream.release();
            }
        }
    }

    @Override
    public boolean handles(InputStream inputStream, DecodeOptions options) {
        // Accepts every stream.
        return true;
    }
}
