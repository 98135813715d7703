/*
 * When run, clears the given LifecycleViewBindingProperty by setting its field a to null.
 */
package unnamed;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

public final class ClearBindingRunnable implements Runnable {
    public final LifecycleViewBindingProperty property;

    public ClearBindingRunnable(LifecycleViewBindingProperty cVar) {
        this.property = cVar;
    }

    @Override
    public final void run() {
        this.property.a = null;
    }
}
