/*
 * Factory that ignores its constructor argument and returns a new, empty ArrayDeque on every
 * create call.
 */
package unnamed;

import java.util.ArrayDeque;

public class ArrayDequeProvider implements InstanceFactory {
    public ArrayDequeProvider(ObjectConstructorFactory objectConstructorFactory) {
    }

    @Override // unnamed.InstanceFactory
    public Object create() {
        return new ArrayDeque<>();
    }
}
