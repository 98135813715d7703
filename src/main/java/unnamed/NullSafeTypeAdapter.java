/*
 * Wraps a delegate adapter so that nulls are handled here. On read, when reader.p0() reports
 * JsonToken.NULL, f0() is called and null returned; on write, a null value goes to writer.E(). The
 * delegate only sees non-null cases.
 */
package unnamed;

import java.io.IOException;

public class NullSafeTypeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        if (reader.p0() == JsonToken.NULL) {
            reader.f0();
            return null;
        }
        return this.delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.E();
        } else {
            this.delegate.write(writer, value);
        }
    }
}
