/*
 * Chooses how to create an instance of the type in a TypeToken, trying in a fixed order: a
 * registered creator for the exact type, one for its raw class, the class's own declared
 * no-argument constructor, a default implementation for Collection and Map types, and finally
 * UnsafeObjectConstructor. The first step that yields a constructor wins, so a registered creator
 * takes precedence over the class's own constructor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

public final class ObjectConstructorFactory {
    public final AccessibilityHelper accessor;
    public final Map<Type, InstanceCreator<?>> instanceCreators;

    public ObjectConstructorFactory(Map<Type, InstanceCreator<?>> instanceCreators) {
        this.accessor = AccessibilityHelper.instance;
        this.instanceCreators = instanceCreators;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public <T> ObjectConstructor<T> get(TypeToken<T> t) {
        final var type = t.type;
        final var rawType = t.rawType;

        // first try with Type instance creators map
        final InstanceCreator typeCreator = this.instanceCreators.get(type);
        if (typeCreator != null) {
            return new ObjectConstructor<T>() {
                @Override
                public T construct() {
                    return (T) typeCreator.createInstance(type);
                }
            };
        }

        // next with raw class instance creators map
        final InstanceCreator rawCreator = this.instanceCreators.get(rawType);
        if (rawCreator != null) {
            return new ObjectConstructor<T>() {
                @Override
                public T construct() {
                    // The raw-class creator still receives the full generic type, so one creator
                    // registered for List can tell List<String> from List<Integer>.
                    return (T) rawCreator.createInstance(type);
                }
            };
        }

        // then try a no-args constructor
        ObjectConstructor defaultConstruct = null;
        try {
            // Only a constructor with no parameters is looked up; interfaces such as List or Map
            // have none and throw NoSuchMethodException, which is swallowed so they fall through
            // to the collection branches.
            Constructor<? super T> constructor = rawType.getDeclaredConstructor();
            if (!constructor.isAccessible()) {
                this.accessor.makeAccessible(constructor);
            }
            defaultConstruct = new DefaultConstructorCreator(this, constructor);
        } catch (NoSuchMethodException ignored) {
        }
        if (defaultConstruct != null) return defaultConstruct;

        ObjectConstructor specialized = null;

        if (Collection.class.isAssignableFrom(rawType)) {
            // SortedSet is tested before Set because every SortedSet is also a Set; EnumSetCreator
            // is the only collection creator handed the full type.
            if (SortedSet.class.isAssignableFrom(rawType)) {
                specialized = new SortedSetCreator(this);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                specialized = new EnumSetCreator(this, type);
            } else if (Set.class.isAssignableFrom(rawType)) {
                specialized = new SetCreator(this);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                specialized = new ArrayDequeProvider(this);
            } else {
                specialized = new ArrayListSupplier(this);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap comes first because it is both a ConcurrentMap and a
            // SortedMap and would otherwise be caught by either later test.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                specialized = new ConcurrentNavigableMapCreator(this);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                specialized = new ConcurrentMapCreator(this);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                specialized = new SortedMapCreator(this);
            } else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(TypeUtils.getRawType(TypeUtils.canonicalize(((ParameterizedType) type).getActualTypeArguments()[0])))) {
                specialized = new ComplexMapCreator(this);
            } else {
                specialized = new MapCreator(this);
            }
        }


        if (specialized != null) {
            return specialized;
        }

        // Reached only by types with no registered creator that are neither a Collection nor a Map
        // and have no declared no-argument constructor.
        return new UnsafeObjectConstructor(this, rawType, type);
    }


    @Override
    public String toString() {
        return this.instanceCreators.toString();
    }
}
