/*
 * Hands out a factory whose create builds a BonusTransferViewModel from the bonuses service, the
 * resources and the phone masks. The providers are read in create, so each screen's view model
 * gets what they return at that time.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * The view model factory of the bonus transfer screen (BonusTransferViewModel: bonuses, resources,
 * phone masks); a new view model for each screen.
 */
public final class PaymentViewModelFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final AuthorizedModule module;
    public final Provider<BonusesService> bonusesService;
    public final Provider<ResourcesManager> resourcesManager;
    public final Provider<PhoneMasksInteractor> phoneMasksInteractor;

    public PaymentViewModelFactoryProvider(AuthorizedModule module, Provider<BonusesService> bonusesService,
            Provider<ResourcesManager> resourcesManager, Provider<PhoneMasksInteractor> phoneMasksInteractor) {
        this.module = module;
        this.bonusesService = bonusesService;
        this.resourcesManager = resourcesManager;
        this.phoneMasksInteractor = phoneMasksInteractor;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // modelClass is ignored; any request gets a BonusTransferViewModel.
                return (T) new BonusTransferViewModel(bonusesService.get(), resourcesManager.get(), phoneMasksInteractor.get());
            }
        };
    }
}
