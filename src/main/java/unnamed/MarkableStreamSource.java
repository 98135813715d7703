/*
 * Wraps an InputStream in rr, drawing buffers from the given pool, and marks its start. Every a()
 * call rewinds to that mark and hands back the same stream, and b() calls rr.f. Factory builds one
 * source per InputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class MarkableStreamSource implements gn {

    public final rr bufferedSource;

    public MarkableStreamSource(InputStream is, vo byteArrayPool) {
        bufferedSource = new rr(is, byteArrayPool);
        // allow rewinding over the first 5 MiB
        bufferedSource.mark(1024 * 1024 * 5);
    }

    @Override
    public Object a() throws IOException {
        // Resetting first makes each consumer start again from the marked first byte, within the
        // 5,242,880-byte mark limit.
        bufferedSource.reset();
        return bufferedSource;
    }

    @Override
    public void b() {
        bufferedSource.f();
    }

    public static final class Factory implements gn.a {
        public final vo byteArrayPool;

        public Factory(vo byteArrayPool) {
            this.byteArrayPool = byteArrayPool;
        }

        @Override
        public Class<InputStream> a() {
            return InputStream.class;
        }

        @Override
        public gn b(Object data) {
            InputStream is = (InputStream) data;
            return new MarkableStreamSource(is, byteArrayPool);
        }
    }
}
