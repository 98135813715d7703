/*
 * Declares a byte sink that is also a WritableByteChannel, with access to its Buffer2, emit and
 * flush calls, and typed write methods. Each write method returns a BufferedByteSink, so calls can
 * be chained.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferedByteSink
  extends ByteSink, WritableByteChannel
{
  Buffer2 buffer();

  BufferedByteSink emit();

  BufferedByteSink emitCompleteSegments();

  @Override
  void flush();

  BufferedByteSink write(byte[] source);

  BufferedByteSink write(byte[] source, int offset, int byteCount);

  BufferedByteSink write(ByteString byteString);

  BufferedByteSink writeByte(int b);

  BufferedByteSink writeDecimalLong(long v);

  BufferedByteSink writeInt(int i);

  BufferedByteSink writeLong(long v);

  BufferedByteSink writeShort(int s);

  BufferedByteSink writeUtf8(String string);
}
