/*
 * Provider whose get passes DefaultStateProvider.INSTANCE to
 * ResourcesManager.createViewModelFactory and returns the result.
 */
package unnamed;

import javax.inject.Provider;

public final class DefaultViewModelFactoryProvider implements Provider {
	public final Module module;

	public DefaultViewModelFactoryProvider(Module module) {
		this.module = module;
	}

	@Override
	public Object get() {
		module.getClass();
		return ResourcesManager.createViewModelFactory(DefaultStateProvider.INSTANCE);
	}
}
