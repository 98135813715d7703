package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a tariff card: the card selected by the tap animates its elevation, and the position
 * goes to the adapter's click listener.
 */
public final class TouchEffectListener implements Function1<Integer, Unit> {
    public final CarClassesAdapter adapter;

    public TouchEffectListener(CarClassesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(Integer position) {
        adapter.animating = true;
        adapter.clickListener.invoke(position);
        return Unit.INSTANCE;
    }
}
