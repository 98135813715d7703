/*
 * Turns a tapped row's index into the address at that index and posts it as the host view model's
 * point event.
 */
package unnamed;

import java.util.List;

/** A tapped nearest address is handed on as the point. */
public final class NearestAddressSelection implements TypeAddressContract.AddressSelectListener {
    public final NearestAddressesObserver<?> observer;
    public final List<?> addresses;

    public NearestAddressSelection(NearestAddressesObserver<?> observer, List<?> addresses) {
        this.observer = observer;
        this.addresses = addresses;
    }

    @Override
    public void select(int index) {
        // The list must hold an AddressPoint at every index that can be tapped.
        observer.host.viewModel.pointEvent.setValue((AddressPoint) addresses.get(index));
    }
}
