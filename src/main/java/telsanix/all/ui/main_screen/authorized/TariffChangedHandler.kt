/*
 * Forwards a tariff value, cast to Number and truncated to Int, to the view model's
 * carClassesInteractor; a null or non-numeric value throws.
 */
package telsanix.all.ui.main_screen.authorized

import unnamed.CurrentOrderViewModel

class TariffChangedHandler(
    private val viewModel: CurrentOrderViewModel,
) : (Any?) -> Unit {

    override fun invoke(tariff: Any?) {
        viewModel.carClassesInteractor.selectTariff((tariff as Number).toInt(), true)
    }
}
