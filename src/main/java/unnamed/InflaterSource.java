/*
 * Decompresses data pulled from the buffered source g into a sink Buffer with a
 * java.util.zip.Inflater. T hands the inflater the bytes of g's head segment in place, inflates
 * into the sink's tail segment, and returns how many bytes it produced. It returns -1 once the
 * inflater finishes or asks for a dictionary. Field i counts bytes lent to the inflater that a()
 * has not yet passed to g.c. a() must run before each new setInput, and again at end of stream, so
 * g hears exactly how many bytes the inflater used. close ends the inflater and closes g, once
 * only.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    /**
     * Bytes from g's head segment currently lent to the inflater and not yet reported to g.c; zero
     * when nothing is lent.
     */
    public int i;
    /**
     * Set by close; after that T throws IllegalStateException("closed") and close does nothing.
     */
    public boolean j;
    public final BufferedSource g;
    public final Inflater h;

    public InflaterSource(BufferedSource g, Inflater h) {
        this.g = g;
        this.h = h;
    }

    @Override
    public long T(Buffer sink, long byteCount) {
        try {
            if (byteCount < 0L) {
                throw new IllegalArgumentException("byteCount < 0: " + byteCount);
            } else if (!this.j) {
                if (byteCount == 0L) {
                    return 0L;
                } else {
                    while (true) {
                        boolean needsInput = this.h.needsInput();
                        int exhausted = 0;
                        if (needsInput) {
                            this.a();
                            // The inflater asked for input, so it should hold no unread bytes once
                            // a() has settled the count; any left means i and the inflater
                            // disagree.
                            if (this.h.getRemaining() != 0) {
                                throw new IllegalStateException("?");
                            }

                            // When g.B() is true, no new input is given, and the flag lets a pass
                            // that produces nothing end in EOFException instead of looping.
                            if (this.g.B()) {
                                exhausted = 1;
                            } else {
                                Segment head = this.g.b().g;
                                int limit = head.c;
                                int pos = head.b;
                                // Remembered so a() can later work out how much of this span the
                                // inflater consumed.
                                this.i = limit - pos;
                                this.h.setInput(head.a, pos, this.i);
                            }
                        }

                        try {
                            Segment tail = sink.e0(1);
                            // Caps the output at both the caller's request and the room left in
                            // tail's array below 8192; with byteCount 100000 and tail.c 8000,
                            // toRead is 192.
                            int toRead = (int) Math.min(byteCount, (long) (8192 - tail.c));
                            int inflated = this.h.inflate(tail.a, tail.c, toRead);
                            if (inflated > 0) {
                                tail.c += inflated;
                                // The sink's size field must grow with the segment's limit, or the
                                // Buffer's byte count goes stale.
                                sink.h += (long) inflated;
                                return (long) inflated;
                            }

                            // A finished stream or a dictionary request both end reading; a()
                            // first reports the input the inflater used, so g is left just past
                            // the compressed data.
                            if (this.h.finished() || this.h.needsDictionary()) {
                                this.a();
                                // Only a tail that gained no bytes (b equals c) is taken out of
                                // the sink and given to SegmentPool.a.
                                if (tail.b == tail.c) {
                                    sink.g = tail.a();
                                    SegmentPool.a(tail);
                                }

                                return -1L;
                            }

                            // Nothing was inflated, the stream isn't finished, and g.B() was true
                            // on this pass, so there is no way to make progress.
                            if (exhausted != 0) {
                                throw new EOFException("source exhausted prematurely");
                            }
                        } catch (DataFormatException e) {
                            // Corrupt compressed data surfaces as an IOException carrying the
                            // DataFormatException as its cause.
                            throw new IOException(e);
                        }
                    }
                }
            } else {
                throw new IllegalStateException("closed");
            }
        } catch (Throwable thrown) {
            // Sends checked exceptions such as IOException and EOFException out of T unchanged,
            // though T declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void close() {
        // The guard keeps Inflater.end and g.close from running a second time.
        if (!this.j) {
            this.h.end();
            this.j = true;
            this.g.close();
        }

    }

    @Override
    public Timeout d() {
        return this.g.d();
    }

    /**
     * Reports consumed input to g: with held 500 and 120 still unread in the inflater, consumed is
     * 380, i drops to 120 and g.c(380) is called.
     */
    public final void a() {
        int held = this.i;
        if (held != 0) {
            int consumed = held - this.h.getRemaining();
            this.i -= consumed;
            this.g.c(consumed);
        }
    }

    // lets checked exceptions pass through a method that does not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is.
        throw (T) thrown;
    }
}
