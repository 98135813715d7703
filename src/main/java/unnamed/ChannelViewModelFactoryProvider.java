package unnamed;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provides the entrance screen's view model factory (EntranceFragment's entranceViewModelFactory):
 * each create builds an EntranceViewModel over a new EntranceRepository. The geocoder and the
 * resources are taken as the component hands them in; the entrance view model reads neither.
 */
public final class ChannelViewModelFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final AuthorizedModule module;
    public final Provider<ChannelListener> channelListenerProvider;
    public final Provider<ResourcesManager> resourcesManagerProvider;

    public ChannelViewModelFactoryProvider(AuthorizedModule module, Provider<ChannelListener> channelListenerProvider,
            Provider<ResourcesManager> resourcesManagerProvider) {
        this.module = module;
        this.channelListenerProvider = channelListenerProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        ChannelListener channelListener = channelListenerProvider.get();
        ResourcesManager resourcesManager = resourcesManagerProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(channelListener, "channelListener");
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        return ResourcesManager.createViewModelFactory(() -> new EntranceViewModel(new EntranceRepository()));
    }
}
