/*
 * Object constructor whose every construct() call returns a new, empty, insertion-ordered
 * LinkedHashMap; the factory argument is ignored.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Creates an empty {@link java.util.LinkedHashMap}.
 */
public class LinkedHashMapFactory implements ObjectConstructor {
    public LinkedHashMapFactory(ObjectConstructorFactory objectConstructorFactory) {
    }

    @Override
    public Object construct() {
        return new LinkedHashMap();
    }
}
