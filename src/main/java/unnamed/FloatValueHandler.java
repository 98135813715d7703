/*
 * Receives a number, converts it to float and sends it as an AddPriceChanged event, flagged true,
 * to the owner fragment's order view model.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FloatValueHandler extends Lambda implements Function1 {
    public final OrderWishesMenuFragment owner;

    public FloatValueHandler(OrderWishesMenuFragment orderWishesMenuFragment) {
        super(1);
        this.owner = orderWishesMenuFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Number argument throws ClassCastException.
        float floatValue = ((Number) obj).floatValue();
        OrderWishesMenuFragment.getOrderViewModel(this.owner).handle(new AddPriceChanged(floatValue, true));
        return Unit.INSTANCE;
    }
}
