package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The map types the user picks from and the one chosen, kept in the saved settings (selectedMap;
 * until the user picks one, the firm's map_mobile_new). The component hands it out as OrderStore.
 */
class UserSettingsStore(userSettings: UserSettings) : OrderStore {
    private val mapTypes = MutableLiveData<List<MapProvider>>(MapProvider.values().toList())
    private val selectedMapType = MutableLiveData(Persistence.instance.selectedMap)

    init {
        // Another firm may bring another default map.
        userSettings.addListener { selectedMapType.postValue(Persistence.instance.selectedMap) }
    }

    override fun getOrders(): LiveData<List<MapProvider>> = mapTypes

    override fun getCurrentOrderLive(): LiveData<MapProvider> = selectedMapType

    override fun getCurrentOrder(): MapProvider = Persistence.instance.selectedMap

    override fun setCurrentOrder(order: MapProvider) {
        Persistence.instance.selectedMap = order
        selectedMapType.value = order
    }
}

/** UserPreferencesProviderFactory reads the store's companion marker under this name. */
object UserSettingsFileStore {
    const val COMPANION_MARKER = 0
}

/** The map types and the chosen one under the names the side menu's view model reads them by. */
val OrderStore.mapTypes: LiveData<List<MapProvider>> get() = orders

val OrderStore.selectedMapType: LiveData<MapProvider> get() = currentOrderLive
