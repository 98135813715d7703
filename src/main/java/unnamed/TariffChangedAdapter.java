/*
 * Kotlin function reference to CurrentOrderViewModel.tariffChanged with one int argument. Invoking
 * it unboxes the argument and calls selectTariff with that value and true on the view model's
 * carClassesInteractor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TariffChangedAdapter extends FunctionReferenceImpl implements Function1 {
    public TariffChangedAdapter(CurrentOrderViewModel currentOrderViewModel) {
        super(1, currentOrderViewModel, CurrentOrderViewModel.class, "tariffChanged", "tariffChanged(I)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        int intValue = ((Number) o).intValue();
        ((CurrentOrderViewModel) this.receiver).carClassesInteractor.selectTariff(intValue, true);
        return Unit.INSTANCE;
    }
}
