package unnamed;

import javax.inject.Provider;

/**
 * Provides the chat message store (ChatServiceImpl), fed with the chat messages the socket
 * (SocketViewModel, a Lifecycle) pushes.
 */
public final class MessageStoreFactory implements Provider<MessageStore> {
    public final AuthorizedModule module;
    public final Provider<SocketViewModel> socketViewModelProvider;

    public MessageStoreFactory(AuthorizedModule module, Provider<SocketViewModel> socketViewModelProvider) {
        this.module = module;
        this.socketViewModelProvider = socketViewModelProvider;
    }

    @Override
    public MessageStore get() {
        return new ChatServiceImpl(socketViewModelProvider.get());
    }
}
