/*
 * Type token: the no-argument constructor reads the type argument from the generic superclass of a
 * subclass, while the other constructor takes a Type directly. Both store the ry1.a result, the
 * class from ry1.e and a cached hash. When the superclass carries no type arguments, as with new
 * n02() itself, a RuntimeException is thrown.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class n02<T> {
    public final Type b;
    public final Class<? super T> a;
    public final int c;

    public n02() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            ParameterizedType parameterized = (ParameterizedType) superclass;
            this.b = ry1.a(parameterized.getActualTypeArguments()[0]);
            this.a = (Class<? super T>) ry1.e(this.b);
            this.c = this.b.hashCode();
        }
    }

    public n02(Type type) {
        // Fails with NullPointerException on a null type before anything is stored.
        type.getClass();
        this.b = ry1.a(type);
        this.a = (Class<? super T>) ry1.e(this.b);
        this.c = this.b.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof n02 && ry1.c(this.b, ((n02) o).b);
    }

    @Override
    public final int hashCode() {
        return this.c;
    }

    @Override
    public final String toString() {
        return ry1.i(this.b);
    }
}
