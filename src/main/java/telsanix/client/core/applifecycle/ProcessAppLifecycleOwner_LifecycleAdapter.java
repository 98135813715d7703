/*
 * Passes lifecycle events to the wrapped ProcessAppLifecycleOwner by calling its matching handler
 * directly. Calls with onAny set do nothing, because the owner has no handler for every event.
 * ON_RESUME, ON_PAUSE and ON_DESTROY each reach one method, and other events such as ON_START call
 * nothing.
 */
package telsanix.client.core.applifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ProcessAppLifecycleOwner_LifecycleAdapter implements GeneratedAdapter {
    public final ProcessAppLifecycleOwner owner;

    public ProcessAppLifecycleOwner_LifecycleAdapter(ProcessAppLifecycleOwner processAppLifecycleOwner) {
        this.owner = processAppLifecycleOwner;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // Checking for a logger before each approveCall means a null logger skips approval instead
        // of throwing.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger, a handler runs only when logger.approveCall accepts its name with 1; without
            // one it always runs.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                this.owner.onResume();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                this.owner.onPause();
            }
        } else if (event != Lifecycle.Event.ON_DESTROY) {
        } else {
            // Only ON_DESTROY gets here; all other unhandled events fall into the empty branch
            // above.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                this.owner.onDestroy();
            }
        }
    }
}
