/*
 * Builds a RouteViewModel as a CreatedOrdersBaseInteractorImpl from the module and six providers,
 * calling each provider's get once per get call. The module is only checked for null. The socket
 * view model's parserSocket is wrapped in a SocketOrderSource, and that single object fills two
 * constructor arguments. A SendMyLocationClient is created new on each call rather than injected.
 */
package unnamed;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provides the client's created orders (RouteViewModel): CreatedOrdersBaseInteractorImpl over the
 * socket's orders and connection state (SocketOrderSource on the socket view model's connection),
 * the map's routes, the payments, the car sounds, the last rides and the location sharing client.
 */
public final class RouteViewModelProviderFactory implements Provider<RouteViewModel> {
    public final AuthorizedModule module;
    public final Provider<ItemsCallback> itemsCallbackProvider;
    public final Provider<SocketViewModel> socketViewModelProvider;
    public final Provider<PaymentViewModel> paymentViewModelProvider;
    public final Provider<CarEventListener> carEventListenerProvider;
    public final Provider<LastRidesPagingRepository> lastRidesRepositoryProvider;
    public final Provider<LastRidesDao> lastRidesDaoProvider;

    public RouteViewModelProviderFactory(AuthorizedModule module, Provider<ItemsCallback> itemsCallbackProvider,
            Provider<SocketViewModel> socketViewModelProvider, Provider<PaymentViewModel> paymentViewModelProvider,
            Provider<CarEventListener> carEventListenerProvider,
            Provider<LastRidesPagingRepository> lastRidesRepositoryProvider, Provider<LastRidesDao> lastRidesDaoProvider) {
        this.module = module;
        this.itemsCallbackProvider = itemsCallbackProvider;
        this.socketViewModelProvider = socketViewModelProvider;
        this.paymentViewModelProvider = paymentViewModelProvider;
        this.carEventListenerProvider = carEventListenerProvider;
        this.lastRidesRepositoryProvider = lastRidesRepositoryProvider;
        this.lastRidesDaoProvider = lastRidesDaoProvider;
    }

    @Override
    public RouteViewModel get() {
        // Providers are asked in this order; whether each returns a new or a shared object depends
        // on its binding.
        ItemsCallback mapRoutesService = itemsCallbackProvider.get();
        SocketViewModel socketViewModel = socketViewModelProvider.get();
        PaymentViewModel paymentsInteractor = paymentViewModelProvider.get();
        CarEventListener soundService = carEventListenerProvider.get();
        LastRidesPagingRepository lastRidesPagingRepository = lastRidesRepositoryProvider.get();
        LastRidesDao lastRidesDao = lastRidesDaoProvider.get();
        // getClass() throws NullPointerException on a null module, so that failure comes after the
        // providers are read and before anything is built.
        module.getClass();
        // A null socket view model fails here with the parameter's name, before its parserSocket
        // field is read.
        Intrinsics.checkNotNullParameter(socketViewModel, "socketViewModel");
        // This one source is passed first and last to the constructor, so both arguments refer to
        // the same object.
        SocketOrderSource socketOrders = new SocketOrderSource(socketViewModel.parserSocket);
        return new CreatedOrdersBaseInteractorImpl(socketOrders, mapRoutesService, paymentsInteractor, soundService,
                lastRidesPagingRepository, new SendMyLocationClient(), lastRidesDao, socketOrders);
    }
}
