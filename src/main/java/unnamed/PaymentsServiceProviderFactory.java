package unnamed;

import javax.inject.Provider;

/**
 * The payments service (one per authorized component; the component memoizes it).
 */
public final class PaymentsServiceProviderFactory implements Provider<PaymentsService> {
    public final AuthorizedModule module;

    public PaymentsServiceProviderFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public PaymentsService get() {
        return new PaymentsServiceImpl();
    }
}
