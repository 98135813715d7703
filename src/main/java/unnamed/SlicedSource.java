package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A view of another source that starts at a given offset and contains at most a specified
 * number of bytes.
 *
 */
public final class SlicedSource extends hj1 {
  public final hj1 source;

  /** position of this slice's start in the sliced source */
  public final long start;
  /** position of this slice's end in the sliced source */
  public final long end;

  /**
   * Offset and end are clamped into [0, source.a()]. For example, a source of 100 bytes with
   * offset 90 and length 20 gives start 90, end 100, a() = 10.
   */
  public SlicedSource(hj1 source, long offset, long length) {
    this.source = source;
    this.start = clamp(offset);
    this.end = clamp(start + length);
  }

  @Override public final long a() {
    return end - start;
  }

  /**
   * Does nothing; the wrapped source stays open.
   */
  @Override public final void close() {}

  @Override public final InputStream f(long offset, long length) throws IOException {
    long newStart = Math.min(clamp(start + offset), end);
    long newEnd = Math.min(clamp(newStart + length), end);
    return source.f(newStart, newEnd - newStart);
  }

  /**
   * Bounds are checked against source.a() as it is at the time of the call.
   */
  public final long clamp(long position) {
    if (position < 0) return 0;
    return position > source.a() ? source.a() : position;
  }
}
