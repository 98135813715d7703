/*
 * Passes start, stop and destroy events on to each tracked Target. The set is backed by a
 * WeakHashMap, so targets no longer referenced elsewhere drop out without explicit removal. Each
 * event loops over Util.getSnapshot(requests) rather than the live set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestManagerLifecycle implements LifecycleListener {

    public final Set<Target<?>> requests =
            Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    @Override
    public void onStart() {
        for (Target<?> request : Util.getSnapshot(requests)) {
            request.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> request : Util.getSnapshot(requests)) {
            request.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (Target<?> request : Util.getSnapshot(requests)) {
            request.onDestroy();
        }
    }
}
