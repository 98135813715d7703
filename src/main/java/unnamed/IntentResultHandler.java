/*
 * Continuation that inspects a finished task. When LatLngConverter.isSupported() is true and the
 * task's i() value is 402, it delivers the intent again through MessagingIntentHandler. The
 * resulting task is passed to f with a direct executor (Runnable::run) and
 * ForbiddenCodeProvider.instance. In every other case the original task is returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/* Delivers the intent through another path when a result of 402 is returned */
public final class IntentResultHandler implements Continuation2 {

    public final Context context;
    public final Intent intent;

    public IntentResultHandler(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Object resolve(Task task) {
        Task some = task;
        if (LatLngConverter.isSupported() &&
                (int)task.i() == 402) {
            Task delivered = MessagingIntentHandler.deliverIntent(context, intent);
            int code = ExecutorFactory.RESPONSE_AUTHENTICATION_FAILED;
            some = delivered
                    .f(Runnable::run, ForbiddenCodeProvider.instance);
        }
        return some;
    }
}
