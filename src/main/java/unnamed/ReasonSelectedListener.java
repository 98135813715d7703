package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A tap on a rating reason (SelectingTextAdapter): picks it or drops it in the rating's view model.
 */
public final class ReasonSelectedListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final OrderRatingFragment fragment;
    public final FragmentActivity activity;
    public final OrderRatingData data;

    public ReasonSelectedListener(OrderRatingFragment fragment, FragmentActivity activity, OrderRatingData data) {
        super(1);
        this.fragment = fragment;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public Unit invoke(Integer position) {
        OrderRatingFragment.access$getViewModel$p(fragment).toggleReason(position);
        return Unit.INSTANCE;
    }
}
