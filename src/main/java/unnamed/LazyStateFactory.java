/*
 * Kotlin zero-argument function that captures four collaborators at construction and builds a new
 * StateHolder from them on each invoke, in the order they were captured. The field names do not
 * match the types: $repository holds the ResourcesManager and $resourceProvider the
 * BonusesService.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyStateFactory extends Lambda implements Function0 {
    public final ResourcesManager $repository;
    public final BonusesService $resourceProvider;
    public final RouteViewModel $routeDataViewModel;
    public final CurrentOrderInteractor $serviceInteractor;

    public LazyStateFactory(ResourcesManager resourceProvider, BonusesService resourceProvider2, RouteViewModel routeDataViewModel, CurrentOrderInteractor currentOrderInteractor) {
        // Arity 0 matches Function0.
        super(0);
        this.$repository = resourceProvider;
        this.$resourceProvider = resourceProvider2;
        this.$routeDataViewModel = routeDataViewModel;
        this.$serviceInteractor = currentOrderInteractor;
    }

    @Override
    public Object invoke() {
        return new StateHolder(this.$repository, this.$resourceProvider, this.$routeDataViewModel, this.$serviceInteractor);
    }
}
