package unnamed;

import javax.inject.Provider;

/**
 * Provides the authorized subcomponent's reverse-geocoding source (ChannelListener): the Yandex
 * geocoder, YandexAddressSearchService. A new one on each get(); the component memoizes it.
 */
public final class ChannelProviderFactory implements Provider<ChannelListener> {
    public final AuthorizedModule module;

    public ChannelProviderFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public ChannelListener get() {
        module.getClass();
        return new YandexAddressSearchService();
    }
}
