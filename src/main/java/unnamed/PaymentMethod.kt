package unnamed

import androidx.annotation.DrawableRes
import telsanix.global_sev.R

/**
 * A way to pay for an order. The payment screens and the payments interactor name each way by
 * its own object or class (CashMethod, CashlessMethod, BeelineMethod, PinCodeMethod,
 * GooglePayMethod and its CardSelection, a saved card Payment); the order form names the kinds (Cash,
 * CorporateBill, BalanceKg, PinCode, GooglePay, Card), which those belong to.
 */
sealed class PaymentMethod {

    @DrawableRes
    abstract fun iconRes(): Int

    sealed class Cash : PaymentMethod() {
        override fun iconRes() = R.drawable.ic_payment_cash
    }

    object CashMethod : Cash()

    /** Paid by the client's company (corporate bill). */
    sealed class CorporateBill : PaymentMethod() {
        override fun iconRes() = R.drawable.ic_payment_corporate
    }

    object CashlessMethod : CorporateBill()

    /** Paid from the client's phone balance ("beeline.kg"). */
    sealed class BalanceKg : PaymentMethod() {
        override fun iconRes() = R.drawable.ic_payment_balance
    }

    object BeelineMethod : BalanceKg()

    sealed class PinCode(val code: String?) : PaymentMethod() {
        override fun iconRes() = R.drawable.ic_payment_pin_code
    }

    data class PinCodeMethod(val pincode: String?) : PinCode(pincode)

    sealed class GooglePay(val token: String?) : PaymentMethod() {
        override fun iconRes() = R.drawable.ic_payment_google_pay
    }

    open class GooglePayMethod : GooglePay(null)

    /** Paying through Google Pay with a card chosen in its own sheet (needs Google Pay ready). */
    class CardSelection : GooglePayMethod()

    sealed class Card : PaymentMethod() {
        abstract val id: String
        abstract val title: String

        override fun iconRes() = R.drawable.ic_payment_card
    }

    /** A saved card; [index] counts the cards of the list it came in. */
    data class Payment(
        val type: CardType,
        val number: String,
        val token: String,
        val isActive: Boolean,
        val index: Int
    ) : Card() {
        val cardToken: String get() = token
        val enabled: Boolean get() = isActive
        override val id: String get() = token
        override val title: String get() = number

        enum class CardType {
            VISA,
            MASTER_CARD,
            MIR,
            MAESTRO,
            UNKNOWN
        }
    }
}

/** A saved card, as the payment screen names it. */
typealias CreditCard = PaymentMethod.Payment
