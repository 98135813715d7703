package unnamed;

import org.threeten.bp.LocalDateTime;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The pre-order picker's answer from the order wishes menu: the picked time goes on the order
 * (with a new price).
 */
public final class CallbackPreOrder extends Lambda<Unit> implements Function1<LocalDateTime, Unit> {
    public final OrderWishesMenuFragment owner;

    public CallbackPreOrder(OrderWishesMenuFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(LocalDateTime time) {
        OrderWishesMenuFragment.getOrderViewModel(owner).setSelectedPayment(new Pair<>(time, true));
        return Unit.INSTANCE;
    }
}
