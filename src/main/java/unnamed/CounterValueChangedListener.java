package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The plus/minus picker's value listener of a CarClassOptionCounterView: hands each new value on
 * to the view's own valueChangeListener, if one is set.
 */
public final class CounterValueChangedListener implements Function1<Integer, Unit> {
    public final CarClassOptionCounterView view;

    public CounterValueChangedListener(CarClassOptionCounterView view) {
        this.view = view;
    }

    @Override
    public Unit invoke(Integer value) {
        Function1<? super Integer, Unit> listener = view.valueChangeListener;
        if (listener != null) {
            listener.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
