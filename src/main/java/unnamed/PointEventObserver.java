package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands a nearest or favourite address to the sheet's caller, then asks the sheet to close. */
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
        Function1<? super AddressPoint, Unit> consumer = host.onPointSelected;
        if (consumer != null) {
            consumer.invoke(point);
        }
        host.viewModel.closeEvent.setValue(true);
    }
}
