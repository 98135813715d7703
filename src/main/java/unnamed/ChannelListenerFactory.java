package unnamed;

import javax.inject.Provider;

/**
 * Provides a socket to the firm's socket server (SocketConnection) for SocketViewModel.
 */
public final class ChannelListenerFactory implements Provider<ConnectionListener> {
    public final AuthorizedModule module;

    public ChannelListenerFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public ConnectionListener get() {
        return new SocketConnection();
    }
}
