/*
 * Acts as a no-argument Kotlin function that builds an OrderViewItemViewModel from five
 * dependencies captured at construction. Each invoke returns a new view model, and all of them
 * share those dependencies.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailsViewModelFactory extends Lambda implements Function0 {
    public final ResourcesManager $resourcesManager;
    public final MessageStore $settingsService;
    public final OrderSettings $rideRepository;
    public final ChatInteractor $chatInteractor;
    public final RouteViewModel $preferences;

    public DetailsViewModelFactory(OrderSettings orderSettings, ResourcesManager resourcesManagerI, RouteViewModel prefManagerI, MessageStore settingsServiceI, ChatInteractor chatInteractorI) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.$rideRepository = orderSettings;
        this.$resourcesManager = resourcesManagerI;
        this.$preferences = prefManagerI;
        this.$settingsService = settingsServiceI;
        this.$chatInteractor = chatInteractorI;
    }

    @Override
    public Object invoke() {
        // The arguments are passed in the constructor's order.
        return new OrderViewItemViewModel(this.$rideRepository, this.$resourcesManager, this.$preferences, this.$settingsService, this.$chatInteractor);
    }
}
