package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The phone step (EnterPhoneFragment): the countries' phone masks and the chosen one
 * (phoneMasksInteractor), whether the typed number fills the mask, and the firm's settings loaded
 * (settingsService) so the next steps know which ways the password may come.
 */
class EnterPhoneViewModel(
    private val phoneMasksInteractor: PhoneMasksInteractor,
    private val resources: ResourcesManager,
    private val settingsService: SettingsService,
) : ViewModel() {

    @JvmField
    val countries: LiveData<List<Country>> = phoneMasksInteractor.getCountries()

    @JvmField
    val selectedCountry: LiveData<Country?> = phoneMasksInteractor.getSelectedCountry()

    /** Whether the number typed fills the chosen country's mask. */
    @JvmField
    val valid = MutableLiveData(false)

    init {
        phoneMasksInteractor.load()
        settingsService.loadSettings(Persistence.instance.firmId, Persistence.instance.serviceIdPref)
    }

    fun selectCountry(index: Int) {
        phoneMasksInteractor.selectCountry(index)
    }
}
