/*
 * Wraps a delegate adapter: reads go straight to it, while writes may switch to an adapter chosen
 * for the value's runtime class.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends my1<T> {
    public final yx1 gson;

    public final my1<T> delegate;

    public final Type declaredType;

    public RuntimeTypeAdapter(yx1 gson, my1<T> typeAdapter, Type type) {
        this.gson = gson;
        this.delegate = typeAdapter;
        this.declaredType = type;
    }

    @Override // unnamed.my1
    public T a(o02 jsonReader) {
        return this.delegate.a(jsonReader);
    }

    @Override // unnamed.my1
    public void b(q02 jsonWriter, T t) {
        my1 typeAdapter = this.delegate;
        Type type = this.declaredType;
        // Example: a declared List.class with an ArrayList value becomes ArrayList.class, and
        // gson.e supplies an adapter for it; a value whose class equals the declared class keeps
        // the delegate, as does null. The delegate also stays when the lookup yields a zz1.a and
        // the delegate is not one.
        if (t != null && (type == Object.class || (type instanceof TypeVariable) || (type instanceof Class))) {
            type = t.getClass();
        }
        if (type != this.declaredType) {
            n02 typeToken = new n02(type);
            typeAdapter = this.gson.e(typeToken);
            if ((typeAdapter instanceof zz1.a) && !(this.delegate instanceof zz1.a)) {
                typeAdapter = this.delegate;
            }
        }
        typeAdapter.b(jsonWriter, t);
    }
}
