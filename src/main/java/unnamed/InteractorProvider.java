/*
 * Provider that builds a view model factory around an EmployeeListProvider. Each get pulls the
 * chat interactor and the route view model from their providers, null-checks both, then wraps
 * them.
 */
package unnamed;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class InteractorProvider implements Provider {
	public final Module module;
	public final Provider<ChatInteractor> interactorProvider;
	public final Provider<RouteViewModel> cbiProvider;

	public InteractorProvider(Module module, Provider<ChatInteractor> interactorProvider, Provider<RouteViewModel> cbiProvider) {
		this.module = module;
		this.interactorProvider = interactorProvider;
		this.cbiProvider = cbiProvider;
	}

	@Override
	public Object get() {
		Module module = this.module;
		// Both dependencies are fetched before the null checks, so a failing provider surfaces
		// before any factory is made.
		ChatInteractor interactor = this.interactorProvider.get();
		RouteViewModel cbi = this.cbiProvider.get();

		module.getClass();
		Intrinsics.checkNotNullParameter(interactor, "interactor");
		Intrinsics.checkNotNullParameter(cbi, "cbi");
		return ResourcesManager.createViewModelFactory(new EmployeeListProvider(interactor, cbi));
	}
}
