package unnamed;

/**
 * Resolves all nine dependencies on every get() and wraps a new OrderViewModel in a factory.
 */
public final class OrderModuleProvider implements k62 {
    public final Module module;

    public final k62<ExposureTrackerView> orderInteractor;

    public final k62<PriceCalculator> cprInteractor;

    public final k62<PhoneMasksInteractor> phoneMasksInteractor;

    public final k62<ItemsCallback> mapRoutesService;

    public final k62<RouteViewModel> createdOrdersInteractor;

    public final k62<CarClassesInteractor> carClassesInteractor;

    public final k62<PaymentViewModel> paymentsInteractor;

    public final k62<CurrentOrderInteractor> currentOrderInteractor;

    public final k62<AddressRepository> addressHistoryService;

    public OrderModuleProvider(Module module, k62<ExposureTrackerView> orderInteractor, k62<PriceCalculator> cprInteractor, k62<PhoneMasksInteractor> phoneMasksInteractor, k62<ItemsCallback> mapRoutesService, k62<RouteViewModel> createdOrdersInteractor, k62<CarClassesInteractor> carClassesInteractor, k62<PaymentViewModel> paymentsInteractor, k62<CurrentOrderInteractor> currentOrderInteractor, k62<AddressRepository> addressHistoryService) {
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

    @Override // unnamed.k62
    public Object get() {
        Module module = this.module;
        ExposureTrackerView exposureTrackerView = this.orderInteractor.get();
        PriceCalculator priceCalculator = this.cprInteractor.get();
        PhoneMasksInteractor phoneMasks = this.phoneMasksInteractor.get();
        ItemsCallback itemsCallback = this.mapRoutesService.get();
        RouteViewModel routeViewModel = this.createdOrdersInteractor.get();
        CarClassesInteractor carClasses = this.carClassesInteractor.get();
        PaymentViewModel paymentViewModel = this.paymentsInteractor.get();
        CurrentOrderInteractor currentOrder = this.currentOrderInteractor.get();
        AddressRepository addressRepository = this.addressHistoryService.get();
        // Throws NullPointerException if no module was supplied. The labels below name the
        // dependencies as the view model refers to them, not the field names. For example, "oi" is
        // the orderInteractor value and "cpr" is cprInteractor.
        module.getClass();
        j92.e(exposureTrackerView, "oi");
        j92.e(priceCalculator, "cpr");
        j92.e(phoneMasks, "phoneMasksInteractor");
        j92.e(itemsCallback, "mapRoutesService");
        j92.e(routeViewModel, "createdOrdersBaseInteractor");
        j92.e(carClasses, "carClassesInteractor");
        j92.e(paymentViewModel, "paymentsInteractor");
        j92.e(currentOrder, "currentOrderInteractor");
        j92.e(addressRepository, "addressHistoryService");
        // The argument order differs from the constructor's field order: carClasses comes second,
        // before priceCalculator. Keep this order in line with OrderViewModel's parameters, not
        // with the fields.
        return ResourcesManager.ViewUtils.createViewModelFactory(new OrderViewModel(exposureTrackerView, carClasses, priceCalculator, phoneMasks, itemsCallback, routeViewModel, paymentViewModel, currentOrder, addressRepository));
    }
}
