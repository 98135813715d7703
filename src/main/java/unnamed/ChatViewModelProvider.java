/*
 * Injection provider that builds a new DriverChatInteractor on each get call. It pulls a
 * MessageStore and a ResourcesManager from the two underlying providers every time and looks up
 * one string through the resources. The module is only dereferenced as a null check and supplies
 * nothing.
 */
package unnamed;

import telsanix.global_sev.R;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ChatViewModelProvider implements Provider
{
    public final ChatModule module;
    public final Provider<MessageStore> serviceProvider;
    public final Provider<ResourcesManager> resourcesProvider;
    
    public ChatViewModelProvider(final ChatModule module, final Provider<MessageStore> serviceProvider, final Provider<ResourcesManager> resourcesProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.resourcesProvider = resourcesProvider;
    }
    
    @Override
    public Object get() {
        final ChatModule module = this.module;
        // Both providers are resolved before any check. A null from either fails at
        // checkNotNullParameter, which names the parameter.
        final MessageStore messageStore = this.serviceProvider.get();
        final ResourcesManager resourceProvider = this.resourcesProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(messageStore, "service");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourcesManager");
        int companion = ChatInteractorDefaults.COMPANION;
        // This resolved string becomes the interactor's alreadyGoText.
        final String string = resourceProvider.getString(R.string.current_orders_text_already_go);
        Intrinsics.checkNotNullParameter(messageStore, "service");
        Intrinsics.checkNotNullParameter(string, "alreadyGoText");
        return new DriverChatInteractor(messageStore, string);
    }
}
