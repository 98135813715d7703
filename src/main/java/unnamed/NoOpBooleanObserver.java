/*
 * Observer that casts each value to Boolean and discards it, doing nothing else.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class NoOpBooleanObserver<T> implements Observer {
    public final static NoOpBooleanObserver INSTANCE = new NoOpBooleanObserver<>();

    @Override
    public void onChanged(Object value) {
        Boolean bool = (Boolean) value;
    }
}
