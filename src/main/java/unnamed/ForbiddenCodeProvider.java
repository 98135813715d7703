package unnamed;

public final class ForbiddenCodeProvider implements Continuation2 {
    public static final Continuation2 INSTANCE = new ForbiddenCodeProvider();

    @Override
    public final Object getStatusCode(TaskResult task) {
        // Reading the field makes sure the handler class is initialized.
        Object lock = MessagingIntentHandler.lock;
        // Always yields 403 whatever the task holds; task is never read.
        return 403;
    }

}
