package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the address the search chose to the sheet's caller, then asks the sheet to close. */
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
        Function1<? super AddressPoint, Unit> consumer = host.onPointSelected;
        if (consumer != null) {
            consumer.invoke(point);
        }
        host.viewModel.closeEvent.setValue(true);
    }
}
