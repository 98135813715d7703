package unnamed;

/**
 * Captures the subscribed flag at construction and passes it to target when run.
 */
public final class NotifyRunnable implements Runnable {
    public final SubscriptionNotifier target;
    public final boolean subscribed;

    public NotifyRunnable(SubscriptionNotifier target, boolean subscribed) {
        this.target = target;
        this.subscribed = subscribed;
    }

    @Override
    public void run() {
        // Reading the field makes sure the notifier class is initialized.
        Object lock = SubscriptionNotifier.lock;
        target.onSubscriptionChanged(subscribed);
    }
}
