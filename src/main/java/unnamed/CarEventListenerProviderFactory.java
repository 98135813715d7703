package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provides the current order's sound and vibration player (AlertSoundPlayer), built on the app's
 * context.
 */
public final class CarEventListenerProviderFactory implements Provider<CarEventListener> {
    public final AuthorizedModule module;
    public final Provider<Context> contextProvider;

    public CarEventListenerProviderFactory(AuthorizedModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CarEventListener get() {
        return new AlertSoundPlayer(contextProvider.get());
    }
}
