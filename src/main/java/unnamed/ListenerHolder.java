/*
 * Delivers callbacks to one listener on a chosen Looper's thread. notifyListener wraps a Notifier
 * in a message whose what field is 1 and queues it on the handler. The handler later reads the
 * current listener and runs the notifier against it, or reports failure when the listener is null.
 * The key pairs the listener's identity with a string id, so keys built from the same listener
 * object and an equal id compare equal.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public final class ListenerHolder<L> {
    public final ListenerHandler handler;
    /**
     * The field is volatile because the constructor sets it on the creating thread, while the
     * handler reads it on the looper's thread.
     */
    public volatile L listener;
    public final ListenerKey<L> key;

    public static final class ListenerKey<L> {
        public final L listenerRef;
        public final String listenerId;

        public ListenerKey(L listener, String listenerId) {
            this.listenerRef = listener;
            this.listenerId = listenerId;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ListenerKey)) {
                return false;
            }
            ListenerKey listenerKey = (ListenerKey)object;
            // Listeners are compared by reference, not by equals, so two equal but distinct
            // listener objects give different keys. hashCode uses identityHashCode to stay
            // consistent with this.
            if (this.listenerRef == listenerKey.listenerRef) {
                if (this.listenerId.equals(listenerKey.listenerId)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return System.identityHashCode(this.listenerRef) * 31 + this.listenerId.hashCode();
        }
    }
    
    public interface Notifier<L> {
        void notifyListener(L l);

        void onNotifyListenerFailed();
    }
    
    public final class ListenerHandler extends LooperHandler {
        public ListenerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            Preconditions.d(message.what == 1);
            Notifier notifier = (Notifier)message.obj;
            L current = ListenerHolder.this.listener;
            if (current == null) {
                notifier.onNotifyListenerFailed();
                return;
            }
            try {
                notifier.notifyListener(current);
                return;
            }
            catch (RuntimeException runtimeException) {
                notifier.onNotifyListenerFailed();
                throw runtimeException;
            }
        }
    }
    
    public ListenerHolder(Looper looper, L l, String string) {
        this.handler = new ListenerHandler(looper);
        Preconditions.m(l, "Listener must not be null");
        this.listener = l;
        Preconditions.i(string);
        this.key = new ListenerKey<L>(l, string);
    }

    public final void notifyListener(Notifier<? super L> notifier) {
        Preconditions.m(notifier, "Notifier must not be null");
        Message message = this.handler.obtainMessage(1, notifier);
        this.handler.sendMessage(message);
    }
}
