package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in collaborators for the view-model tests: a proxy of an interface records each call and
 * answers what `answers` holds for the method's name, else by return type (one kept LiveData per
 * method name, a silent Observable, empty sets and lists, false, zero). Calls may come from the
 * view models' IO threads while a test reads them.
 */
class FakeCollaborators {
    val calls: MutableList<Pair<String, List<Any?>>> = CopyOnWriteArrayList()
    val liveData = ConcurrentHashMap<String, MutableLiveData<Any?>>()
    val answers = mutableMapOf<String, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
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

    /** The order form's view model as the main screen's factory makes it, over stand-ins but for the ones given. */
    fun orderForm(
        priceCalculator: PriceCalculator = fake(PriceCalculator::class.java),
        createdOrders: RouteViewModel = fake(RouteViewModel::class.java),
        orders: CurrentOrderInteractor = fake(CurrentOrderInteractor::class.java)
    ): CurrentOrderViewModel {
        val context = RuntimeEnvironment.getApplication()
        ResourcesManager.application = context
        ResourcesManager.instance = ContextStrings(context)
        return CurrentOrderViewModel(
            fake(ExposureTrackerView::class.java), fake(CarClassesInteractor::class.java),
            priceCalculator, ViewModelBridge, fake(PhoneMasksInteractor::class.java),
            fake(ItemsCallback::class.java), createdOrders, fake(PaymentViewModel::class.java),
            ResourcesManager.instance, Persistence.instance, orders,
            fake(AddressRepository::class.java)
        )
    }
}
