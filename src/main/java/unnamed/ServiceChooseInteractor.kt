package unnamed

import androidx.lifecycle.LiveData

/**
 * The service chooser as its view model and screen call it (ServiceChooseViewModel,
 * ServiceChooseFragment). PhoneMasksInteractor2 is the same interactor under the names its
 * implementation gives the calls, and answers these through them.
 */
interface ServiceChooseInteractor {
    /** The step shown, with its list; a new value on every step change and filter. */
    fun getServiceChooseData(): LiveData<ServiceChooseData?>

    fun getSelectedFirm(): LiveData<FirmApiModel?>

    /** True while firms load. */
    fun isAvailable(): LiveData<Boolean?>

    fun getErrorState(): LiveData<IError?>

    /** Starts the chooser; with autoSelect a single firm is taken at once. */
    fun setEnabled(autoSelect: Boolean)

    fun resetSelectedFirm()

    fun filter(query: String)

    fun loadFirms(autoSelect: Boolean)

    /** Back: one step up, or the action hears true when the first step is shown. */
    fun dispatch(action: BackPressAction)

    /** What the user chooses at a step. */
    enum class Choice {
        CHOOSE_COUNTRY,
        CHOOSE_TOWN,
        CHOOSE_FIRM
    }
}
