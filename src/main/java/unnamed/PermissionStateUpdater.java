/*
 * Recomputes PermissionStateStore.allGranted. It becomes false as soon as any source's state
 * value, passed through ResourcesManager.orTrue, is false, and true otherwise, including when
 * there are no sources.
 */
package unnamed;

import java.util.Map;

public final class PermissionStateUpdater implements Runnable {
    public static final PermissionStateUpdater INSTANCE = new PermissionStateUpdater();

    @Override
    public final void run() {
        PermissionStateStore state = PermissionStateStore.INSTANCE;

        // Only the map keys are consulted; the StateHolder values are never read.
        for (Map.Entry<MessageSource, StateHolder<Boolean>> entry : PermissionStateStore.sources.entrySet()) {
            if (!ResourcesManager.orTrue((Boolean) entry.getKey().state().value())) {
                PermissionStateStore store = PermissionStateStore.INSTANCE;
                PermissionStateStore.allGranted.setValue(false);
                return;
            }
        }

        PermissionStateStore store = PermissionStateStore.INSTANCE;
        PermissionStateStore.allGranted.setValue(true);
    }
}
