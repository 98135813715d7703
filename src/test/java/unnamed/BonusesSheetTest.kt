package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * The bonuses sheet's view model as the component makes it (BonusBottomSheetViewModelFactoryProvider
 * and the first commit's LazyStateFactory), over stand-in collaborators: the picker's range from
 * the account, the amount put on the order being put together (through the bridge to the order
 * form's view model) and on a created order.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // until TelsaNixApplication is in the build
class BonusesSheetTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val liveData = mutableMapOf<String, MutableLiveData<Any?>>()
    private val answers = mutableMapOf<String, Any?>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        calls.add(method.name to (args?.toList() ?: emptyList()))
        val returns = method.returnType
        when {
            method.name in answers -> answers[method.name]
            LiveData::class.java.isAssignableFrom(returns) -> liveData.getOrPut(method.name) { MutableLiveData() }
            Observable::class.java.isAssignableFrom(returns) -> Observable.never<Any>()
            Set::class.java.isAssignableFrom(returns) -> emptySet<Any>()
            List::class.java.isAssignableFrom(returns) -> emptyList<Any>()
            returns == Boolean::class.javaPrimitiveType -> false
            returns == Int::class.javaPrimitiveType -> 0
            returns == Double::class.javaPrimitiveType -> 0.0
            method.name == "toString" -> type.simpleName
            method.name == "hashCode" -> 0
            method.name == "equals" -> false
            else -> null
        }
    } as T

    private lateinit var priceCalculator: PriceCalculator
    private lateinit var createdOrders: RouteViewModel
    private lateinit var orderForm: CurrentOrderViewModel
    private lateinit var sheet: StateHolder

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun makeViewModels() {
        val context = RuntimeEnvironment.getApplication()
        ResourcesManager.application = context
        ResourcesManager.instance = object : ResourcesManager() {
            override fun describe(error: ErrorKind) = error.name
            override fun getStringArray2(resId: Int): Array<String> = context.resources.getStringArray(resId)
            override fun format(resId: Int, vararg args: Any?) = context.getString(resId, *args)
            override fun getString(resId: Int) = context.getString(resId)
            override fun getInt(resId: Int) = context.resources.getInteger(resId)
            override fun getResId(name: String) = 0
        }
        priceCalculator = fake(PriceCalculator::class.java)
        createdOrders = fake(RouteViewModel::class.java)
        orderForm = CurrentOrderViewModel(
            fake(ExposureTrackerView::class.java), fake(CarClassesInteractor::class.java),
            priceCalculator, ViewModelBridge, fake(PhoneMasksInteractor::class.java),
            fake(ItemsCallback::class.java), createdOrders, fake(PaymentViewModel::class.java),
            ResourcesManager.instance, Persistence.instance, priceCalculator,
            fake(AddressRepository::class.java)
        )
        // The order form is on screen, so a changed order is priced at once.
        ViewModelBridge.send(CurrentOrderViewModel::class.java, -119, null)
        val bonuses = fake(BonusesService::class.java)
        val factory = BonusBottomSheetViewModelFactoryProvider(
            AuthorizedModule(), Provider { ResourcesManager.instance }, Provider { bonuses },
            Provider { createdOrders }, Provider<CurrentOrderInteractor> { priceCalculator }
        ).get()
        sheet = factory.create(StateHolder::class.java)
        liveData.getOrPut("getResultLiveData") { MutableLiveData() }.value = BonusesInfo(200.0, 80.0, 120.0)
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
        answers["getCount"] = 1
        answers["getDistance"] = 25.0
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
