/*
 * Runs a three-step chooser over firms and publishes each stage through LiveData. loadSuspend
 * fetches the firm list and keeps it cached, then narrows it first by each firm's country field,
 * then by its city field, and ends on a list of firms. The step field records the current stage.
 * select moves one step forward, goBack moves one step back, and filter narrows the list of
 * whichever step is current. Each stage is published as a ServiceChooseState. A separate path,
 * requestLocation plus searchGroupedFirms, fetches nearby firms and groups them by city. All
 * coroutines run on one main-dispatcher scope.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet

class ServiceChooseInteractorImpl(
    val serviceInfoProvider: ServiceInfoProvider
) : PhoneMasksInteractor2 {

    /**
     * Coroutines launched here run on the main thread, so every `.value =` on the LiveData fields
     * below is a legal main-thread setValue.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private val selectedFirm = SingleEvent<FirmApiModel?>()
    @JvmField val error = MutableLiveData<AppError?>()
    @JvmField val loading = MutableLiveData<Boolean?>()
    private val state = MutableLiveData<ServiceChooseState?>()
    private val autoSelectable = MutableLiveData<Boolean>(false)
    @JvmField val filteredGroupedFirms = MutableLiveData<Map<String, List<FirmApiModel>>?>()
    /**
     * Holds the unfiltered grouping from requestLocation; searchGroupedFirms always filters from
     * this map, so each search starts from the full result rather than from the previous search.
     */
    @JvmField var groupedFirms: Map<String, List<FirmApiModel>> = emptyMap()
    /**
     * Stores the chosen firm's country value, while selectedService stores a city value; an empty
     * string means nothing has been chosen at that step.
     */
    private var selectedTown: String = ""
    private var selectedService: String = ""
    private var step: PhoneMasksInteractor2.Step = PhoneMasksInteractor2.Step.COUNTRY

    /**
     * Each full list (towns, services, firmsOfSelection) has a filtered twin; select indexes into
     * the filtered twin because that is the list last published in state.
     */
    private var allFirms = emptyList<FirmApiModel>()
    private var towns = emptyList<FirmApiModel>()
    private var services = emptyList<FirmApiModel>()
    private var firmsOfSelection = emptyList<FirmApiModel>()
    private var filteredTowns = emptyList<FirmApiModel>()
    private var filteredServices = emptyList<FirmApiModel>()
    private var filteredFirms = emptyList<FirmApiModel>()

    /**
     * Both caches are null when empty; the fetch methods fill them and the init loop clears them.
     */
    private var cachedFirms: List<FirmApiModel>? = null
    private var cachedNearestFirms: List<FirmApiModel>? = null
    private val locationRequester: LocationRequester = LocationRequesterImpl
    private val firmRepository: ServiceChooseClient = ServiceChooseClientImpl()

    init {
        // сбрасываем кеш каждые две минуты
        scope.launch {
            while (true) {
                delay(120000L)
                cachedFirms = null
                cachedNearestFirms = null
            }
        }
    }

    /**
     * Группировать фирмы по сервису
     *
     * @param firms фирмы
     * @return Группы фирм по сервису
     */
    fun groupByService(firms: List<FirmApiModel>): Map<String, List<FirmApiModel>> {
        // Keys are firm.city in the order of their first firm; each list keeps the firms in input order.
        val firmMap = LinkedHashMap<String, MutableList<FirmApiModel>>()
        for (firm in firms) {
            // Example: firms with cities A, B, A give {A: [first, third], B: [second]}.
            if (!firmMap.containsKey(firm.city)) {
                ArrayList<FirmApiModel>().apply {
                    add(firm)
                }.also {
                    firmMap[firm.city] = it
                }
            } else {
                firmMap[firm.city]?.add(firm)
            }
        }
        return firmMap
    }

    override fun getError(): LiveData<AppError?> {
        return error
    }

    override fun getLoading(): LiveData<Boolean?> {
        return loading
    }

    /**
     * The index refers to the filtered list of the current step; an index outside it is ignored
     * and nothing changes.
     */
    override fun select(index: Int) {
        scope.launch {
            when (step) {
                PhoneMasksInteractor2.Step.COUNTRY -> {
                    if (filteredTowns.size <= index) return@launch
                    val firm = filteredTowns.getOrNull(index) ?: return@launch
                    selectedTown = firm.country ?: return@launch
                    step = PhoneMasksInteractor2.Step.TOWN
                    services = getServicesInTown()
                    filteredServices = services.toMutableList()
                    // With autoselect true, a country holding a single city goes straight to the
                    // SERVICE step, and a single firm there is emitted at once as the selected
                    // firm.
                    autoSelectService(true)
                }

                PhoneMasksInteractor2.Step.TOWN -> {
                    if (filteredServices.size <= index) return@launch
                    val firm = filteredServices.getOrNull(index) ?: return@launch
                    selectedService = firm.city ?: return@launch
                    step = PhoneMasksInteractor2.Step.SERVICE
                    firmsOfSelection = getFirmsForSelection()
                    filteredFirms = firmsOfSelection.toMutableList()
                    publishFirms(true)
                }

                PhoneMasksInteractor2.Step.SERVICE -> {
                    val firm = filteredFirms.getOrNull(index) ?: return@launch
                    // This step only emits the firm; step stays SERVICE, so a later select picks
                    // again from the same list.
                    selectedFirm.value = firm
                }
            }
        }
    }

    /**
     * Only the selection state is reset. The caches are left as they are, so a load within the
     * cache period reuses the fetched firms.
     */
    override fun clear() {
        state.setValue(null)
        groupedFirms = emptyMap()
        selectedTown = ""
        selectedService = ""
        step = PhoneMasksInteractor2.Step.COUNTRY
        allFirms = emptyList()
        towns = emptyList()
        services = emptyList()
        firmsOfSelection = emptyList()
        filteredTowns = emptyList()
        filteredServices = emptyList()
        filteredFirms = emptyList()
    }

    override fun load(refresh: Boolean) {
        // The refresh flag is passed to loadSuspend as its autoselect argument.
        scope.launch { loadSuspend(refresh) }
    }

    override fun getSelectedFirm(): LiveData<FirmApiModel?> {
        return selectedFirm
    }

    override fun getState(): LiveData<ServiceChooseState?> {
        return state
    }

    override fun selectFirm(firm: FirmApiModel) {
        selectedFirm.value = firm
    }

    override fun getGroupedFirms(): LiveData<Map<String, List<FirmApiModel>>?> {
        return filteredGroupedFirms
    }

    override fun clearSelectedFirm() {
        selectedFirm.setValue(null)
    }

    override fun getAutoSelectable(): LiveData<Boolean> {
        return autoSelectable
    }

    /**
     * At COUNTRY the callback receives true so the caller can leave. Otherwise the method moves
     * back one step and republishes the full list of that step, which drops any filter query.
     */
    override fun goBack(emptyStackCallback: (Boolean) -> Unit) {
        when (step) {
            PhoneMasksInteractor2.Step.COUNTRY -> emptyStackCallback(true)
            PhoneMasksInteractor2.Step.TOWN -> {
                selectedTown = ""
                step = PhoneMasksInteractor2.Step.COUNTRY
                filteredTowns = towns.toMutableList()
                state.setValue(createState(towns))
            }

            PhoneMasksInteractor2.Step.SERVICE -> {
                selectedService = ""
                step = PhoneMasksInteractor2.Step.TOWN
                filteredServices = services.toMutableList()
                state.setValue(createState(services))
            }
        }
    }

    /**
     * Matching lowercases the query and trims and lowercases each entry, then checks for a
     * substring. Example: query "Mos" matches " moscow ". An empty query matches everything.
     */
    override fun filter(query: String) {
        scope.launch {
            val locale = Locale.getDefault()
            val value = query.lowercase(Locale.getDefault())
            val mask: (String) -> Boolean = { s -> s.trim().lowercase(locale).contains(value) }
            val resMasks = when (step) {
                PhoneMasksInteractor2.Step.COUNTRY -> towns.filter { mask(it.country) }.also {
                    filteredTowns = it
                }

                PhoneMasksInteractor2.Step.TOWN -> services.filter { mask(it.city) }.also {
                    filteredServices = it
                }

                PhoneMasksInteractor2.Step.SERVICE -> firmsOfSelection.filter { mask(it.serviceName) }.also {
                    filteredFirms = it
                }
            }
            // Unlike createState, the filtered list is passed straight in, so the published state
            // shows only matching entries.
            state.value = ServiceChooseState(step, selectedTown, selectedService, resMasks)
        }
    }

    override fun requestLocation() {
        error.value = null
        // loading becomes false only inside the callback's coroutine, on success or failure.
        loading.value = true
        locationRequester.requestLocation { geolocation ->
            scope.launch {
                try {
                    // Nearby firms are grouped by their city field, in the order in which each
                    // city first appears.
                    groupedFirms = groupByService(
                        fetchNearestFirms(geolocation.latitude, geolocation.longitude)
                    )
                    filteredGroupedFirms.value = groupedFirms
                } catch (e: Exception) {
                    e.printStackTrace()
                    error.value = ErrorKind.fromException(e)
                }
                loading.value = false
            }
        }
    }

    /**
     * Runs synchronously and sets LiveData.value directly, so it must be called on the main
     * thread. Cities with no matching serviceName are dropped, and the remaining cities keep
     * groupedFirms' order.
     */
    override fun searchGroupedFirms(query: String) {
        groupedFirms.mapNotNull { (key, value) ->
            value
                .filter {
                    it.serviceName.lowercase(Locale.getDefault())
                        .contains(query.lowercase(Locale.getDefault()))
                }
                .takeIf { it.isNotEmpty() }
                ?.let { key to it }
        }.associate { it }.also {
            filteredGroupedFirms.value = it
        }
    }

    override suspend fun firmByFirmIdAndServiceId(
        firmId: Int,
        serviceId: Int
    ): FirmApiModel? {
        // Any exception is swallowed and turned into null. The method builds its own
        // ServiceChooseClientImpl instead of using firmRepository.
        return try {
            ServiceChooseClientImpl().getFirmByIds(firmId, serviceId)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Collects distinct country values in sorted string order and wraps each in a FirmApiModel
     * with only country set. Example: countries B, A, B give [A, B].
     */
    private fun buildTowns(): MutableList<FirmApiModel> {
        val countries = TreeSet<String>()
        for (firm in allFirms) {
            countries.add(firm.country)
        }
        val result: MutableList<FirmApiModel> = ArrayList(countries.size)
        for (country in countries) {
            result.add(FirmApiModel(country = country))
        }
        return result
    }

    private suspend fun fetchAllFirms(): List<FirmApiModel> {
        // On a cache hit no request is made. Trimming country, city and serviceName lets the
        // equality checks in getServicesInTown and getFirmsForSelection match values without stray
        // spaces.
        return cachedFirms ?: firmRepository
            .fetchFirms(ApiConfig.AUTH)
            .map {
                it.copy(
                    country = it.country.trim(),
                    city = it.city.trim(),
                    serviceName = it.serviceName.trim()
                )
            }
            .toMutableList()
            .also { cachedFirms = it }
    }

    suspend fun fetchNearestFirms(lat: Double, lon: Double): List<FirmApiModel> {
        // Returns the cached list when present; otherwise it fetches, trims the same three fields
        // and caches the result.
        return cachedNearestFirms
            ?: firmRepository
                .fetchNearestFirms(ApiConfig.AUTH, lat, lon)
                .map {
                    it.copy(
                        country = it.country.trim(),
                        city = it.city.trim(),
                        serviceName = it.serviceName.trim()
                    )
                }
                .toMutableList()
                .also { cachedNearestFirms = it }
    }

    private fun getFirmsForSelection(): List<FirmApiModel> {
        // A TreeSet with no comparator sorts and deduplicates firms by FirmApiModel's natural
        // ordering, so that type must be Comparable.
        val firms = TreeSet<FirmApiModel>()
        for (firm in allFirms) {
            if (firm.country == selectedTown && firm.city == selectedService) {
                firms.add(firm)
            }
        }
        return firms.toList()
    }

    /**
     * Получит все сервисы в выбранном городе.
     *
     * @return сервисы
     */
    private fun getServicesInTown(): MutableList<FirmApiModel> {
        // Keeps each distinct city among firms whose country equals selectedTown, sorted, and
        // wraps each one as a FirmApiModel with only city set.
        val services = TreeSet<String>()
        for (firm in allFirms) {
            if (firm.country == selectedTown) {
                services.add(firm.city)
            }
        }
        val result: MutableList<FirmApiModel> = ArrayList(services.size)
        for (s in services) {
            result.add(FirmApiModel(city = s))
        }
        return result
    }

    private fun autoSelectService(autoselect: Boolean) {
        // Only a single city skips the TOWN step; otherwise the filtered city list is published
        // for the user to pick from.
        if (services.size == 1) {
            selectedService = services.get(0).city
            step = PhoneMasksInteractor2.Step.SERVICE
            firmsOfSelection = getFirmsForSelection()
            filteredFirms = firmsOfSelection.toMutableList()
            publishFirms(autoselect)
        } else {
            state.value = createState(filteredServices)
        }
    }

    private fun publishFirms(autoselect: Boolean) {
        // autoSelectable changes only when exactly one firm remains, and it is true only if there
        // is also one country and one city. With autoselect false, that single firm is published
        // as a list state instead of being emitted.
        if (firmsOfSelection.size == 1) {
            autoSelectable.setValue(towns.size == 1 && services.size == 1)
            if (autoselect) {
                selectedFirm.value = firmsOfSelection[0]
            } else {
                state.value = createState(filteredFirms.toMutableList())
            }
        } else {
            state.value = createState(firmsOfSelection.toMutableList())
        }
    }

    /**
     * There are three paths. No towns gives an error. With no preset town, a single country is
     * chosen automatically and several are shown for picking. With a preset town, the COUNTRY step
     * is skipped, and a preset service also skips the TOWN step without auto-emitting a firm.
     */
    private suspend fun loadSuspend(autoselect: Boolean) {
        try {
            loading.value = true
            error.value = null
            allFirms = fetchAllFirms()
            towns = buildTowns()
            filteredTowns = towns.toMutableList()
            if (towns.isEmpty()) {
                // state is left untouched here, so observers see only the error.
                error.value = ErrorKind.UNEXPECTED_ERROR
                loading.value = false
                return
            } else if (serviceInfoProvider.getTown().isEmpty()) {
                if (towns.size == 1) {
                    selectedTown = towns[0].country
                    step = PhoneMasksInteractor2.Step.TOWN
                    services = getServicesInTown()
                    filteredServices = services.toMutableList()
                    autoSelectService(autoselect)
                } else {
                    // select country
                    state.value = createState(filteredTowns)
                }
            } else {
                // The preset town is used even if no loaded firm has that country, in which case
                // services comes out empty.
                selectedTown = serviceInfoProvider.getTown()

                step = PhoneMasksInteractor2.Step.TOWN
                services = getServicesInTown()
                filteredServices = services.toMutableList()
                if (serviceInfoProvider.getService().isNotEmpty()) {
                    selectedService = serviceInfoProvider.getService()
                    step = PhoneMasksInteractor2.Step.SERVICE
                    firmsOfSelection = getFirmsForSelection()
                    filteredFirms = firmsOfSelection.toMutableList()
                    state.value = createState(filteredFirms)
                } else {
                    autoSelectService(autoselect)
                }
            }
            loading.value = false
        } catch (e: Exception) {
            // loading is cleared before the error is set, whichever step threw.
            e.printStackTrace()
            loading.value = false
            error.value = ErrorKind.fromException(e)
        }
    }

    /**
     * Создаст состояние.
     *
     * @param firms фирмы
     * @return состояние
     */
    private fun createState(firms: List<FirmApiModel>): ServiceChooseState {
        // Reads step and the selections at call time, so callers set step before calling it so the
        // state shows the new stage.
        return ServiceChooseState(step, selectedTown, selectedService, firms)
    }

}
