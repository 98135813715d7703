/*
 * A javax.inject Provider of PriceCalculator: each get() call builds a new PriceCalculatorImpl, so
 * no two calls return the same instance.
 */
package unnamed;

import javax.inject.Provider;

/**
 * The order price calculator.
 */
public final class PriceCalculatorProviderFactory implements Provider<PriceCalculator> {
    public final AuthorizedModule module;

    public PriceCalculatorProviderFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public PriceCalculator get() {
        return new PriceCalculatorImpl();
    }
}
