package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The address sheet's "point on the map" for the edited point: the points editor's host takes the
 * point's index (pointsCountListener; the sheet offers the map only when the host set it).
 */
public final class AddressCancelCallback implements Function0<Unit> {
    public final PointsEditFragment fragment;
    public final int pointIndex;

    public AddressCancelCallback(PointsEditFragment fragment, int pointIndex) {
        this.fragment = fragment;
        this.pointIndex = pointIndex;
    }

    @Override
    public Unit invoke() {
        Function1<? super Integer, Unit> listener = fragment.pointsCountListener;
        if (listener != null) {
            listener.invoke(pointIndex);
        }
        return Unit.INSTANCE;
    }
}
