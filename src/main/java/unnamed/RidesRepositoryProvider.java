/*
 * Dependency-injection provider that builds a new LastRidesPagingRepository on every get call from
 * a ResourcesManager and a LastRidesDao; the module holder is stored but not used.
 */
package unnamed;

import javax.inject.Provider;

public final class RidesRepositoryProvider implements Provider<LastRidesPagingRepository> {
  public final Module moduleHolder;

  public final Provider<ResourcesManager> rProvider;

  public final Provider<LastRidesDao> lastRidesDaoProvider;

  public RidesRepositoryProvider(Module moduleHolder, Provider<ResourcesManager> rProvider,
      Provider<LastRidesDao> lastRidesDaoProvider) {
    this.moduleHolder = moduleHolder;
    this.rProvider = rProvider;
    this.lastRidesDaoProvider = lastRidesDaoProvider;
  }

  @Override
  public LastRidesPagingRepository get() {
    // Both dependencies are fetched on every call, so their providers' scoping decides whether
    // instances are shared.
    ResourcesManager r = rProvider.get();
    LastRidesDao lastRidesDao = lastRidesDaoProvider.get();
    return new LastRidesPagingRepository(r, lastRidesDao);
  }
}
