package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the phone step's view model (EnterPhoneViewModel) from the phone masks interactor, the
 * app's resources and the settings service.
 */
public final class EnterPhoneViewModelFactory implements ViewModelProvider.Factory {
    public final PhoneMasksInteractor phoneMasksInteractor;
    public final ResourcesManager resourcesManager;
    public final SettingsService settingsService;

    public EnterPhoneViewModelFactory(PhoneMasksInteractor phoneMasksInteractor, ResourcesManager resourcesManager, SettingsService settingsService) {
        this.phoneMasksInteractor = phoneMasksInteractor;
        this.resourcesManager = resourcesManager;
        this.settingsService = settingsService;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new EnterPhoneViewModel(phoneMasksInteractor, resourcesManager, settingsService);
    }
}
