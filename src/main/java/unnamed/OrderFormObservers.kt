package unnamed

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.describe

/**
 * The main screen's part of the order form: the payment interactor's events (the PIN code sheet,
 * the SMS code of a phone-balance payment, their errors), the chosen payment on the payment
 * button, the Google Pay client the order is paid through, the order's creation (its progress
 * and error), the options alert before an order with options and the question before any order
 * while "Confirm before ordering" is on, and the price calculation in the car class strip and the
 * route card.
 */
object OrderFormObservers {
    const val PIN_CODE_TAG = "PinCodeChooser"
    const val MOBILE_PAYMENT_TAG = "MobilePaymentConfirm"
    const val OPTIONS_ALERT_TAG = "OptionsAlertFragment"
    /** Saved once the client ticked "don't ask anymore" in the options alert. */
    const val OPTIONS_ALERT_DONT_ASK = "options_alert_dont_ask"
    /** Settings' "Confirm before ordering" (PreferencesFragment saves it). */
    const val CONFIRM_ORDER_CREATE = "confirm_order_create_local"

    @JvmStatic
    fun attach(activity: AuthorizedActivity) {
        val order = activity.currentOrderViewModel
        activity.paymentViewModel.events.observe(activity, PaymentEventObserver(activity))
        order.orderCreateStateLive.observe(activity, OrderCreateStateObserver(activity))
        // The payment button names the chosen payment.
        order.paymentMethodStateLive.observe(activity) {
            activity.findViewById<TextView>(R.id.authorized_payment_button).text = it.name
        }
        val googlePay = GooglePayService()
        activity.paymentViewModel.setGooglePayService(googlePay)
        order.googlePayService = googlePay
        googlePay.results().observe(activity) { order.resolveGooglePayTransactionResult(it) }
        // The price calculation: its progress, then the chosen class's price with the currency's
        // sign and the route's length; the order's added price beside the price.
        val strip = activity.carClassesView
        order.progressStateLive.observe(activity) {
            strip.setCalculatePriceProgress(it)
            activity.addressInputView?.setCalculatePriceProgress(it)
        }
        order.routeState.observe(activity) {
            strip.setCurrencyCharacter(Persistence.instance.currencyUnicode)
            strip.setPriceAndProgress(it.price, it.isFixedPrice)
            activity.addressInputView?.setRouteLength(it.routeLength)
        }
        order.orderStateLive.observe(activity) { strip.setAdditionalPrice(it.additionalPrice) }
    }

    /**
     * The order button: an order with options first lists them in the options alert (create the
     * order, or open the options), unless "don't ask anymore" was saved there.
     */
    @JvmStatic
    fun onOrderButton(activity: AuthorizedActivity) {
        val order = activity.currentOrderViewModel
        if (ResourcesManager.isFragmentExists(activity, OPTIONS_ALERT_TAG)) {
            return
        }
        if (order.optionsInteractor.getSelectedIds().isEmpty()
            || Persistence.instance.getBooleanPref(OPTIONS_ALERT_DONT_ASK)) {
            createOrder(activity)
            return
        }
        ResourcesManager.setArgumentForFragment(activity, "OptionsAlertFragment::orderClickCallback", { dontAsk: Boolean ->
            if (dontAsk) {
                Persistence.instance.saveValue(OPTIONS_ALERT_DONT_ASK, true, true)
            }
            createOrder(activity)
        })
        ResourcesManager.setArgumentForFragment(activity, "OptionsAlertFragment::openOptionsCallback", {
            OptionsFragment().showSheet(activity.supportFragmentManager, R.id.general_view_fragment_container, "OptionsFragment")
        })
        OptionsAlertFragment().showSheet(activity.supportFragmentManager, R.id.general_view_fragment_container, OPTIONS_ALERT_TAG)
    }

    /** Sends the order; with "Confirm before ordering" on the user is asked first, and "No" sends nothing. */
    private fun createOrder(activity: AuthorizedActivity) {
        if (!Persistence.instance.getBooleanPref(CONFIRM_ORDER_CREATE)) {
            activity.currentOrderViewModel.onButtonClicked()
            return
        }
        val question = YandexAlertDialogFragment()
        question.title = activity.getString(R.string.order_create_question)
        question.dismissOnClick = true
        question.onYesClick = { activity.currentOrderViewModel.onButtonClicked() }
        question.showAlert(activity.supportFragmentManager, R.id.general_view_fragment_container)
    }

    private fun message(activity: AuthorizedActivity, kind: Int, text: String) =
        AuthorizedEventObserver<Any>(activity).onChanged(AuthEvent(kind, text))

    private fun dismiss(activity: AuthorizedActivity, tag: String) =
        (activity.supportFragmentManager.findFragmentByTag(tag) as? BaseBottomSheetFragment)?.dismissBottomSheet()

    /** The payment interactor's one-off events, as the main screen shows them. */
    class PaymentEventObserver(private val activity: AuthorizedActivity) : Observer<PaymentViewModel.Event?> {
        override fun onChanged(event: PaymentViewModel.Event?) {
            val manager = activity.supportFragmentManager
            when (event) {
                PaymentViewModel.Event.ChoosePinCode -> if (!ResourcesManager.isFragmentExists(activity, PIN_CODE_TAG)) {
                    PinCodeChooserFragment().showSheet(manager, R.id.general_view_fragment_container, PIN_CODE_TAG)
                }
                PaymentViewModel.Event.PinCodeAccepted -> dismiss(activity, PIN_CODE_TAG)
                // A refused code: the PIN code sheet closes, then the message (event 2001), which
                // would otherwise close the message instead, the sheet's dismissal popping the top.
                is PaymentViewModel.Event.ShowError -> {
                    if (manager.findFragmentByTag(PIN_CODE_TAG) != null) {
                        manager.popBackStackImmediate(PIN_CODE_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                    message(activity, 2001, event.message ?: "")
                }
                is PaymentViewModel.Event.BeelineOrder -> if (!ResourcesManager.isFragmentExists(activity, MOBILE_PAYMENT_TAG)) {
                    MobilePaymentConfirmFragment().apply {
                        arguments = Bundle().apply { putParcelable("okey", event.order) }
                    }.showSheet(manager, R.id.general_view_fragment_container, MOBILE_PAYMENT_TAG)
                }
                PaymentViewModel.Event.PasswordSet -> dismiss(activity, MOBILE_PAYMENT_TAG)
                is PaymentViewModel.Event.Error -> message(activity, 2002, ResourcesManager.instance.describe(event.error))
                is PaymentViewModel.Event.DeleteCardError -> message(activity, 2002, ResourcesManager.instance.describe(event.error))
                is PaymentViewModel.Event.AddCardError -> message(activity, 2002, ResourcesManager.instance.describe(event.error))
                else -> {}
            }
        }
    }

    /** The order's creation: a wait message while it is sent, its description when it failed. */
    class OrderCreateStateObserver(private val activity: AuthorizedActivity) : Observer<OrderCreateState?> {
        override fun onChanged(state: OrderCreateState?) {
            state ?: return
            val manager = activity.supportFragmentManager
            (manager.findFragmentByTag(ProgressDialogFragment.TAG) as? ProgressDialogFragment)?.close()
            if (state.isLoading || state.isSuccess) {
                val text = activity.getString(R.string.order_create_progress)
                ProgressDialogFragment().apply {
                    arguments = Bundle().apply { putString(ProgressDialogFragment.MESSAGE, text) }
                }.showInContainer(manager, R.id.general_view_fragment_container)
            }
            if (state.description.isNotEmpty()) {
                message(activity, 2002, state.description)
            }
        }
    }
}
