/*
 * Builds a new SocketViewModel on every get, taking one instance from each provider. The arguments
 * are passed in the constructor's order. The module is stored but not read here.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides the socket glue (SocketViewModel) from its settings, session constants, the code
 * executor for server-pushed codes, its two sockets and the authorization API.
 */
public final class SocketViewModelProviderFactory implements Provider<SocketViewModel> {
    public final AuthorizedModule module;
    public final Provider<LocationState> settingsProvider;
    public final Provider<Persistence> sessionConstantsProvider;
    public final Provider<SocketCodeExecutor> socketCodeExecutorProvider;
    /**
     * This listener becomes the view model's parserSocket: the socket it connects and whose events
     * and messages it reads.
     */
    public final Provider<ConnectionListener> connectionListenerProvider;
    /**
     * This listener becomes channelSocket. Both listener providers have the same type, so swapping
     * them would still compile but would change which socket the view model connects.
     */
    public final Provider<ConnectionListener> connectionListener2Provider;
    public final Provider<AuthorizationApi> authorizationApiProvider;

    public SocketViewModelProviderFactory(AuthorizedModule module, Provider<LocationState> settingsProvider,
            Provider<Persistence> sessionConstantsProvider, Provider<SocketCodeExecutor> socketCodeExecutorProvider,
            Provider<ConnectionListener> connectionListenerProvider, Provider<ConnectionListener> connectionListener2Provider,
            Provider<AuthorizationApi> authorizationApiProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.sessionConstantsProvider = sessionConstantsProvider;
        this.socketCodeExecutorProvider = socketCodeExecutorProvider;
        this.connectionListenerProvider = connectionListenerProvider;
        this.connectionListener2Provider = connectionListener2Provider;
        this.authorizationApiProvider = authorizationApiProvider;
    }

    @Override
    public SocketViewModel get() {
        // Each call makes a new view model, and its init connects parserSocket at once, so every
        // get opens a connection.
        return new SocketViewModel(settingsProvider.get(), sessionConstantsProvider.get(), socketCodeExecutorProvider.get(),
                connectionListenerProvider.get(), connectionListener2Provider.get(), authorizationApiProvider.get());
    }
}
