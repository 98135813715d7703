package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The point chosen in the address sheet becomes the edited route point (or a new last one). */
public final class AddressResultCallback implements Function1<AddressPoint, Unit> {
    public final PointsEditFragment fragment;
    public final int pointIndex;

    public AddressResultCallback(PointsEditFragment fragment, int pointIndex) {
        this.fragment = fragment;
        this.pointIndex = pointIndex;
    }

    @Override
    public Unit invoke(AddressPoint point) {
        PointsEditFragment.access$requireOrderViewModel(fragment).setRoutePoint(pointIndex, point, true);
        return Unit.INSTANCE;
    }
}
