/*
 * Builds object pools that keep a released flag on each pooled object. create wraps a
 * BoundedObjectPool of the given size in a ResettablePool with a reset step that does nothing. On
 * acquire, ResettablePool takes an object from the delegate, builds one with the factory when the
 * delegate is empty, and clears the flag. On release it sets the flag, runs the reset callback and
 * then hands the object back to the delegate.
 */
package unnamed;

import android.util.Log;

/* Creates pools whose objects track whether they have been released */
public final class PoolFactory {

    /**
     * A shared reset that does nothing; create can cast it to any element type because it never
     * touches its argument.
     */
    public static final ResetCallback<Object>
            NO_OP_RESET = new ResetCallback<Object>() {
            @Override
            public void reset(Object object) { }
    };

    public interface ResetCallback<T> {

        void reset(T input);
    }

    public static <T extends Poolable> ObjectPool<T>
    create(int maxSize, ObjectFactory<T> factory) {

        return new ResettablePool<>(new BoundedObjectPool<T>(maxSize), factory, (ResetCallback<T>)NO_OP_RESET);
    }

    public static final class ResettablePool
            <T> implements ObjectPool<T> {

        public final ObjectFactory<T> factory;
        public final ResetCallback<T> resetCallback;
        public final ObjectPool<T> delegate;

        public ResettablePool(ObjectPool<T> pool,
                       ObjectFactory<T> factory,
                       ResetCallback<T> resetCallback) {

            this.delegate = pool;
            this.factory = factory;
            this.resetCallback = resetCallback;
        }

        @Override
        public T acquire() {

            // A null from the delegate means it has nothing to hand out, so a fresh instance is
            // built.
            T result = delegate.acquire();
            if (result == null) {
                result = factory.newInstance();

                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilders.newBuilder("Created new ").append(result.getClass()).toString();
                }
            }
            if (result instanceof Poolable) {
                Poolable r = (Poolable) result;
                // The cast needs every Poolable here to return a PoolState.Default; any other
                // state type throws ClassCastException.
                final PoolState.Default
                        m = ((PoolState.Default)r.getPoolState());
                m.released = false;
            }

            return result;
        }

        @Override
        public boolean release(T instance) {

            if (instance instanceof Poolable) {

                Poolable r = (Poolable) instance;
                final PoolState.Default m =
                        (PoolState.Default)r.getPoolState();
                // The flag is set and the object reset before the delegate sees it. The delegate's
                // boolean is returned unchanged, and even an instance it refuses is still marked
                // released and reset.
                m.released = true;
            }
            resetCallback.reset(instance);

            return delegate.release(instance);
        }

    }

    public interface ObjectFactory<T> {

        T newInstance();
    }

    public interface Poolable {

        PoolState getPoolState();

    }
}
