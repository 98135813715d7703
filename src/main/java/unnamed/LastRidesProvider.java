/*
 * Each get fetches a LastRidesPagingRepository and a StatusSource from their providers, checks
 * both for null, and returns a fresh view-model factory that
 * ResourcesManager.createViewModelFactory builds around a LastRidesFunction.
 */
package unnamed;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class LastRidesProvider implements Provider {
    public final Module module;
    public final Provider<LastRidesPagingRepository> lastRidesRepositoryProvider;
    public final Provider<StatusSource> dmInteractorProvider;

    public LastRidesProvider(Module module, Provider<LastRidesPagingRepository> lastRidesRepositoryProvider, Provider<StatusSource> dmInteractorProvider) {
        this.module = module;
        this.lastRidesRepositoryProvider = lastRidesRepositoryProvider;
        this.dmInteractorProvider = dmInteractorProvider;
    }

    @Override
    public Object get() {
        Module module = this.module;
        LastRidesPagingRepository lastRidesRepository = lastRidesRepositoryProvider.get();
        StatusSource dmInteractor = dmInteractorProvider.get();
        // Calling getClass on a null module throws NullPointerException, so a missing module fails
        // before the checks run.
        module.getClass();
        // Kotlin null checks: a null dependency throws, naming the parameter.
        Intrinsics.checkNotNullParameter(lastRidesRepository, "lastRidesPagingRepository");
        Intrinsics.checkNotNullParameter(dmInteractor, "dmInteractor");
        return ResourcesManager.createViewModelFactory(new LastRidesFunction(lastRidesRepository, dmInteractor));
    }
}
