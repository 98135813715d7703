package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the address the search chose to the sheet's caller, after the sheet was asked to close. */
public final class AddressChosenObserver<T> implements Observer<AddressPoint> {
    public final TypeAddressBottomSheet host;
    public final FragmentActivity activity;

    public AddressChosenObserver(TypeAddressBottomSheet host, FragmentActivity activity) {
        this.host = host;
        this.activity = activity;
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
