package unnamed;

import javax.inject.Provider;

/**
 * Provides the Yandex geocoder's address search (YandexAddressSearchService): the second source
 * that SearchAddressServiceProvider and CarDataProviderFactory take.
 */
public final class YandexSearchProviderFactory implements Provider<ChannelListener> {
    public final Module module;

    public YandexSearchProviderFactory(Module module) {
        this.module = module;
    }

    @Override
    public ChannelListener get() {
        // Fails with NullPointerException if module is null; each call returns a new instance.
        this.module.getClass();
        return new YandexAddressSearchService();
    }
}
