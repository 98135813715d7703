/*
 * Builds a view-model factory for the main screen as a javax.inject Provider. Each get call asks
 * nine dependency providers for their instances, checks that none came back null, and wraps an
 * object holding them in a factory from ResourcesManager. The factory captures the dependencies
 * obtained at that call; a later get call yields a new factory with whatever the providers return
 * at that time.
 */
package unnamed;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class MainScreenStateProvider implements Provider {
    public final Module module;
    public final Provider<PreferencesInteractor> preferencesInteractorProvider;
    public final Provider<UserProfileInteractor> userProfileInteractorProvider;
    /**
     * Field names follow the parameter names checked in get, not the types they supply; this one,
     * for example, supplies an ErrorCodes value that is checked as promoInfoInteractor.
     */
    public final Provider<ErrorCodes> promoInfoInteractorProvider;
    public final Provider<ViewModelContract> newsInteractorProvider;
    public final Provider<OrderStore> mapTypeSelectorServiceProvider;
    public final Provider<AuthorizationApi> authorizationInteractorProvider;
    public final Provider<PhoneMasksInteractor2> serviceChooseInteractorProvider;
    public final Provider<PriceCalculator> priceCalculatorProvider;
    public final Provider<SocketViewModel> socketManagerProvider;


    /**
     * Only stores the module and the nine providers; nothing is fetched until get is called, so
     * creating the dependencies waits until each request.
     */
    public MainScreenStateProvider(Module module, Provider<PreferencesInteractor> preferencesInteractorProvider,
                                   Provider<UserProfileInteractor> userProfileInteractorProvider,
                                   Provider<ErrorCodes> promoInfoInteractorProvider,
                                   Provider<ViewModelContract> newsInteractorProvider,
                                   Provider<OrderStore> mapTypeSelectorServiceProvider,
                                   Provider<AuthorizationApi> authorizationInteractorProvider,
                                   Provider<PhoneMasksInteractor2> serviceChooseInteractorProvider,
                                   Provider<PriceCalculator> priceCalculatorProvider,
                                   Provider<SocketViewModel> socketManagerProvider) {
        super();
        this.module = module;
        this.preferencesInteractorProvider = preferencesInteractorProvider;
        this.userProfileInteractorProvider = userProfileInteractorProvider;
        this.promoInfoInteractorProvider = promoInfoInteractorProvider;
        this.newsInteractorProvider = newsInteractorProvider;
        this.mapTypeSelectorServiceProvider = mapTypeSelectorServiceProvider;
        this.authorizationInteractorProvider = authorizationInteractorProvider;
        this.serviceChooseInteractorProvider = serviceChooseInteractorProvider;
        this.priceCalculatorProvider = priceCalculatorProvider;
        this.socketManagerProvider = socketManagerProvider;
    }


    @Override
    public Object get() {
        // All nine providers are called before any null check, so each provider runs even if an
        // earlier one returned null.
        PreferencesInteractor preferencesInteractor = preferencesInteractorProvider.get();
        UserProfileInteractor userProfileInteractor = userProfileInteractorProvider.get();
        ErrorCodes promoInfoInteractor = promoInfoInteractorProvider.get();
        ViewModelContract newsInteractor = newsInteractorProvider.get();
        OrderStore mapTypeSelectorService = mapTypeSelectorServiceProvider.get();
        AuthorizationApi authorizationInteractor = authorizationInteractorProvider.get();
        PhoneMasksInteractor2 serviceChooseInteractor = serviceChooseInteractorProvider.get();
        PriceCalculator priceCalculator = priceCalculatorProvider.get();
        SocketViewModel socketManager = socketManagerProvider.get();

        // Each check throws an error naming the parameter when its value is null, so a missing
        // binding fails here rather than later inside the view model.
        Intrinsics.checkNotNullParameter(preferencesInteractor, "preferencesInteractor");
        Intrinsics.checkNotNullParameter(userProfileInteractor, "userProfileInteractor");
        Intrinsics.checkNotNullParameter(promoInfoInteractor, "promoInfoInteractor");
        Intrinsics.checkNotNullParameter(newsInteractor, "newsInteractor");
        Intrinsics.checkNotNullParameter(mapTypeSelectorService, "mapTypeSelectorService");
        Intrinsics.checkNotNullParameter(authorizationInteractor, "authorizationInteractor");
        Intrinsics.checkNotNullParameter(serviceChooseInteractor, "serviceChooseInteractor");
        Intrinsics.checkNotNullParameter(priceCalculator, "priceCalculator");
        Intrinsics.checkNotNullParameter(socketManager, "socketManager");
        // The arguments are passed in the same order the providers were read, and the returned
        // factory is what callers of get receive.
        return ResourcesManager.createViewModelFactory(new ComponentProvider$getSecondaryFeaturesViewModel$2(preferencesInteractor,
                userProfileInteractor,
                promoInfoInteractor,
                newsInteractor,
                mapTypeSelectorService,
                authorizationInteractor,
                serviceChooseInteractor,
                priceCalculator,
                socketManager));
    }
}
