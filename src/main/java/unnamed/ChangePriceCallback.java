package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The price sheet's answer for the order page: the order's price becomes the chosen one. */
public final class ChangePriceCallback extends Lambda<Unit> implements Function1<Float, Unit> {
    public final OrderViewPagerFragment fragment;

    public ChangePriceCallback(OrderViewPagerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Float price) {
        OrderViewItemViewModel viewModel = fragment.orderViewItemViewModel;
        if (viewModel != null) {
            viewModel.ordersRepository.changeAddPrice(price.doubleValue(), viewModel.position);
        }
        return Unit.INSTANCE;
    }
}
