package unnamed;

import javax.inject.Provider;

/**
 * Provides the promo codes interactor (PromoInfoInteractorImpl) that the side menu's view model
 * takes as its promoInfoInteractor; the authorized subcomponent memoizes it.
 */
public final class ErrorCodesProviderFactory implements Provider<ErrorCodes> {
    public final AuthorizedModule module;

    public ErrorCodesProviderFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public ErrorCodes get() {
        return new PromoInfoInteractorImpl();
    }
}
