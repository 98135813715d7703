/*
 * javax.inject Provider whose get() builds a new OptionsInteractor from the current values of the
 * Persistence and OptionsService providers.
 */
package unnamed;

import javax.inject.Provider;

public final class ViewModelProvider2 implements Provider {

    public final Module dependencies;
    public final Provider<Persistence> prefManager;
    public final Provider<OptionsService> service;

    public ViewModelProvider2(Module dependencies, Provider<Persistence> prefManager,
                             Provider<OptionsService> service) {
        this.dependencies = dependencies;
        this.prefManager = prefManager;
        this.service = service;
    }

    @Override
    public Object get() {
        // Both providers are queried on every call, so their own scoping decides whether these
        // instances are shared.
        Persistence prefManager = this.prefManager.get();
        OptionsService service = this.service.get();
        return new OptionsInteractor(prefManager, service);
    }
}
