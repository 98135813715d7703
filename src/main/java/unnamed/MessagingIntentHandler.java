/*
 * Routes incoming messaging intents by platform and flags. On Android O or later, when the app
 * also targets SDK 26 or higher, an intent without the receiver-foreground flag goes through
 * deliverIntent to one static IntentDispatcher. All other intents run as an IntentTask on the
 * instance executor, followed by an IntentResultHandler step on the same executor. Before routing,
 * a "gcm.rawData64" extra is Base64-decoded into a byte-array "rawData" extra. The dispatcher is
 * created lazily under sharedInstanceLock and reused by every later call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

/**
 * Hands messaging {@link Intent}s either to a shared {@link IntentDispatcher} or to a task run on the executor.
 */
public final class MessagingIntentHandler implements IntentHandler {
    public final Context context;
    public final ExecutorService executor;

    /**
     * Guards only the creation and read of sharedInstance. The dispatcher's own monitor guards its
     * queue in deliverIntent.
     */
    public static final Object sharedInstanceLock = new Object();

    @GuardedBy("lock")
    public static IntentDispatcher sharedInstance;

    /**
     * @param context  the {@link Context} used to deliver intents
     * @param executor the {@link ExecutorService} the tasks run on
     */
    public MessagingIntentHandler(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    /**
     * Queues the intent on the shared {@link IntentDispatcher}, creating the dispatcher on first use,
     * and schedules a {@link TimeoutRunnable} for it after 9 seconds.
     */
    public static Task<Integer> deliverIntent(Context context, Intent intent) {
        Log.isLoggable("FirebaseInstanceId", 3);

        IntentDispatcher service;

        // The check and the creation happen under one lock, so concurrent first calls create a
        // single dispatcher. The first caller's context is the one passed to it.
        synchronized (sharedInstanceLock) {
            if (sharedInstance == null) {
                sharedInstance = new IntentDispatcher(context, "com.google.firebase.MESSAGING_EVENT");
            }

            service = sharedInstance;
        }

        TaskImpl task;

        synchronized (service) {
            Log.isLoggable("FirebaseInstanceId", 3);
            IntentWrapper intentWrapper = new IntentWrapper(intent);
            ScheduledExecutorService scheduledExecutorService = service.executor;
            // A TimeoutRunnable for this wrapper is scheduled 9000 ms ahead. The returned future
            // goes into a TimeoutListener, which is queued on the wrapper's task through the same
            // scheduled executor.
            ScheduledFuture scheduledFuture = scheduledExecutorService.schedule(
                new TimeoutRunnable(intentWrapper),
                9000L,
                TimeUnit.MILLISECONDS
            );

            TaskImpl taskFromIntentWrapper = intentWrapper.taskSource.task;

            TimeoutListener timeoutListener = new TimeoutListener(scheduledFuture);
            taskFromIntentWrapper.listenerQueue.add(new TaskCompletionDispatcher<>(scheduledExecutorService, timeoutListener));
            taskFromIntentWrapper.flushIfComplete();

            // The wrapper is queued only after its listener is attached, and drain then processes
            // the pending work.
            service.pending.add(intentWrapper);
            service.drain();
            task = intentWrapper.taskSource.task;
        }

        int ignored = DirectExecutor.marker;

        // The caller gets a continuation of the wrapper's task. It runs inline through
        // Runnable::run and is mapped by ResultCodeContinuation.
        return task.continueWith(Runnable::run, ResultCodeContinuation.INSTANCE);
    }

    @Override
    public final Task<Integer> handle(Intent intent) {
        String rawData64 = intent.getStringExtra("gcm.rawData64");
        if (rawData64 != null) {
            // Flag 0 is DEFAULT decoding. Malformed Base64 makes decode throw
            // IllegalArgumentException, and the intent is then left unchanged.
            byte[] rawData = Base64.decode(rawData64, 0);
            intent.putExtra("rawData", rawData);
            intent.removeExtra("gcm.rawData64");
        }

        boolean isO;
        isO = LatLngConverter.isAtLeastO() && this.context.getApplicationInfo().targetSdkVersion >= 26;

        boolean isForeground;
        // Intent.FLAG_RECEIVER_FOREGROUND
        isForeground = (intent.getFlags() & 0x10000000) != 0;

        // For example, a background intent to an app targeting 28 on Android O goes to the
        // dispatcher. The same intent with the foreground flag set runs on the executor instead.
        if (isO && !isForeground) {
            return MessagingIntentHandler.deliverIntent(this.context, intent);
        } else {
            IntentTask it = new IntentTask(this.context, intent);
            Task<Integer> task = LatLngConverter.callTask(executor, it);
            IntentResultHandler intentServiceCallback = new IntentResultHandler(this.context, intent);

            // The result handler runs after the IntentTask completes, and its task is what the
            // caller receives.
            task = task.continueWithTask(this.executor, intentServiceCallback);

            return task;
        }
    }
}
