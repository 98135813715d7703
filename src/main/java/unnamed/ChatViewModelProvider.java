package unnamed;

import telsanix.global_sev.R;

public final class ChatViewModelProvider implements Provider
{
    public final ChatModule module;
    public final Provider<MessageStore> serviceProvider;
    public final Provider<ResourceProvider> resourcesProvider;
    
    public ChatViewModelProvider(final ChatModule module, final Provider<MessageStore> serviceProvider, final Provider<ResourceProvider> resourcesProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.resourcesProvider = resourcesProvider;
    }
    
    /**
     * Builds a new DriverChatInteractor on every call and resolves both providers each time. The
     * already-go text is read once here and kept for that instance.
     */
    @Override
    public Object get() {
        final ChatModule module = this.module;
        final MessageStore messageStore = this.serviceProvider.get();
        final ResourceProvider resourceProvider = this.resourcesProvider.get();
        // Throws a NullPointerException if module is null. The returned class is unused.
        module.getClass();
        Intrinsics.e(messageStore, "service");
        Intrinsics.e(resourceProvider, "resourcesManager");
        int companion = ChatInteractorDefaults.COMPANION;
        final String string = resourceProvider.getString(R.string.current_orders_text_already_go);
        Intrinsics.e(messageStore, "service");
        Intrinsics.e(string, "alreadyGoText");
        return new DriverChatInteractor(messageStore, string);
    }
}
