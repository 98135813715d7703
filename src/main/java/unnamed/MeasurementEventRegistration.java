/*
 * Registers a measurement event listener with its owner at most once. a() scans the owner's list
 * of listener pairs and logs a warning and stops on a duplicate. Otherwise it wraps the listener,
 * records the listener and wrapper as a pair, and registers the wrapper.
 */
package unnamed;

import android.util.Log;
import android.util.Pair;

public final class MeasurementEventRegistration extends sn0.a {
    public final sn0 owner;
    public final qz0 listener;

    public MeasurementEventRegistration(final sn0 owner, final qz0 listener) {
        // sn0.a is an inner class, so its constructor needs the enclosing owner instance.
        owner.super(true);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void a() {
        for (int i = 0; i < owner.d.size(); i++) {
            if (listener.equals(owner.d.get(i).first)) {
                Log.w(owner.a, "OnEventListener already registered.");
                return;
            }
        }
        final sn0.b newListener = new sn0.b(listener);
        owner.d.add(new Pair<>(listener, newListener));
        owner.g.registerOnMeasurementEventListener(newListener);
    }
}
