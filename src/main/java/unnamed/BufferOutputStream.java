/*
 * Exposes a Buffer2 as an OutputStream by forwarding each write to it. close and flush do nothing,
 * and the single-byte write keeps only the low 8 bits of its int.
 */
package unnamed;

import java.io.OutputStream;

public class BufferOutputStream extends OutputStream {
    public final Buffer2 buffer;

    public BufferOutputStream(Buffer2 buffer2) {
        this.buffer = buffer2;
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public String toString() {
        return this.buffer + ".outputStream()";
    }

    @Override
    public void write(int i) {
        this.buffer.writeByte((byte) i);
    }

    @Override
    public void write(byte[] bArr, int i, int i2) {
        this.buffer.write(bArr, i, i2);
    }
}
