package unnamed;

public final class FloatValueHandler extends k92 implements n82 {
    public final OrderWishesMenuFragment owner;

    public FloatValueHandler(OrderWishesMenuFragment orderWishesMenuFragment) {
        super(1);
        this.owner = orderWishesMenuFragment;
    }

    @Override
    public Object E(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        OrderWishesMenuFragment.getOrderViewModel(this.owner).handle(new AddPriceChanged(floatValue, true));
        return t62.a;
    }
}
