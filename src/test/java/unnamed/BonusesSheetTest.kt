package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import javax.inject.Provider

/**
 * The bonuses sheet's view model as the component makes it (BonusBottomSheetViewModelFactoryProvider
 * and the first commit's LazyStateFactory), over stand-in collaborators: the picker's range from
 * the account, the amount put on the order being put together (through the bridge to the order
 * form's view model) and on a created order.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class BonusesSheetTest {

    private val fakes = FakeCollaborators()
    private val calls = fakes.calls
    private fun <T> fake(type: Class<T>): T = fakes.fake(type)

    private lateinit var priceCalculator: PriceCalculator
    private lateinit var createdOrders: RouteViewModel
    private lateinit var orderForm: CurrentOrderViewModel
    private lateinit var sheet: StateHolder

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun makeViewModels() {
        priceCalculator = fake(PriceCalculator::class.java)
        createdOrders = fake(RouteViewModel::class.java)
        orderForm = fakes.orderForm(priceCalculator, createdOrders, priceCalculator)
        // The order form is on screen, so a changed order is priced at once.
        ViewModelBridge.send(CurrentOrderViewModel::class.java, -119, null)
        val bonuses = fake(BonusesService::class.java)
        val factory = BonusBottomSheetViewModelFactoryProvider(
            AuthorizedModule(), Provider { ResourcesManager.instance }, Provider { bonuses },
            Provider { createdOrders }, Provider<CurrentOrderInteractor> { priceCalculator }
        ).get()
        sheet = factory.create(StateHolder::class.java)
        fakes.liveData.getOrPut("getResultLiveData") { MutableLiveData() }.value = BonusesInfo(200.0, 80.0, 120.0)
        idle()
        calls.clear()
    }

    @Test
    fun bonusesPickedForTheNewOrderGoOnItAndItIsPricedAgain() {
        sheet.dispatch(StateHolder.Action.SetTarget(BonusesScreen.Source.CurrentOrderBonus))
        val model = sheet.bonusesModel.value!!
        // The picker runs over the available bonuses, not the balance with the held ones.
        assertEquals(listOf(0.0, 120.0, 0.0), listOf(model.minValue, model.maxValue, model.selectedValue))
        assertEquals(true, model.subtitle.contains("120"))

        sheet.dispatch(StateHolder.Action.AmountChanged(40.0))
        assertEquals(40.0, sheet.bonusesModel.value!!.selectedValue, 0.0)

        sheet.dispatch(StateHolder.Action.UseBonuses(50.0))
        idle()
        assertEquals(50.0, orderForm.currentOrder().bonus, 0.0)
        val priced = calls.filter { it.first == "calculate" }.map { (it.second[0] as CurrentOrderData).bonus }
        assertEquals(listOf(50.0), priced)
        // Nothing goes to the created orders.
        assertEquals(emptyList<Any>(), calls.filter { it.first == "changeBonus" })
    }

    @Test
    fun bonusesPickedForACreatedOrderAreChangedOnTheSelectedOrder() {
        // The second created order is selected and holds 25 bonuses (the interactor's getDistance).
        fakes.answers["getCount"] = 1
        fakes.answers["getDistance"] = 25.0
        sheet.dispatch(StateHolder.Action.SetTarget(StateHolder.Source.CreatedOrderBonus))
        val model = sheet.bonusesModel.value!!
        // It may keep its held bonuses or take more, up to the available ones.
        assertEquals(listOf(145.0, 25.0), listOf(model.maxValue, model.selectedValue))
        sheet.dispatch(StateHolder.Action.UseBonuses(30.0))
        idle()
        assertEquals(listOf(30.0, 1), calls.single { it.first == "changeBonus" }.second)
        assertEquals(0.0, orderForm.currentOrder().bonus, 0.0)
    }
}
