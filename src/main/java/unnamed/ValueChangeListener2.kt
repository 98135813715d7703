package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * A counter option of the expanded tariff changed: the order's additional info gets the option's
 * new value (its entry replaced, the other options' entries kept). The order view model is the
 * activity's one, reached through [vmContext].
 */
class ValueChangeListener2(
    private val option: CarClass.Option,
    private val fragment: ExpandedTariffFragment,
    private val vmContext: Context
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        val viewModel = ViewModelProvider(vmContext as FragmentActivity)[CurrentOrderViewModel::class.java]
        val otherOptions = viewModel.additionalInfo.orEmpty().filter { it.id != option.id }
        viewModel.setAdditionalInfo(otherOptions + CurrentOrderData.CarClassAddInfo(option.id, value.toString()))
    }
}
