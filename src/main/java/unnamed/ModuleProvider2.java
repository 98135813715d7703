/*
 * Provider whose get call builds a new ModuleDependency each time, so callers never share an
 * instance.
 */
package unnamed;

import javax.inject.Provider;

public final class ModuleProvider2 implements Provider {
    public final Module module;

    public ModuleProvider2(Module module) {
        this.module = module;
    }

    @Override
    public Object get() {
        int defaultValue = AppDefaults.DEFAULT_VALUE;
        return new ModuleDependency();
    }
}
