/*
 * Builds, for injection, the factory that makes FavoriteAddressesFormViewModel. Each get pulls one
 * instance from each of the four providers, checks the module and the first two for null, and
 * wraps a constructor lambda with ResourcesManager.createViewModelFactory.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provides the favourite addresses screen's view model factory (FavoriteAddressesFragment's
 * viewModelFactory): each create builds a FavoriteAddressesFormViewModel over the favourite
 * addresses, the resources, the main thread's handler and the service settings.
 */
public final class OrderViewModelFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final AuthorizedModule module;
    public final Provider<FavoriteAddressesInteractor> favoriteAddressesProvider;
    public final Provider<ResourcesManager> resourcesManagerProvider;
    public final Provider<Handler> mainHandlerProvider;
    public final Provider<ServiceInfoProvider> serviceInfoProvider;

    public OrderViewModelFactoryProvider(AuthorizedModule module, Provider<FavoriteAddressesInteractor> favoriteAddressesProvider,
            Provider<ResourcesManager> resourcesManagerProvider, Provider<Handler> mainHandlerProvider,
            Provider<ServiceInfoProvider> serviceInfoProvider) {
        this.module = module;
        this.favoriteAddressesProvider = favoriteAddressesProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.mainHandlerProvider = mainHandlerProvider;
        this.serviceInfoProvider = serviceInfoProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        FavoriteAddressesInteractor favoriteAddresses = favoriteAddressesProvider.get();
        ResourcesManager resourcesManager = resourcesManagerProvider.get();
        Handler mainHandler = mainHandlerProvider.get();
        ServiceInfoProvider serviceInfo = serviceInfoProvider.get();
        // The call throws NullPointerException when module is null, so a missing module fails here
        // rather than later.
        module.getClass();
        // Only these two are checked; the handler and service info go on as the providers returned
        // them.
        Intrinsics.checkNotNullParameter(favoriteAddresses, "favoriteAddresses");
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        // The lambda captures the four instances above, so every view model it builds shares them.
        return ResourcesManager.createViewModelFactory(
                () -> new FavoriteAddressesFormViewModel(favoriteAddresses, resourcesManager, mainHandler, serviceInfo));
    }
}
