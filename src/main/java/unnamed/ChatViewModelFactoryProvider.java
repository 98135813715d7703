/*
 * Builds the order page's view model factory from five component providers: each get asks every
 * provider once, hands the values to one new DetailsViewModelFactory and wraps that with
 * ResourcesManager.createViewModelFactory, so every get returns a new factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * Provides the factory of the current order page's view model (DetailsViewModelFactory builds an
 * OrderViewItemViewModel on each create).
 */
public final class ChatViewModelFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final AuthorizedModule module;
    public final Provider<ServiceInfoProvider> orderSettingsProvider;
    public final Provider<RouteViewModel> routeViewModelProvider;
    public final Provider<ResourcesManager> resourcesManagerProvider;
    public final Provider<MessageStore> messageStoreProvider;
    public final Provider<ChatInteractor> chatInteractorProvider;

    public ChatViewModelFactoryProvider(AuthorizedModule module, Provider<ServiceInfoProvider> orderSettingsProvider,
            Provider<RouteViewModel> routeViewModelProvider, Provider<ResourcesManager> resourcesManagerProvider,
            Provider<MessageStore> messageStoreProvider, Provider<ChatInteractor> chatInteractorProvider) {
        this.module = module;
        this.orderSettingsProvider = orderSettingsProvider;
        this.routeViewModelProvider = routeViewModelProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.messageStoreProvider = messageStoreProvider;
        this.chatInteractorProvider = chatInteractorProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // DetailsViewModelFactory takes OrderSettings, so the cast holds only if the component
        // binds an OrderSettings as the ServiceInfoProvider, else get throws ClassCastException;
        // its arguments follow the factory's order, resources before route.
        return ResourcesManager.createViewModelFactory(new DetailsViewModelFactory((OrderSettings) orderSettingsProvider.get(),
                resourcesManagerProvider.get(), routeViewModelProvider.get(), messageStoreProvider.get(), chatInteractorProvider.get()));
    }
}
