/*
 * Runnable that checks whether messaging.b.h.a() returns true. If it does, it asks the
 * TopicSubscriber in messaging.c for a pending operation, and when one exists and no sync is
 * scheduled yet, it starts a sync with zero delay.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
    public final FirebaseMessaging messaging;

    public FirebaseMessagingTask(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        if (this.messaging.b.h.a()) {
            TopicSubscriber messagingStore = this.messaging.c;
            // Every check runs while holding the store's monitor. Java monitors are reentrant, so
            // the nested blocks keep the pending check and the scheduling step atomic with respect
            // to other threads that lock the same store.
            synchronized(messagingStore) {
                boolean hasToken;
                synchronized (messagingStore) {
                    hasToken = messagingStore.pendingOperation() != null;
                }
                if (hasToken) {
                    synchronized (messagingStore) {
                        if (!messagingStore.syncScheduled) {
                            messagingStore.syncWithDelay(0L);
                        }
                    }
                }
            }
        }
    }
}
