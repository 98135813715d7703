/*
 * Returns the result of invoking the stored Method with a null receiver, passing the class and
 * Object.class, after pz1.a checks the class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class nz1 extends pz1 {
    public final Method a;

    public nz1(Method method) {
        this.a = method;
    }

    @Override
    public <T> T b(Class<T> originalRawType) throws IllegalAccessException, InvocationTargetException {
        pz1.a(originalRawType);
        return (T) a.invoke(null, originalRawType, Object.class);
    }
}
