/*
 * Zero-argument callback that returns a CurrentOrderViewModel to a blank order. It clears the
 * interactor, payment, options, points, routes, price result and order state, then reloads the
 * defaults.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetStateAction extends Lambda implements Function0 {
    public final CurrentOrderViewModel viewModel;

    public ResetStateAction(CurrentOrderViewModel currentOrderViewModel) {
        super(0);
        this.viewModel = currentOrderViewModel;
    }

    @Override
    public Object invoke() {
        this.viewModel.currentOrderInteractor.clear();
        this.viewModel.setSelectedPayment(null);
        this.viewModel.optionsInteractor.setEnabled(false);
        CurrentOrderViewModel currentOrderViewModel = this.viewModel;
        EmptyList empty = EmptyList.INSTANCE;
        currentOrderViewModel.updatePoints(empty, empty);
        CurrentOrderParts.clearRoutes(currentOrderViewModel.mapRoutesService);
        currentOrderViewModel.calcPriceResult.setValue(null);
        // The whole order state is replaced by a fresh CurrentOrderData instead of being edited
        // field by field.
        this.viewModel.orderState.setValue(new CurrentOrderData(null, null, null, null, null, 0.0d, 0.0d, null, null, false, null, null, 4095));
        // Defaults are loaded last, after every field has been cleared.
        this.viewModel.loadOrderDefaults();
        return Unit.INSTANCE;
    }
}
