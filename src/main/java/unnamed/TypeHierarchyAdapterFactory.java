/*
 * Adapter factory that applies one delegate adapter to each requested type assignable to
 * typeHierarchy, and declines others by returning null. Reads go through the delegate and are
 * checked against the exact requested type; writes pass to the delegate unchanged.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

public class TypeHierarchyAdapterFactory implements ny1 {
    public final my1 delegate;
    public final Class typeHierarchy;

    public TypeHierarchyAdapterFactory(Class cls, my1 adapter) {
        this.typeHierarchy = cls;
        this.delegate = adapter;
    }

    @Override
    public <T2> my1<T2> b(yx1 gson, n02<T2> typeToken) {
        final Class<? super T2> rawType = typeToken.a;

        // With hierarchy Number, a request for Integer gets the wrapper and a request for String
        // gets null.
        if (!this.typeHierarchy.isAssignableFrom(rawType)) {
            return null;
        }
        return new my1() {
            @Override
            public Object a(o02 jsonReader) {
                Object read = TypeHierarchyAdapterFactory.this.delegate.a(jsonReader);
                // A null read passes; another subtype fails, e.g. Integer requested but Double
                // read throws "Expected a java.lang.Integer but was java.lang.Double".
                if (read != null && !rawType.isInstance(read)) {
                    throw new JsonSyntaxException(StringHelpers.newBuilder("Expected a ").append(rawType.getName()).append(" but was ")
                            .append(read.getClass().getName()).toString());
                }
                return read;
            }

            @Override
            public void b(q02 jsonWriter, Object value) {
                TypeHierarchyAdapterFactory.this.delegate.b(jsonWriter, value);
            }
        };
    }

    @Override
    public String toString() {
        return StringHelpers.newBuilder("Factory[typeHierarchy=").append(this.typeHierarchy.getName()).append(",adapter=").append(this.delegate).append("]").toString();
    }
}
