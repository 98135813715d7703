package unnamed

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import telsanix.global_sev.R

/**
 * The bonuses sheet's view model (BonusesBottomSheet): how many bonuses to put on an order, either
 * the order being put together (Source.CurrentOrderBonus: the amount goes to the order form's
 * view model through the bridge) or the selected created order (Source.CreatedOrderBonus: the
 * created orders interactor changes it on the server). The picker runs from 0 to the bonuses
 * available (for a created order, plus those it already holds), in whole bonuses, starting at the
 * amount the order carries.
 */
class StateHolder(
    private val resources: ResourcesManager,
    private val bonusesService: BonusesService,
    private val createdOrders: RouteViewModel,
    private val currentOrderInteractor: CurrentOrderInteractor
) : ViewModel() {

    /** What the sheet puts bonuses on (one of [Source]'s values), handed over in its arguments. */
    interface Target : Parcelable

    /** [BonusesScreen.Source] under the name the Kotlin callers use. */
    object Source {
        @JvmField
        val CurrentOrderBonus = BonusesScreen.Source.CurrentOrderBonus

        @JvmField
        val CreatedOrderBonus = BonusesScreen.Source.CreatedOrderBonus
    }

    sealed class Action {
        /** Which order the sheet is for; the account is loaded again. */
        class SetTarget(@JvmField val target: Target) : Action()

        /** The picker moved to [amount]. */
        class AmountChanged(@JvmField val amount: Double) : Action()

        /** Put [amount] bonuses on the target's order. */
        class UseBonuses(@JvmField val amount: Double) : Action()

        /** The sheet is closed: the account is loaded again, the balance may have changed. */
        object Close : Action()
    }

    private val mutableModel = MutableLiveData<BonusesModel>()

    @JvmField
    val bonusesModel: LiveData<BonusesModel> = mutableModel

    @JvmField
    val progressVisible: LiveData<Boolean> = bonusesService.getLoadingLiveData()

    private var target: Target? = null
    private var selected: Double? = null

    private val bonusesObserver = Observer<BonusesInfo?> { publish() }

    init {
        bonusesService.getResultLiveData().observeForever(bonusesObserver)
    }

    fun dispatch(action: Action) {
        when (action) {
            is Action.SetTarget -> {
                target = action.target
                selected = null
                publish()
                bonusesService.refresh()
            }
            is Action.AmountChanged -> {
                selected = action.amount
                publish()
            }
            is Action.UseBonuses -> {
                when (target) {
                    BonusesScreen.Source.CurrentOrderBonus ->
                        ViewModelBridge.send(CurrentOrderViewModel::class.java, USE_BONUSES, action.amount)
                    BonusesScreen.Source.CreatedOrderBonus ->
                        createdOrders.changeBonus(action.amount, createdOrders.getCount())
                    else -> {}
                }
            }
            Action.Close -> bonusesService.resetBonuses()
        }
    }

    /** The amount the target's order carries now. */
    private fun orderBonus(): Double = when (target) {
        BonusesScreen.Source.CurrentOrderBonus ->
            (currentOrderInteractor as? PriceCalculator)?.priceState()?.value?.first?.bonus ?: 0.0
        BonusesScreen.Source.CreatedOrderBonus ->
            // The created orders interactor gives the selected order's bonus under this name.
            createdOrders.getDistance(createdOrders.getCount())
        else -> 0.0
    }

    private fun publish() {
        if (target == null) return
        val available = bonusesService.getResultLiveData().value?.available ?: 0.0
        val amount = selected ?: orderBonus()
        // A created order's bonuses are already held (not available): it may keep them or take
        // more up to the available ones.
        val most = if (target == BonusesScreen.Source.CreatedOrderBonus) available + orderBonus() else available
        mutableModel.value = BonusesModel(
            title = resources.getString(R.string.current_orders_function_change_bonus),
            subtitle = resources.format(R.string.current_bonuses, formatAmount(available)),
            minValue = 0.0,
            maxValue = most,
            step = 1.0,
            selectedValue = amount
        )
    }

    private fun formatAmount(value: Double): String =
        if (ResourcesManager.isWholeNumber(value)) value.toLong().toString() else value.toString()

    override fun onCleared() {
        bonusesService.getResultLiveData().removeObserver(bonusesObserver)
    }

    companion object {
        /** The bridge code CurrentOrderViewModel takes the order's bonuses under. */
        const val USE_BONUSES = 1017
    }
}

/** What the bonuses sheet shows: its texts and the picker's range, step and value. */
data class BonusesModel(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val minValue: Double,
    @JvmField val maxValue: Double,
    @JvmField val step: Double,
    @JvmField val selectedValue: Double
)
