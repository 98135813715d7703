/*
 * Zero-argument Kotlin lambda that captures nine dependencies when constructed and, on each
 * invoke, builds a fresh SecondaryFeaturesViewModel from them, so the view model is only created
 * when the lambda is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentProvider$getSecondaryFeaturesViewModel$2 extends Lambda implements Function0 {
    public final PreferencesInteractor dataSource;
    public final UserProfileInteractor cacheStore;
    public final ErrorCodes requestQueue;
    public final ViewModelContract configHolder;
    public final OrderStore networkClient;
    public final AuthorizationApi sessionStore;
    public final PhoneMasksInteractor2 clockSource;
    public final PriceCalculator logger;
    public final SocketViewModel metricsSink;

    @Override
    public Object invoke() {
        // A new view model is returned on every call and nothing is cached here; the arguments go
        // in field declaration order, which follows the view model constructor's parameter list.
        return new SecondaryFeaturesViewModel(this.dataSource, this.cacheStore, this.requestQueue, this.configHolder, this.networkClient, this.sessionStore, this.clockSource, this.logger, this.metricsSink);
    }

    public ComponentProvider$getSecondaryFeaturesViewModel$2(PreferencesInteractor dataSource, UserProfileInteractor cacheStore, ErrorCodes requestQueue, ViewModelContract configHolder, OrderStore networkClient, AuthorizationApi sessionStore, PhoneMasksInteractor2 clockSource, PriceCalculator logger, SocketViewModel metricsSink) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.dataSource = dataSource;
        this.cacheStore = cacheStore;
        this.requestQueue = requestQueue;
        this.configHolder = configHolder;
        this.networkClient = networkClient;
        this.sessionStore = sessionStore;
        this.clockSource = clockSource;
        this.logger = logger;
        this.metricsSink = metricsSink;
    }
}
