/*
 * Dependency-injection provider that returns the router held in MainRouter.Holder.instance instead
 * of constructing one.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class SingletonProvider implements Provider<MainRouter> {

  public final AppContextHolder appContextHolder;

  public SingletonProvider(AppContextHolder appContextHolder) {
    this.appContextHolder = appContextHolder;
  }

  @Override
  public MainRouter get() {
    MainRouter router = MainRouter.Holder.instance;
    // Throws a NullPointerException with this message while the holder is still unset.
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
