package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

/**
 * The bonuses menu (BonusesMenuFragment, made by BonusesViewModelProvider): its state follows the
 * client's bonus account that the bonuses service loads.
 */
class BonusesMenuViewModel(
    private val bonusesService: BonusesService,
    private val prefManager: Persistence
) : ViewModel() {

    /** The menu's state: set at once from the account loaded so far, then on every reload. */
    @JvmField val menuState = MediatorLiveData<BonusesMenuState>()

    init {
        menuState.value = stateOf(bonusesService.getResultLiveData().value)
        menuState.addSource(bonusesService.getResultLiveData()) { menuState.value = stateOf(it) }
    }

    // Bonuses are topped up by card, so the item shows only where the firm names a card payment
    // system for the client app.
    private fun stateOf(bonuses: BonusesInfo?) =
        BonusesMenuState(bonuses, prefManager.getPaymentSystemInClientApp().isNotEmpty())
}

/**
 * What the bonuses menu shows: the client's bonus account (null until loaded) and whether the
 * top-up item is offered.
 */
data class BonusesMenuState(
    @JvmField val bonuses: BonusesInfo?,
    @JvmField val replenishmentVisible: Boolean
)
