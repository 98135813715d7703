package unnamed;

import javax.inject.Provider;

/**
 * Provides the current order's interactor: the price calculator is it (PriceCalculator extends
 * CurrentOrderInteractor), so the order form and the bonuses sheet reset one object.
 */
public final class AddressRepositoryProviderFactory implements Provider<CurrentOrderInteractor> {
    public final Module module;
    public final Provider<PriceCalculator> priceCalculatorProvider;

    public AddressRepositoryProviderFactory(Module module, Provider<PriceCalculator> priceCalculatorProvider) {
        this.module = module;
        this.priceCalculatorProvider = priceCalculatorProvider;
    }

    @Override
    public CurrentOrderInteractor get() {
        this.module.getClass();
        return priceCalculatorProvider.get();
    }
}
