/*
 * Reads JSON of unknown shape into plain Java values by recursion, arrays becoming ArrayList and
 * objects becoming ObjectMap keyed by name, and writes a value by delegating to whatever adapter
 * gson resolves for its runtime class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ObjectTypeAdapter extends TypeAdapter<Object> {
    // Offers this adapter only when the requested raw type is exactly Object and returns null for
    // every other type.
    public static final TransportFactory FACTORY = new TransportFactory() {
        @Override
        public <T> TypeAdapter<T> createTransport(Gson gson, TypeToken<T> type) {
            return (type.rawType == Object.class) ? (TypeAdapter<T>) new ObjectTypeAdapter(gson) : null;
        }
    };
    public final Gson gson;

    public ObjectTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object read(final JsonReader in) {
        // token ordinals: 0 begin array, 2 begin object, 5 string, 6 number, 7 boolean, 8 null
        switch (in.p0().ordinal()) {
            case 0: {
                final List<Object> list = new ArrayList<>();
                in.a();
                while (in.E()) {
                    list.add(this.read(in));
                }
                in.u();
                return list;
            }
            case 2: {
                final var map = new ObjectMap<String, Object>();
                in.f();
                while (in.E()) {
                    map.put(in.a0(), this.read(in));
                }
                in.w();
                return map;
            }
            case 5: {
                return in.n0();
            }
            case 6:
                return in.P();
            case 7: {
                return in.N();
            }
            case 8: {
                in.f0();
                return null;
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }

    @Override
    public void write(final JsonWriter out, final Object value) {
        if (value == null) {
            out.E();
            return;
        }

        // The adapter is looked up by the value's runtime class, so a field typed Object that
        // holds a String is written by whatever adapter gson gives for String.
        final TypeAdapter typeAdapter = this.gson.getAdapter(new TypeToken(value.getClass()));
        // When that lookup returns an ObjectTypeAdapter, delegating would call write again with
        // the same value and never end, so out.i() and out.w() are called directly instead.
        if (typeAdapter instanceof ObjectTypeAdapter) {
            out.i();
            out.w();
        } else {
            typeAdapter.write(out, value);
        }

    }
}
