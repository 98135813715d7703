/*
 * Builds a view-model factory around a new CurrentOrderViewModel from nine injected providers.
 * Each get call pulls a value from every provider, checks that none is null, and passes them to
 * the view-model constructor; nothing is cached here, so each call makes a new view model, and
 * whether the dependencies are shared depends only on the injected providers. The module is held
 * only to be null-checked.
 */
package unnamed;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class OrderModuleProvider implements Provider {
    public final Module module;

    public final Provider<ExposureTrackerView> orderInteractor;

    public final Provider<PriceCalculator> cprInteractor;

    public final Provider<PhoneMasksInteractor> phoneMasksInteractor;

    public final Provider<ItemsCallback> mapRoutesService;

    public final Provider<RouteViewModel> createdOrdersInteractor;

    public final Provider<CarClassesInteractor> carClassesInteractor;

    public final Provider<PaymentViewModel> paymentsInteractor;

    public final Provider<CurrentOrderInteractor> currentOrderInteractor;

    public final Provider<AddressRepository> addressHistoryService;

    /**
     * The field names do not match the provided types: orderInteractor supplies
     * ExposureTrackerView, cprInteractor PriceCalculator, mapRoutesService ItemsCallback,
     * createdOrdersInteractor RouteViewModel, paymentsInteractor PaymentViewModel and
     * addressHistoryService AddressRepository; go by the type when wiring.
     */
    public OrderModuleProvider(Module module, Provider<ExposureTrackerView> orderInteractor, Provider<PriceCalculator> cprInteractor, Provider<PhoneMasksInteractor> phoneMasksInteractor, Provider<ItemsCallback> mapRoutesService, Provider<RouteViewModel> createdOrdersInteractor, Provider<CarClassesInteractor> carClassesInteractor, Provider<PaymentViewModel> paymentsInteractor, Provider<CurrentOrderInteractor> currentOrderInteractor, Provider<AddressRepository> addressHistoryService) {
        this.module = module;
        this.orderInteractor = orderInteractor;
        this.cprInteractor = cprInteractor;
        this.phoneMasksInteractor = phoneMasksInteractor;
        this.mapRoutesService = mapRoutesService;
        this.createdOrdersInteractor = createdOrdersInteractor;
        this.carClassesInteractor = carClassesInteractor;
        this.paymentsInteractor = paymentsInteractor;
        this.currentOrderInteractor = currentOrderInteractor;
        this.addressHistoryService = addressHistoryService;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Module module = this.module;
        // All nine providers are queried before any null check, so a provider that throws does so
        // here, before any of the checks below can report a null.
        ExposureTrackerView exposureTrackerView = this.orderInteractor.get();
        PriceCalculator priceCalculator = this.cprInteractor.get();
        PhoneMasksInteractor phoneMasks = this.phoneMasksInteractor.get();
        ItemsCallback itemsCallback = this.mapRoutesService.get();
        RouteViewModel routeViewModel = this.createdOrdersInteractor.get();
        CarClassesInteractor carClasses = this.carClassesInteractor.get();
        PaymentViewModel paymentViewModel = this.paymentsInteractor.get();
        CurrentOrderInteractor currentOrder = this.currentOrderInteractor.get();
        AddressRepository addressRepository = this.addressHistoryService.get();
        // Calling getClass on module throws a NullPointerException if it is null; this is the only
        // use of module.
        module.getClass();
        // Each check throws a NullPointerException naming the string given, so a failure reports
        // "oi" or "cpr" rather than the field name; checks run in the order listed and the first
        // null one is reported.
        Intrinsics.checkNotNullParameter(exposureTrackerView, "oi");
        Intrinsics.checkNotNullParameter(priceCalculator, "cpr");
        Intrinsics.checkNotNullParameter(phoneMasks, "phoneMasksInteractor");
        Intrinsics.checkNotNullParameter(itemsCallback, "mapRoutesService");
        Intrinsics.checkNotNullParameter(routeViewModel, "createdOrdersBaseInteractor");
        Intrinsics.checkNotNullParameter(carClasses, "carClassesInteractor");
        Intrinsics.checkNotNullParameter(paymentViewModel, "paymentsInteractor");
        Intrinsics.checkNotNullParameter(currentOrder, "currentOrderInteractor");
        Intrinsics.checkNotNullParameter(addressRepository, "addressHistoryService");
        // The argument order differs from the constructor's field order: carClasses comes second,
        // before priceCalculator. Keep this order in line with CurrentOrderViewModel's parameters, not
        // with the fields.
        return ResourcesManager.createViewModelFactory(new CurrentOrderViewModel(exposureTrackerView, carClasses, priceCalculator, phoneMasks, itemsCallback, routeViewModel, paymentViewModel, currentOrder, addressRepository));
    }
}
