/*
 * Base for broadcast-fed state sources: consumers go into a listener set and receive state through
 * notifyListeners. updateRegistration attaches one receiver for the filter while the listening
 * flag is on or any listener exists, and detaches it once neither holds. Subclasses implement
 * onReceive for incoming intents.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class BroadcastStateSource<StateT> {
    public final Set<StateConsumer<StateT>> listeners = new HashSet<>();
    public StateReceiver receiver = null;
    /**
     * Keeps the receiver registered even when the listener set is empty; callers must call
     * updateRegistration after changing it or the set.
     */
    public volatile boolean listening = false;
    public final Dispatcher dispatcher;
    public final IntentFilter filter;
    public final Context context;

    public BroadcastStateSource(Dispatcher dispatcher, IntentFilter intentFilter, Context context) {
        this.dispatcher = dispatcher;
        this.filter = intentFilter;
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context only when it reports no application context.
        this.context = applicationContext != null ? applicationContext : context;
    }

    public abstract void onReceive(Context context, Intent intent);

    // Registers the receiver while anyone listens and unregisters it once nobody does.
    public final void updateRegistration() {
        // The null check stops repeated calls from registering a second receiver.
        if ((this.listening || !this.listeners.isEmpty()) && this.receiver == null) {
            StateReceiver newReceiver = new StateReceiver(this);
            this.receiver = newReceiver;
            this.context.registerReceiver(newReceiver, this.filter);
        }
        // The field is cleared after unregistering so a later call can register a fresh receiver.
        if (!this.listening && this.listeners.isEmpty()) {
            StateReceiver currentReceiver = this.receiver;
            if (currentReceiver != null) {
                this.context.unregisterReceiver(currentReceiver);
                this.receiver = null;
            }
        }
    }

    public final synchronized void notifyListeners(StateT statet) {
        // Iterates a copy so a consumer that adds or removes listeners inside accept does not
        // disturb the loop.
        Iterator it = new HashSet<>(this.listeners).iterator();
        while (it.hasNext()) {
            ((StateConsumer) it.next()).accept(statet);
        }
    }
}
