package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The driver comment dialog's answer from the order wishes menu: the text becomes the order's
 * comment.
 */
public final class CommentCallbacks extends Lambda<Unit> implements Function1<String, Unit> {
    public final OrderWishesMenuFragment owner;

    public CommentCallbacks(OrderWishesMenuFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(String comment) {
        OrderWishesMenuFragment.getOrderViewModel(owner).setOrderComment(comment);
        return Unit.INSTANCE;
    }
}
