package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Creates instances of classes by invoking a stored method on a stored receiver. */
public class ReflectiveProvider extends Creator {

    public final Method method;
    public final Object providerInstance;

    public ReflectiveProvider(Method method, Object providerInstance) {
        this.method = method;
        this.providerInstance = providerInstance;
    }

    @Override
    public <T> T create(Class<T> clazz)
            throws IllegalAccessException, InvocationTargetException {
        // Creator.checkInstantiable runs before the reflective call. The stored method then gets
        // the requested class as its only argument.
        Creator.checkInstantiable(clazz);
        //noinspection unchecked
        return (T) method.invoke(providerInstance, clazz);
    }
}
