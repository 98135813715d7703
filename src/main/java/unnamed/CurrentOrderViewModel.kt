/*
 * Holds the order being put together on the ordering screen as one OrderData in orderState, and
 * every setter rebuilds it with copy so observers always get a new value. Route points, tip,
 * options, payment method, pre-order date and bonuses come in through setters, ViewModelBridge
 * messages, Rx streams and observed LiveData, and many of them end in requestPriceCalculation.
 * That call asks PriceCalculator for a price only while the screen is visible. The calculator's
 * data, progress and error streams are observed forever from init and turned into route bounds,
 * progress flags and error events. Order creation posts its progress and outcome to
 * orderCreateState, and onCleared detaches every forever observer and clears the Rx subscriptions.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telsanix.client.api.main.exceptions.RequestException
import telsanix.global_sev.R
import org.threeten.bp.LocalDateTime
import unnamed.ResourcesManager.Companion.disposeWith
import unnamed.ResourcesManager.Companion.isIndex
import unnamed.ResourcesManager.Companion.toIntOrZero

class CurrentOrderViewModel(
    @JvmField
    val optionsInteractor: ExposureTrackerView,
    @JvmField val carClassesInteractor: CarClassesInteractor,
    private val priceCalculator: PriceCalculator,
    private val viewModelBridge: ViewModelBridge,
    @JvmField val phoneMasksInteractor: PhoneMasksInteractor,
    @JvmField
    val mapRoutesService: ItemsCallback,
    private val createdOrdersBaseInteractor: RouteViewModel,
    val paymentsInteractor: PaymentViewModel,
    val resManager: ResourcesManager,
    val prefManager: Persistence,
    @JvmField
    val currentOrderInteractor: CurrentOrderInteractor,
    val addressHistoryService: AddressRepository

) : ViewModel() {

    /** The form OrderModuleProvider builds it in: the bus, the resources and the settings are the app's. */
    constructor(
        optionsInteractor: ExposureTrackerView,
        carClassesInteractor: CarClassesInteractor,
        priceCalculator: PriceCalculator,
        phoneMasksInteractor: PhoneMasksInteractor,
        mapRoutesService: ItemsCallback,
        createdOrdersBaseInteractor: RouteViewModel,
        paymentsInteractor: PaymentViewModel,
        currentOrderInteractor: CurrentOrderInteractor,
        addressHistoryService: AddressRepository
    ) : this(
        optionsInteractor, carClassesInteractor, priceCalculator, ViewModelBridge, phoneMasksInteractor, mapRoutesService,
        createdOrdersBaseInteractor, paymentsInteractor, ResourcesManager.instance, Persistence.instance,
        currentOrderInteractor, addressHistoryService
    )

    /**
     * These observers are kept in fields because observeForever needs the same instance passed
     * back to removeObserver in onCleared.
     */
    private val calcPriceDataObserver = Observer { data: Pair<OrderData, PriceResult> -> observeCalcPriceData(data) }
    private val calcPriceProgressObserver = Observer { value: Boolean -> observeCalcPriceProgress(value) }
    /**
     * The !! assumes the calculator never emits a null error; a null value would throw here on the
     * main thread.
     */
    private val calcPriceErrorObserver = Observer { value: Exception? -> observeCalcPriceError(value!!) }

    //public variables
    var selectedPoint: Coordinates? = null
    /**
     * The pair set by setSelectedPayment: first is the pre-order date, second says whether to
     * recalculate.
     */
    @JvmField
    var selectedPayment: Pair<LocalDateTime, Boolean>? = null
    /**
     * Set when the app goes to the background and cleared once the foreground recalculation has
     * run.
     */
    var calcPricePending = false
    var isScreenVisible = false
    /**
     * Remembers that a calculation was asked for while the screen was hidden, so that the -119
     * message or resumeOrder can run it later.
     */
    var recalcOnVisible = false
    var pendingRoute: PendingRoute? = null
    /**
     * Once true, payment loading errors no longer replace the shown payment method with the
     * warning state.
     */
    var paymentMethodChosen = false
    /**
     * While false, the price data, progress and error observers ignore everything the calculator
     * emits.
     */
    var isActive = true

    //livedata
    private val errorState = MutableLiveData<AuthEvent>()
    val errorStateLive: LiveData<AuthEvent> get() = errorState

    private val disposables = CompositeDisposable()

    val carClassesLive: LiveData<List<CarClass>> = carClassesInteractor.carClasses()
    private val addressTextState = MutableLiveData<String>()
    /**
     * distinctUntilChanged keeps observers from getting the same button text twice in a row, for
     * example when setAdditionalInfo runs repeatedly with nothing still missing.
     */
    val addressTextLive: LiveData<String> = Transformations.distinctUntilChanged(addressTextState)
    @JvmField
    val calcPriceResult = MutableLiveData<RouteData?>()
    val routePointsState = MutableLiveData<List<Point>>()

    private val eventObserver = Observer { ds: ViewModelBridgeMessage -> observeEvents(ds) }

    @JvmField
    val tariffOptionsLive: LiveData<List<Tariff>> = phoneMasksInteractor.masks()

    @JvmField
    val selectedTariffLive: LiveData<Tariff> = phoneMasksInteractor.selectedMask()

    /**
     * Starts with empty lists so the state is never null before the first route point arrives.
     */
    private val pointsState = MutableLiveData<PointsState>(PointsState(list = emptyList(), comment = emptyList()))

    val pointsStateLive: LiveData<PointsState> get() = pointsState
    @JvmField
    val orderState = MutableLiveData<OrderData>(OrderData())
    val orderStateLive: LiveData<OrderData> get() = orderState
    val orderCreateState = MutableLiveData<OrderCreateState>()
    val orderCreateStateLive: LiveData<OrderCreateState> get() = orderCreateState
    private val tipState = MutableLiveData<Pair<Boolean, Int>>()
    /**
     * This is the same object as tipState, only typed as read-only. Its first value says whether
     * the calculation progress is shown, and setRoutePoint reads it.
     */
    @JvmField val tipStateLive: LiveData<Pair<Boolean, Int>> = tipState
    private val paymentMethodState = MutableLiveData<PaymentMethodState>()
    val paymentMethodStateLive: LiveData<PaymentMethodState> get() = paymentMethodState
    val paymentsStateLive: LiveData<PaymentViewModel.State> = paymentsInteractor.paymentsState()
    private val progressState = MutableLiveData<Boolean>()
    /** Whether the order's price is being calculated. */
    val progressStateLive: LiveData<Boolean> get() = progressState
    /**
     * Receives every price error the observer handles, including types that get no user message.
     */
    private val errorEvent = SingleEvent<Exception>()
    val routeState = MutableLiveData<PriceResult>()

    private val carClassObserver = Observer { du: TariffChange -> observeCarClasses(du) }
    private val paymentMethodObserver = Observer { value: PaymentMethod -> handleMethodSelection(value) }
    private val paymentsErrorObserver = Observer { value: Pair<IError, IError>? -> observePaymentsError(value) }

    /**
     * Registration order matters: the payment method observer is attached before loadOrderDefaults
     * asks the payments interactor to load methods, so the resulting selection reaches
     * handleMethodSelection.
     */
    init {
        priceCalculator.calcPriceData().observeForever(calcPriceDataObserver)
        priceCalculator.calcPriceProgress().observeForever(calcPriceProgressObserver)
        priceCalculator.calcPriceErrors().observeForever(calcPriceErrorObserver)
        paymentsInteractor.paymentErrors().observeForever(paymentsErrorObserver)

        paymentsInteractor.selectedMethod().observeForever(paymentMethodObserver)
        loadOrderDefaults()

        // Each options change re-derives the option ids the current car class allows and writes
        // them into the order.
        optionsInteractor.optionsObservable().observeOn(AndroidSchedulers.mainThread()).subscribe({
            setSelectedOptions(carClassesInteractor.availableOptionIds(optionsInteractor))
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).disposeWith(disposables)

        // The options screen can ask for a recalculation; a false value is ignored.
        optionsInteractor.calcPriceObservable().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ calulate: Boolean -> if (calulate) requestPriceCalculation() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .disposeWith(disposables)

        carClassesInteractor.tariffChanges().observeForever(carClassObserver)

        ViewModelBridge.messages.observeForever(eventObserver)

        // Launched in viewModelScope, so the address history update is cancelled when the view
        // model is cleared.
        viewModelScope.launch(block = UpdateAddressHistoryCoroutine(this@CurrentOrderViewModel))

        AppLifecycleOwner.nativeLifecycleEvents
            .subscribe(Consumer { s: AppState? ->
                when (s) {
                    // A calculation cannot run usefully in the background, so only a flag is set
                    // here.
                    AppState.Background -> calcPricePending = true
                    AppState.WillEnterForeground -> {
                        if (calcPricePending) {
                            // On the way back to the foreground the calculator repeats its last
                            // request instead of rebuilding it from currentOrder.
                            priceCalculator.recalculate()
                            calcPricePending = false
                        }
                    }
                    else -> {}
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .disposeWith(disposables)
    }


    private fun observeCalcPriceData(data: Pair<OrderData, PriceResult>) {
        // Results for an order that has changed since the request (data.first no longer equal to
        // currentOrder) are dropped, so a slow reply never overwrites a newer one.
        if (isActive && data.first == currentOrder()) {
            progressState.value = false
            routeState.value = data.second
            // The route geometry is converted using the order's points. The number of resulting
            // coordinates decides how the map bounds are built.
            val points = data.second.route.toCoordinates(data.first.points)
            val bounds: List<Coordinates>?

            if (points.size < 4) {
                bounds = null
            } else if (points.isNotEmpty() && points.size <= 4) {
                bounds = listOf(points[0], points[points.lastIndex], points[0], points[points.lastIndex])
            } else {
                // extreme points of the route in both directions
                var maxLongitude = points[0]
                // The extremes are seeded from the first and last coordinate and then replaced by
                // any point lying further out.
                var minLongitude = points[points.lastIndex]
                var maxLatitude = points[points.lastIndex]
                var minLatitude = points[0]
                for (point in points) {
                    if (point.x < minLatitude.x) {
                        minLatitude = point
                    }
                    if (point.x > maxLatitude.x) {
                        maxLatitude = point
                    }
                    if (point.y < minLongitude.y) {
                        minLongitude = point
                    }
                    if (point.y > maxLongitude.y) {
                        maxLongitude = point
                    }
                }
                // The order is the point with largest y, smallest x, smallest y, then largest x.
                // For (0,5), (3,1), (1,9), (7,2), (4,4) that gives (1,9), (0,5), (3,1), (7,2).
                bounds = listOf(maxLongitude, minLatitude, minLongitude, maxLatitude)
            }


            // The route is sent only with four or more coordinates, matching the null bounds
            // above.
            calcPriceResult.value = RouteData(if (points.size < 4) emptyList() else points, bounds)
        }
    }

    private fun observeCalcPriceProgress(value: Boolean) {
        if (isActive) {
            // When a new calculation starts, the drawn routes and the last result are removed
            // before the spinner shows.
            if (value == true) {
                mapRoutesService.clearRoutes()
                calcPriceResult.value = null
            }
            progressState.value = value
        }
    }

    private fun observeCalcPriceError(value: Exception) {
        if (isActive) {
            val message: String
            // Only these three exception types produce a user message. Any other type reaches only
            // errorEvent.
            when (value) {
                is InterruptedIOException -> {
                    message = resManager.getString(R.string.calc_price_error)
                    // Code 2000 marks a plain error message for the screen.
                    errorState.value = AuthEvent(2000, message)
                }

                is ConnectException, is UnknownHostException -> {
                    message = resManager.getString(R.string.internet_is_absent)
                    errorState.value = AuthEvent(2000, message)
                }

                is RequestException -> {
                    // Subcode -4 moves the order to cash and posts a 2004 event that combines the
                    // server text with the switch notice.
                    if (value.subcode == -4) {
                        val mes = resManager.getFormattedString(R.string.payment_error_apply_corporative, value.message ?: "") + "\n" +
                                    resManager.getString(R.string.payment_error_payment_changed_to_cash)
                        paymentsInteractor.switchToCash()//set cash payment type in interactor
                        errorState.value = AuthEvent(2004, mes)
                    }
                    // errorState is then set again, to code 2000 with the server message, right
                    // after any 2004 event.
                    message = value.message ?: ""
                    errorState.value = AuthEvent(2000, message)
                }

            }

            errorEvent.value = value
        }
    }

    fun handleOrderCreateError(e: Exception) {
        // Uses postValue, so it can be called from background threads such as the Google Pay
        // coroutine. Other exception types post nothing here.
        when (e) {
            is RequestException -> orderCreateState.postValue(
                OrderCreateState(false, false, 0, resManager.getString(R.string.order_create_error))
            )
            is ConnectException -> orderCreateState.postValue(
                OrderCreateState(false, false, 0, resManager.getString(R.string.error_could_not_connect_internet))
            )
            is InterruptedIOException -> orderCreateState.postValue(
                OrderCreateState(false, false, 0, resManager.getString(R.string.error_could_not_get_server_response))
            )
        }
    }

    /**
     * The tip goes into additionalPrice; the price is recalculated only when the change asks for
     * it.
     */
    fun setTip(value: AddPriceChanged) {
        orderState.value = currentOrder().copy(additionalPrice = value.price)
        if (value.recalculate) {
            requestPriceCalculation()
        }
    }

    fun setOrderComment(value: String) {
        orderState.value = currentOrder().copy(driverComment = value)
    }

    /**
     * After storing the info, the first required option of the current tariff with no entry in the
     * list puts its button text into addressTextState. If none is missing, the text is cleared to
     * null.
     */
    fun setAdditionalInfo(list: List<CurrentOrderData.CarClassAddInfo>?) {
        orderState.value = currentOrder().copy(carClassAddInfo = list)
        getCurrentTariffOptions()?.forEach { option ->
            if (option.required && additionalInfo?.find { it -> it.id == option.id } == null) {
                addressTextState.value = option.buttonText
                return
            }
        }
        addressTextState.value = null
    }


    /**
     * Maps each payment method to the four order fields. The PaymentInfo fields are reused with
     * shifted meaning: cardId becomes the order's cardToken, and the cardToken field becomes
     * pinCode.
     */
    private fun handleMethodSelection(value: PaymentMethod) {
        val itemVmPaymentType = value.let {
            // The when is exhaustive over the PaymentMethod subclasses, so adding one requires a
            // branch here and in the name lookup below.
            when (it) {
                is PaymentMethod.Cash -> PaymentInfo(
                    type = "",
                    cardToken = "",
                    cashless = false,
                    cardId = ""
                )
                is PaymentMethod.Card -> PaymentInfo(
                    cardId = it.id,
                    type = Persistence.currentPaymentType(),
                    cashless = false,
                    cardToken = ""
                )
                is PaymentMethod.CorporateBill -> PaymentInfo(
                    cardId = "",
                    type = "",
                    cashless = true,
                    cardToken = ""
                )
                is PaymentMethod.PinCode -> PaymentInfo(
                    cardId = "",
                    type = "",
                    cashless = false,
                    cardToken = it.code ?: ""
                )
                is PaymentMethod.GooglePay -> PaymentInfo(
                    cardId = "gpay:" + (it.token ?: ""),
                    type = Persistence.currentPaymentType(),
                    cashless = false,
                    cardToken = ""
                )
                is PaymentMethod.BalanceKg -> PaymentInfo(
                    cardToken = "",
                    type = "beeline.kg",
                    cashless = false,
                    cardId = ""
                )
            }

        }

        // For Google Pay with token t this sets cardToken to "gpay:t"; only the corporate bill
        // sets cashless true.
        orderState.value = currentOrder().copy(
            cardToken = itemVmPaymentType.cardId,
            selectedPaymentMethodType = itemVmPaymentType.type,
            cashless = itemVmPaymentType.cashless,
            pinCode = itemVmPaymentType.cardToken
        )
        val img = value.iconRes()
        // Cards show their own title; every other method shows a fixed resource string.
        val name = when (value) {
            is PaymentMethod.Cash -> ResourcesManager.instance.getString(R.string.payment_method_cash)
            is PaymentMethod.CorporateBill -> ResourcesManager.instance.getString(R.string.payment_method_corp_bill)
            is PaymentMethod.PinCode -> ResourcesManager.instance.getString(R.string.payment_method_pin_code)
            is PaymentMethod.GooglePay -> ResourcesManager.instance.getString(R.string.google_pay)
            is PaymentMethod.BalanceKg -> ResourcesManager.instance.getString(R.string.payment_method_balance_kg)
            is PaymentMethod.Card -> value.title
        }
        // postValue, so the label may reach observers after the orderState change above.
        paymentMethodState.postValue(PaymentMethodState(name, img))
        // From now on observePaymentsError leaves the label alone.
        paymentMethodChosen = true
    }


    /**
     * A payment error replaces the label with the warning icon only before any method has been
     * chosen, and only for a non-null error pair.
     */
    private fun observePaymentsError(value: Pair<IError, IError>?) {
        if (!paymentMethodChosen) {
            if (value != null) {
                paymentMethodState.postValue(
                    PaymentMethodState(
                        resManager.getString(R.string.error),
                        R.drawable.ic_warning
                    )
                )
            }
        }
    }

    // handles only the messages addressed to this view model, by event code
    private fun observeEvents(ds: ViewModelBridgeMessage) {
        // Messages addressed to other classes arrive on the same bus and are ignored here.
        if (ds.source == CurrentOrderViewModel::class.java) {
            when (ds.what) {
                -119 -> {
                    // -119 means the screen became visible. A calculation put off by
                    // requestPriceCalculation runs now.
                    isScreenVisible = true
                    if (recalcOnVisible) {
                        requestPriceCalculation()
                    }
                }
                1010 -> {
                    // The message casts are unchecked; a sender using the wrong payload type fails
                    // here with ClassCastException.
                    val data = ds.message as Pair<Double, Boolean>
                    orderState.value = currentOrder().copy(routeAdditionalPrice = data.first)
                    if (data.second) {
                        requestPriceCalculation()
                    }
                }
                1011 -> {
                    val raw = ds.message as Pair<Point, Int>
                    // The payload is (point, index). gpsExists is false, so point 0 is never
                    // marked as changed from here.
                    setRoutePoint(raw.second, raw.first, false)
                }
                1012 -> {
                    val index = ds.message as Int
                    removePoint(index)
                }
                1013 -> {
                    val routePoints = ds.message as List<Point>
                    // An empty changed list means updatePoints also recalculates the price.
                    updatePoints(routePoints.toList(), listOf())
                }
                1014 -> {
                    val raw = ds.message as List<Point>
                    val value = PointsAdapter(this@CurrentOrderViewModel, raw)
                    // Code 2003 hands the screen an adapter over the points together with the raw
                    // list.
                    errorState.value = AuthEvent(2003, Pair(value, raw))
                    if (raw.size == 1) {
                        raw[0].coordinates?.let {
                            // With a single point, its coordinates, when present, are forwarded to
                            // LocationViewModel.
                            ViewModelBridge.instance.send(LocationViewModel::class.java, 982749, it)
                        }
                    }
                }
                1015 -> {
                    val comment = currentPointsState().list
                    // Marks point 1 as changed, which makes updatePoints skip the recalculation.
                    updatePoints(comment.toList(), listOf(1))
                }
                1016 -> {
                    // A payload that is not Coordinates sets selectedPoint to null instead of
                    // failing.
                    selectedPoint = ds.message as? Coordinates
                }
                StateHolder.USE_BONUSES -> useBonuses(ds.message as Double)
            }
        }
    }

    /**
     * Every tariff change re-derives the allowed options. Only manual changes recalculate the
     * price.
     */
    private fun observeCarClasses(du: TariffChange) {
        setSelectedOptions(carClassesInteractor.availableOptionIds(optionsInteractor))
        if (du.changedManually) {
            requestPriceCalculation()
        }

        // Moving to a different tariff position drops the extra car class info and resets the
        // required-option button text.
        if (du.newTariffPosition != du.oldTariffPosition) {
            setAdditionalInfo(null)
        }

    }

    fun setPhoneNumber(value: String) {
        // Surrounding whitespace is removed before the phone is stored.
        orderState.value = currentOrder().copy(anotherPersonPhone = value.trim().toString())
    }

    fun setSelectedPayment(data: Pair<LocalDateTime, Boolean>?) {
        selectedPayment = data
        // A null pair clears datePreOrder and never recalculates.
        orderState.value = currentOrder().copy(datePreOrder = data?.first)
        if (data?.second == true) {
            requestPriceCalculation()
        }
    }

    fun setPointComment(value: String) {
        // Only the first point carries the comment. With no points the call does nothing.
        if (currentOrder().points.isNotEmpty()) {
            val point = currentOrder().points[0].copy(comment = value)
            val points = ArrayList(currentOrder().points)
            points[0] = point
            orderState.value = currentOrder().copy(points = points)
        }
    }

    fun setSelectedOptions(value: Set<Int>) {
        orderState.value = currentOrder().copy(options = ArrayList(value))
    }

    /**
     * Replaces the point at index, or appends it when index is at or past the end, so a far index
     * still adds at the end. Point 0 counts as changed only when GPS data exists.
     */
    fun setRoutePoint(index: Int, point: Point, gpsExists: Boolean = true) {
        val points: MutableList<Point> = ArrayList(currentPointsState().list)
        val changedPoints: MutableList<Int> = ArrayList()
        val maxPointsCount = getMaxPointsCount()
        // The check uses the size before adding. With the limit 8 and 8 points present, adding a
        // ninth still passes, while a call with 9 present throws.
        if (points.size > maxPointsCount) {
            throw IllegalArgumentException("Points count can't be more than $maxPointsCount")
        }
        if (index < points.size) {
            points[index] = point
            if (index == 0 && gpsExists) {
                changedPoints.add(0)
            }
        } else {
            if (index == 0 && points.size == 0 && gpsExists) {
                changedPoints.add(0)
            }
            points.add(point)
        }
        // While the calculation progress is shown, point 1 is marked changed, which makes
        // updatePoints skip the recalculation.
        if (tipStateLive.value?.first == true) {
            changedPoints.add(1)
        }
        updatePoints(points, changedPoints)
    }

    /**
     * All forever observers must be removed here. Otherwise the repositories keep this view model
     * alive and keep calling it after it is gone.
     */
    override fun onCleared() {
        paymentsInteractor.paymentErrors().removeObserver(paymentsErrorObserver)
        disposables.clear()
        ViewModelBridge.messages.removeObserver(eventObserver)
        priceCalculator.calcPriceData().removeObserver(calcPriceDataObserver)
        priceCalculator.calcPriceProgress().removeObserver(calcPriceProgressObserver)
        priceCalculator.calcPriceErrors().removeObserver(calcPriceErrorObserver)
        carClassesInteractor.tariffChanges().removeObserver(carClassObserver)
        paymentsInteractor.selectedMethod().removeObserver(paymentMethodObserver)
    }


    /**
     * Writes the points both to pointsState (with the changed indices) and to the order. The price
     * is recalculated unless index 1 is among the changed ones.
     */
    fun updatePoints(points: List<Point>, changedPoints: List<Int>) {
        pointsState.value = PointsState(points, changedPoints)
        orderState.value = currentOrder().copy(points = points)
        if (!changedPoints.contains(1)) {
            requestPriceCalculation()
        }
    }

    fun getPointAddress(index: Int): String {
        // Out-of-range indexes return an empty string instead of throwing.
        return if (index.isIndex(currentPointsState().list)) {
            currentPointsState().list[index].address
        } else ""
    }

    fun requestPriceCalculation() {
        // When the screen is hidden, nothing is sent to the calculator; the request waits in
        // recalcOnVisible.
        if (!isScreenVisible) {
            recalcOnVisible = true
            return
        }
        // The calculator receives the order as it stands now, and observeCalcPriceData later
        // compares its reply with the order current at that time.
        priceCalculator.calculate(currentOrder())
    }

    /**
     * Requires showCalcProgress to have run first: with tipState still unset the !! throws. Only
     * the flag is cleared; the resource id is kept.
     */
    fun hideCalcProgress() {
        tipState.value = tipState
            .value!!
            .copy(false)
    }

    fun showCalcProgress(resourceId: Int) {
        tipState.value = Pair(true, resourceId)
    }

    fun getCurrentTariffOptions(): List<CarClass.Option>? {
        // Throws when no tariff change has been emitted yet (see selectedCarClassIndex) or the
        // index is outside the loaded list. Returns null only while the car class list is not
        // loaded.
        return carClassesInteractor.carClasses().value?.get(selectedCarClassIndex)?.options
    }

    /**
     * Gives the current tip with recalculate false, so passing it back to setTip changes no price.
     */
    fun getTipState(): AddPriceChanged {
        return AddPriceChanged(
            currentOrder().additionalPrice,
            false
        )
    }

    val additionalInfo: List<CurrentOrderData.CarClassAddInfo>? get() = currentOrder().carClassAddInfo

    fun currentOrder(): OrderData {
        // Safe to call only while orderState holds a value, which its initial OrderData provides.
        return orderState.value!!
    }

    fun getFirstPointAddress(): String {
        // Returns the first point's city, not its address. It is empty when there are no points or
        // no city.
        return currentOrder().points.getOrNull(0)?.city ?: ""
    }

    fun getMaxPointsCount(): Int {
        // The setting can only raise the limit: a stored 5 or a missing value gives 8, and 12
        // gives 12.
        return maxOf(prefManager.getInteger("maxPointsCount") ?: 0, 8)
    }

    fun currentPointsState(): PointsState {
        // Built from the order's points with no changed indices, not from pointsState, so the
        // changed markers are never read back.
        return PointsState(currentOrder().points, listOf())
    }

    val selectedCarClassIndex: Int
        get() = carClassesInteractor.tariffChanges().value?.newTariffPosition
            ?: throw RuntimeException("Unreachable situation")

    fun loadOrderDefaults() {
        // Resets cashless, takes the options currently selected in the options interactor, then
        // asks payments to load. The selected method then flows back through
        // handleMethodSelection.
        orderState.value = currentOrder().copy(
            options = optionsInteractor.selectedOptions().toList(),
            cashless = false
        )
        paymentsInteractor.loadPaymentMethods()
    }

    /**
     * An invalid index removes nothing, but the points are still written back and the price
     * recalculated.
     */
    fun removePoint(index: Int) {
        val points: MutableList<Point> = ArrayList(currentPointsState().list)
        if (index.isIndex(points)) {
            points.removeAt(index)
        }
        updatePoints(points, listOf())
    }

    fun resolveGooglePayTransactionResult(result: GooglePayResult) {
        viewModelScope.launch {
            // Runs on the IO dispatcher, so every state change inside uses postValue instead of
            // setting value directly.
            withContext(Dispatchers.IO) {
                try {
                    if (result.success) {
                        // A successful result without payment data throws at the !!. The catch
                        // below then posts the generic creation error.
                        val paymentDataJson: String? = result.paymentData!!.json
                        // Gson reads the Google Pay response JSON; only the tokenization token is
                        // used.
                        val paymentData = Gson().fromJson(paymentDataJson, GooglePayResponse::class.java)
                            .paymentMethodData.tokenizationData.token
                        // The token goes into a local copy of the order; orderState itself keeps
                        // its card fields.
                        val state = currentOrder().copy(
                            cardToken = "gpay:$paymentData",
                            selectedPaymentMethodType = prefManager.getPaymentType()
                        )
                        // The first flag marks creation in progress; the map route and the last
                        // price result are cleared meanwhile.
                        orderCreateState.postValue(OrderCreateState(true, false, 0, ""))
                        mapRoutesService.clearRoutes()
                        calcPriceResult.postValue(null)
                        createdOrdersBaseInteractor.createOrder(state, selectedPoint) { success ->
                            if (success) {
                                // On success the car class is reset to the stored selection
                                // without a manual change. The created-order action is then posted
                                // through the UI handler.
                                orderCreateState.postValue(OrderCreateState(false, true, 0, ""))
                                carClassesInteractor.selectCarClass(prefManager.getSelectedCarClass(), false)
                                UiHandlerHolder.instance.post(OrderCreatedAction(this@CurrentOrderViewModel))
                            } else {
                                orderCreateState.postValue(
                                    OrderCreateState(false, false, 0, resManager.getString(R.string.order_create_error))
                                )
                            }
                        }
                    } else {
                        // Google Pay refused (or the client cancelled): no paid order is made.
                        orderCreateState.postValue(OrderCreateState(false, false, 0, resManager.getString(R.string.google_pay_not_paid)))
                    }
                } catch (e: Exception) {
                    // Only RequestException, ConnectException and InterruptedIOException produce a
                    // mapped state. Other exceptions post the generic order creation error.
                    handleOrderCreateError(e)
                    // Exceptions that handleOrderCreateError already mapped are excluded, so each
                    // failure posts exactly one state.
                    if (e !is RequestException && e !is ConnectException && e !is InterruptedIOException) {
                        orderCreateState.postValue(
                            OrderCreateState(false, false, 0, resManager.getString(R.string.order_create_error))
                        )
                    }
                }
            }
        }
    }

    /** The price calculation as the options sheet asks for it. */
    fun calcPrice() = requestPriceCalculation()

    // Members for the ordering sheets
    /** setTip under the name the price sheet's handler calls. */
    fun handle(value: AddPriceChanged) = setTip(value)

    /** The order as it stands (currentOrder), as the wishes menu reads it. */
    fun getOrderState(): OrderData = currentOrder()

    /** The bonuses the order being put together takes (the bonuses sheet's amount); priced again. */
    fun useBonuses(amount: Double) {
        // The amount reaches the order before the recalculation, so the calculator prices the
        // order with the bonuses.
        orderState.value = currentOrder().copy(bonus = amount)
        requestPriceCalculation()
    }

    // Members for the ordering screens
    /** The Google Pay client an order is paid through (CreateOrderCoroutine); none until one is handed in. */
    var googlePayService: GooglePayService? = null

    /** The created orders interactor, as the order's creation (CreateOrderCoroutine) names it. */
    val createdOrdersInteractor: RouteViewModel
        get() = createdOrdersBaseInteractor

    /** Creates the order (CreateOrderCoroutine); how it went comes in orderCreateStateLive. */
    fun createOrder() {
        // The coroutine runs in viewModelScope and stops if the view model is cleared.
        viewModelScope.launch { CreateOrderCoroutine(this@CurrentOrderViewModel).invokeSuspend() }
    }

    /** The main screen's order button (authorized_order_button): the order is created. */
    fun onButtonClicked() = createOrder()

    // Members for the points editor (PointsEditFragment)

    /** The order's points now (the editor keeps the first point in place when it reorders the rest). */
    fun getPointsState(): PointsState = currentPointsState()

    // Members for the main screen
    /**
     * The order's screen is back (the created orders left it): a calculation put off while it was
     * hidden runs now, as on the -119 message.
     */
    fun resumeOrder() {
        // Matches the -119 message: this marks the screen visible and runs any calculation that
        // was put off.
        isScreenVisible = true
        if (recalcOnVisible) {
            requestPriceCalculation()
        }
    }
}
