package unnamed;

import javax.inject.Provider;

/**
 * Provides a socket to the firm's socket server (SocketConnection) for SocketViewModel.
 */
public final class ConnectionListenerProviderFactory implements Provider<ConnectionListener> {
    public final AuthorizedModule module;

    public ConnectionListenerProviderFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public ConnectionListener get() {
        return new SocketConnection();
    }
}
