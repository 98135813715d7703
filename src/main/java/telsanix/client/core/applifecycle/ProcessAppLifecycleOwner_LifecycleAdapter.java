package telsanix.client.core.applifecycle;

import unnamed.bg;
import unnamed.pf;
import unnamed.rf;
import unnamed.wf;

public class ProcessAppLifecycleOwner_LifecycleAdapter implements pf {
    public final ProcessAppLifecycleOwner owner;

    public ProcessAppLifecycleOwner_LifecycleAdapter(ProcessAppLifecycleOwner processAppLifecycleOwner) {
        this.owner = processAppLifecycleOwner;
    }

    @Override
    public void a(wf lifecycleOwner, rf.a event, boolean onAny, bg logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored, since the owner has no any-event handler.
        if (onAny) {
            return;
        }
        if (event == rf.a.ON_RESUME) {
            // With a logger, a handler runs only when logger.a accepts its name with 1; without
            // one it always runs.
            if (!hasLogger || logger.a("onResume", 1)) {
                this.owner.onResume();
            }
        } else if (event == rf.a.ON_PAUSE) {
            if (!hasLogger || logger.a("onPause", 1)) {
                this.owner.onPause();
            }
        } else if (event != rf.a.ON_DESTROY) {
        } else {
            if (!hasLogger || logger.a("onDestroy", 1)) {
                this.owner.onDestroy();
            }
        }
    }
}
