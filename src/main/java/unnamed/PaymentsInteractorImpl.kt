/*
 * Holds the payment screen's state as LiveData and carries out its actions. It loads payment
 * methods and saved cards from PaymentsService, switches between cash, wallet, card, pin code and
 * the other methods, deletes cards and hands orders on. Most actions that call the service run as
 * coroutines on the main dispatcher, set the shared loading flag around the call and turn failures
 * into error events. Each chosen method is written to the cache through applyPaymentState, and
 * each load reads it back to restore the selection against fresh server data. One-off outcomes go
 * out through the events stream, while lasting state sits in the other LiveData fields, which the
 * overrides at the bottom expose under further names.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import telsanix.client.api.main.exceptions.RequestException
import telsanix.global_sev.R

class PaymentsInteractorImpl(
    private val service: PaymentsService,
    private val cache: ListenerHolder3,
    private val bonusesService: BonusesService,
    private val serviceInfoProvider: ServiceInfoProvider,
    private val resourcesManager: ResourcesManager
) : PaymentViewModel {

    /**
     * Uses the main dispatcher, so the LiveData value setters below run on the main thread as
     * setValue requires, and suspend service calls resume there too.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    private val _loading = MutableLiveData<Boolean>()
    override fun getLoading(): LiveData<Boolean>
        = _loading

    /**
     * Carries a reason and an error kind when loadInternal fails, and is cleared to null at the
     * start of each load.
     */
    private val _loadError = SingleEvent<Pair<IError, IError>>()
    val loadError: LiveData<Pair<IError, IError>>
        get() = _loadError

    private val _events = SingleEvent<PaymentViewModel.Event>()
    override fun getEvents(): LiveData<PaymentViewModel.Event>
        = _events

    private val _bonusesAvailable = MutableLiveData<Boolean>()
    val bonusesAvailable: LiveData<Boolean>
        get() = _bonusesAvailable

    private val _bonusesEnabled = MutableLiveData<Boolean>()
    val bonusesEnabled: LiveData<Boolean>
        get() = _bonusesEnabled

    /**
     * Starts false, so Google Pay counts as not ready until a service is set and reports ready.
     */
    private val _googlePayReady = MutableLiveData<Boolean>(false)
    val googlePayReady: LiveData<Boolean> = _googlePayReady

    private val _paymentMethods = MutableLiveData<List<PaymentMethod>>()
    override fun getPaymentMethods(): LiveData<List<PaymentMethod>>
        = _paymentMethods

    private val _selectedPayment = MutableLiveData<PaymentMethod>()
    val selectedPayment: LiveData<PaymentMethod>
        get() = _selectedPayment

    private val _cards = MutableLiveData<List<PaymentMethod.Payment>>()
    val cards: LiveData<List<PaymentMethod.Payment>>
        get() = _cards

    private var googlePayService : GooglePayService? = null
    /**
     * Mirrors the server's bonus flag from the latest load. When it is true, bonuses are reset
     * after each processed order.
     */
    private var autoBonusesApplied: Boolean = false

    /**
     * Follows the ready state of the current GooglePayService. If Google Pay stops being ready
     * while the CardSelection screen is chosen, the selection falls back to cash.
     */
    private val googlePayObserver = Observer<Boolean> {
        _googlePayReady.value = it
        if (!it && _selectedPayment.value is PaymentMethod.CardSelection) {
            applyPaymentState(PaymentMethod.CashMethod)
        }
    }

    // Stores the chosen method in the cache and publishes it as the current selection
    private fun applyPaymentState(method: PaymentMethod) {
        // Saves the simple class name as the key that readFromCacheAndApplyIfNeed matches on. The
        // card token is saved only for a Payment and the pin code only for a PinCodeMethod; both
        // are null otherwise. For example, choosing CashMethod stores its class name with a null
        // token and a null pin code.
        cache.listener = CardPaymentData(
            method::class.java.simpleName,
            (method as? PaymentMethod.Payment)?.cardToken,
            (method as? PaymentMethod.PinCodeMethod)?.pincode
        )
        _selectedPayment.value = method
    }

    override fun setGooglePayService(googlePayService: GooglePayService) {
        // The previous service is detached first, because observeForever keeps an observer
        // attached until it is removed. Without this, an old service could still change the
        // selection.
        this.googlePayService?.readyState()?.removeObserver(googlePayObserver)
        this.googlePayService = googlePayService
        this.googlePayService!!.apply {
            // readyState() may return null. In that case no readiness updates arrive, and
            // googlePayReady keeps its last value.
            googlePayService.readyState()?.observeForever(googlePayObserver)
        }
    }

    override fun reload() {
        coroutineScope.launch {
            // refresh finishes before loadInternal fetches, because both run in order in the same
            // coroutine.
            service.refresh()
            loadInternal()
        }
    }

    override fun languageChanged() {
        coroutineScope.launch {
            delay(50)
            // Writing each value back onto itself notifies observers again, so views rebuild their
            // text in the current language without fetching from the service.
            _selectedPayment.value = _selectedPayment.value
            _paymentMethods.value = _paymentMethods.value

        }
    }

    override fun load() {
        coroutineScope.launch {
            loadInternal()
        }
    }

    override fun choosePincode(pincode: String) {
        coroutineScope.launch {
            _loading.value = true
            try {
                val isValid = service.checkPincode(pincode)
                if (isValid) {
                    // Only a pin code the service accepts becomes the selection and is saved to
                    // the cache.
                    applyPaymentState(PaymentMethod.PinCodeMethod(pincode))
                    _events.value = PaymentViewModel.Event.PinCodeAccepted
                } else {
                    _events.value = PaymentViewModel.Event.ShowError(
                        resourcesManager.getString(R.string.payment_method_pin_code_non_valid_pin_code))
                }

                _loading.value = false
            } catch (ex: Exception) {
                ex.printStackTrace()
                ErrorReporter.impl.report(ex)
                // Prefers the server's message from a RequestException. A null message, or any
                // other exception, falls back to the text for its ErrorKind.
                val message = when (ex) {
                    is RequestException -> ex.message
                    else -> null
                } ?: resourcesManager.describe(ErrorKind.fromException(ex))

                _loading.value = false
                _events.value = PaymentViewModel.Event.ShowError(message)
            }
        }
    }

    override fun resetPaymentMethod() {
        applyPaymentState(PaymentMethod.BeelineMethod)
    }

    override fun setBalanceKgPassword(password: String, order: Order) {

        coroutineScope.launch {
            _loading.value = true
            try {
                val passwordAccepted = service.setBalanceKgPassword(password, order.id)
                _loading.value = false

                if (passwordAccepted) {
                    _events.value = PaymentViewModel.Event.PasswordSet
                    // An accepted password emits PasswordSet first, then OrderProcessed for the
                    // same order.
                    _events.value = PaymentViewModel.Event.OrderProcessed(order)
                    if (autoBonusesApplied) {
                        bonusesService.resetBonuses()
                    }
                } else {
                    _events.value = PaymentViewModel.Event.Error(ErrorKind.UNEXPECTED_ERROR)
                }

            } catch (e: Exception) {
                _loading.value = false
                when (e) {
                    is RequestException -> {
                        // This subcode gets its own reason. Any other RequestException, like any
                        // other exception, is mapped through ErrorKind.
                        if (e.subcode == -7) {
                            _events.value =
                                PaymentViewModel.Event.Error(PaymentViewModel.Reason.BALANCE_KG_NOT_MORE_VALID)
                        } else {
                            _events.value = PaymentViewModel.Event.Error(ErrorKind.fromException(e))
                        }
                    }
                    else -> {
                        _events.value = PaymentViewModel.Event.Error(ErrorKind.fromException(e))
                    }
                }
            }
        }
    }

    override fun showPaymentSelection() {
        applyPaymentState(PaymentMethod.CashMethod)
    }

    override fun onCancelPayment() {
        _events.value = PaymentViewModel.Event.Cancel
    }

    override fun addNewCreditCard() {
        coroutineScope.launch {
            _loading.value = true
            try {
                val url = service.addNewCreditCard()

                _events.value = PaymentViewModel.Event.CardAdded(url)
                _loading.value = false

            } catch (e: Exception) {
                val errorKind = ErrorKind.fromException(e)

                _events.value = PaymentViewModel.Event.AddCardError(errorKind)
                _loading.value = false

            }
        }
    }

    override fun processOrderPayment(order: Order) {
        // Orders from this provider are only announced with BeelineOrder. For them, OrderProcessed
        // and the bonus reset happen in setBalanceKgPassword once the password is accepted.
        if (order.provider == "beeline.kg") {
            _events.value = PaymentViewModel.Event.BeelineOrder(order)
        } else {
            _events.value = PaymentViewModel.Event.OrderProcessed(order)
            if (autoBonusesApplied) {
                bonusesService.resetBonuses()
            }
        }
    }

    override fun showNewCardForm() {
        applyPaymentState(PaymentMethod.CardSelection())
    }

    override fun deleteCard(position: Int) {
        coroutineScope.launch {
            _loading.value = true
            try {
                // The card is read by position from the list held here, so the position must match
                // the list the view shows. An index out of range throws inside the try and ends as
                // DeleteCardError.
                val card = _cards.value.orEmpty()[position]
                val success = service.deleteCard(card.cardToken)
                if (success) {
                    // if current card is removed, reset selection to cash
                    if (_selectedPayment.value == card) {
                        applyPaymentState(PaymentMethod.CashMethod)
                    }
                    _events.value = PaymentViewModel.Event.CardDeleted
                    // Only the local copy drops the card. The list is not fetched from the service
                    // again.
                    _cards.value = _cards.value.orEmpty().toMutableList().apply {
                        remove(card)
                    }
                    _loading.value = false
                } else {
                    _events.value = PaymentViewModel.Event.DeleteCardError(ErrorKind.UNEXPECTED_ERROR)
                    _loading.value = false
                }

            } catch (e: Exception) {
                val reason = ErrorKind.fromException(e)
                _loading.value = false

                _events.value = PaymentViewModel.Event.DeleteCardError(reason)
            }
        }
    }

    override fun showWalletSelection() {
        applyPaymentState(PaymentMethod.CashlessMethod)
    }

    override fun selectCard(position: Int) {
        coroutineScope.launch {
            val card = _cards.value.orEmpty()[position]
            applyPaymentState(card)
        }
    }

    private suspend fun loadInternal() {
        // Clears any earlier load error before the new attempt.
        _loadError.value = null
        _loading.value = true

        try {

            val data = service.fetchPaymentMethods()

            autoBonusesApplied = data.isBonusAvailable

            _bonusesAvailable.value = data.isCardAddAvailable
            _bonusesEnabled.value = data.isBonusAvailable
            _cards.value = data.cards
            _paymentMethods.value = data.methods

            if (data.isBonusAvailable) {
                // When bonuses are available, they are reset on every load as well as after each
                // processed order.
                bonusesService.resetBonuses()
            }

            // Runs after cards and methods are published, so the restored selection is checked
            // against this load's data.
            readFromCacheAndApplyIfNeed(data)

            _loading.value = false

        } catch (e: Exception) {
            e.printStackTrace()
            val errorKind = ErrorKind.fromException(e)
            _loadError.value = PaymentViewModel.Reason.FAIL_TO_LOAD_PAYMENTS to errorKind
            _loading.value = false
        }
    }

    /**
     * Restores the saved selection against freshly loaded data. With nothing saved, the first
     * method is selected, and an empty method list throws into loadInternal's catch as a load
     * error. A saved name that matches no branch leaves the selection as it was.
     */
    private suspend fun readFromCacheAndApplyIfNeed(data: PaymentMethodsData) {
        val savedData = cache.listener
        if (savedData == null) {
            applyPaymentState(data.methods[0])
            return
        }
        val savedMethod = savedData.method
        when {
            savedMethod == PaymentMethod.CashMethod::class.java.simpleName -> {
                applyPaymentState(PaymentMethod.CashMethod)
            }
            savedMethod == PaymentMethod.Payment::class.java.simpleName -> {
                val cardId = savedData.cardToken ?: ""
                // A saved card comes back only if its token is still in the loaded list and the
                // card is enabled.
                val card = data.cards.firstOrNull {
                    it.cardToken == cardId
                }

                // if no card exists, show cash payment
                applyPaymentState(card?.takeIf { it.enabled } ?: PaymentMethod.CashMethod)
            }
            savedMethod == PaymentMethod.PinCodeMethod::class.java.simpleName -> {
                val pincode = savedData.pincode.orEmpty()
                try {
                    // The saved pin code is checked with the service again. A rejection or any
                    // exception falls back to cash.
                    applyPaymentState(if (service.checkPincode(pincode)) {
                        PaymentMethod.PinCodeMethod(pincode)
                    } else {
                        PaymentMethod.CashMethod
                    })
                } catch (ex: Exception) {
                    applyPaymentState(PaymentMethod.CashMethod)
                }
            }
            savedMethod == PaymentMethod.CashlessMethod::class.java.simpleName -> {
                applyPaymentState(PaymentMethod.CashlessMethod)
            }
            savedMethod == PaymentMethod.BeelineMethod::class.java.simpleName -> {
                applyPaymentState(PaymentMethod.BeelineMethod)
            }
            savedMethod == PaymentMethod.CardSelection::class.java.simpleName -> {
                applyPaymentState(PaymentMethod.CardSelection())
            }
        }
    }

    // The payment contract's other names for the state and calls above (PaymentViewModel).
    override fun getErrors(): LiveData<Pair<IError, IError>> = loadError

    override fun getSelectedMethod(): LiveData<PaymentMethod> = selectedPayment

    override fun getPayments(): LiveData<List<PaymentMethod.Payment>> = cards

    /**
     * isLoading, isSending and isProcessing all return the same flag, so any running operation
     * shows in all three.
     */
    override fun isLoading(): LiveData<Boolean> = _loading

    override fun isSending(): LiveData<Boolean> = _loading

    override fun isProcessing(): LiveData<Boolean> = _loading

    /** Whether bonuses can pay for the order (bonusesEnabled holds the server's bonus flag). */
    override fun isBalanceAvailable(): LiveData<Boolean> = bonusesEnabled

    /** Whether a new card can be added (bonusesAvailable holds the server's card-add flag). */
    override fun addCardVisibleLive(): LiveData<Boolean> = bonusesAvailable

    override fun googlePayVisibleLive(): LiveData<Boolean> = googlePayReady

    /**
     * Goes through reload, so the service refreshes before methods are fetched again.
     */
    override fun refreshBalance() = reload()

    /**
     * Goes through load, which fetches without refreshing first.
     */
    override fun retry() = load()

    /** The screens are shown again in the new language. */
    override fun reset() = languageChanged()

    override fun cancel() = onCancelPayment()

    override fun dismiss() {
        _events.value = PaymentViewModel.Event.Dismissed.INSTANCE
    }

    /** Selects the method at [index] of the available methods. */
    override fun selectMethod(index: Int) {
        // index must lie within the current payment methods list, and the method at that index is
        // saved to the cache like any other selection.
        applyPaymentState(_paymentMethods.value.orEmpty()[index])
    }

    /**
     * The index is a card position in cards, as deleteCard reads it, not an index into the payment
     * methods.
     */
    override fun removeMethod(index: Int) = deleteCard(index)

    /** Back to cash. */
    override fun clear() = showPaymentSelection()

    companion object {
        const val CODE = 0
    }

    override fun selectPinCode() {
        // Only asks the view to show pin code entry. The code itself is checked later in
        // choosePincode.
        _events.value = PaymentViewModel.Event.ChoosePinCode
    }
}
