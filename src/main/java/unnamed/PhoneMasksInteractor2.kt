package unnamed

import androidx.lifecycle.LiveData

/**
 * The service chooser (ServiceChooseInteractorImpl): country, then town, then firm, the nearest
 * firms by location, and a firm by its ids. The other names its callers use (ServiceChooseInteractor,
 * isAuthorized, getFirm) are answered through these calls.
 */
interface PhoneMasksInteractor2 : ServiceChooseInteractor {
    fun getError(): LiveData<AppError?>

    fun getLoading(): LiveData<Boolean?>

    fun select(index: Int)

    fun clear()

    fun load(refresh: Boolean)

    override fun getSelectedFirm(): LiveData<FirmApiModel?>

    fun getState(): LiveData<ServiceChooseState?>

    fun selectFirm(firm: FirmApiModel)

    fun getGroupedFirms(): LiveData<Map<String, List<FirmApiModel>>?>

    fun clearSelectedFirm()

    fun getAutoSelectable(): LiveData<Boolean>

    fun goBack(emptyStackCallback: (Boolean) -> Unit)

    override fun filter(query: String)

    fun requestLocation()

    fun searchGroupedFirms(query: String)

    suspend fun firmByFirmIdAndServiceId(firmId: Int, serviceId: Int): FirmApiModel?

    /** True when the only firm there is was taken without a choice (one country, one town). */
    val isAuthorized: LiveData<Boolean>
        get() = getAutoSelectable()

    suspend fun getFirm(firmId: Int, serviceId: Int): FirmApiModel? = firmByFirmIdAndServiceId(firmId, serviceId)

    override fun getServiceChooseData(): LiveData<ServiceChooseData?> = getState()

    override fun isAvailable(): LiveData<Boolean?> = getLoading()

    override fun getErrorState(): LiveData<IError?> = getError()

    override fun setEnabled(autoSelect: Boolean) = load(autoSelect)

    override fun resetSelectedFirm() = clearSelectedFirm()

    override fun loadFirms(autoSelect: Boolean) = load(autoSelect)

    override fun dispatch(action: BackPressAction) = goBack(action)

    enum class Step {
        COUNTRY,
        TOWN,
        SERVICE
    }
}
