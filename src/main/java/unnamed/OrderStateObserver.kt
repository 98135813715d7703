package unnamed

import androidx.lifecycle.Observer
import com.lornevex.textviewrichdrawable.TextViewRichDrawable
import telsanix.global_sev.R

/**
 * The payment sheet's bonuses row follows the order: it shows the bonuses the order spends, or
 * the client's available [bonuses] while it spends none. Whole amounts show without ".0".
 */
class OrderStateObserver(
    private val fragment: PaymentMethodFragment,
    private val bonuses: BonusesInfo
) : Observer<OrderData> {

    override fun onChanged(order: OrderData?) {
        val row = fragment.findCachedView(R.id.payments_bonuses) as TextViewRichDrawable? ?: return
        val amount = if (order != null && order.bonus > 0) order.bonus else bonuses.available
        val shown: Any = if (amount == Math.floor(amount)) amount.toLong() else amount
        row.text = fragment.getString(R.string.current_bonuses, shown.toString())
    }
}
