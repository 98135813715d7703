/*
 * Provider whose get returns a new DriverManagementInteractorImpl on every call; nothing is
 * cached.
 */
package unnamed;

import javax.inject.Provider;

public final class ModuleProvider implements Provider {
    public final Module module;

    public ModuleProvider(Module module) {
        this.module = module;
    }

    public Object get() {
        this.module.getClass();
        int init = StatusSource.startValue;
        return new DriverManagementInteractorImpl();
    }
}
