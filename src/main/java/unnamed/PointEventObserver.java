package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands a nearest or favourite address to the sheet's caller, after the sheet was asked to close. */
public final class PointEventObserver<T> implements Observer<AddressPoint> {
    public final TypeAddressBottomSheet host;

    public PointEventObserver(TypeAddressBottomSheet host) {
        this.host = host;
    }

    @Override
    public void onChanged(AddressPoint point) {
        if (point == null) {
            return;
        }
        // The sheet leaves the back stack first, so that what the caller opens for the point
        // (the entrance page) stays over the map.
        Function1<? super AddressPoint, Unit> consumer = host.onPointSelected;
        host.viewModel.closeEvent.setValue(true);
        if (consumer != null) {
            consumer.invoke(point);
        }
    }
}
