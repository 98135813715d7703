package unnamed;

public final class RidesRepositoryProvider implements Provider<RidesRepository> {
  public final Module moduleHolder;

  public final Provider<ResourceProvider> rProvider;

  public final Provider<LastRidesDao> lastRidesDaoProvider;

  public RidesRepositoryProvider(Module moduleHolder, Provider<ResourceProvider> rProvider,
      Provider<LastRidesDao> lastRidesDaoProvider) {
    this.moduleHolder = moduleHolder;
    this.rProvider = rProvider;
    this.lastRidesDaoProvider = lastRidesDaoProvider;
  }

  /**
   * Builds a new repository on every call from the current providers; moduleHolder is not used.
   */
  @Override
  public RidesRepository get() {
    ResourceProvider r = rProvider.get();
    LastRidesDao lastRidesDao = lastRidesDaoProvider.get();
    return new RidesRepository(r, lastRidesDao);
  }
}
