/*
 * Kotlin function reference to the view model's otherAddressesClick, taking a list index. invoke
 * looks up that entry among the current state's frequent addresses, posts it as the selected
 * address and fires a one-shot UI event. A missing state, list or entry makes it do nothing.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OtherAddressesClickAction extends FunctionReferenceImpl implements Function1 {
    public OtherAddressesClickAction(FavoriteAddressesFormViewModel viewModel) {
        super(1, viewModel, FavoriteAddressesFormViewModel.class, "otherAddressesClick", "otherAddressesClick(I)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        int index = ((Number) p0).intValue();
        FavoriteAddressesFormViewModel viewModel = (FavoriteAddressesFormViewModel) this.receiver;
        FavoriteAddressFormState state = viewModel.state.getValue();
        if (state != null) {
            List<FavoriteAddress> addresses = state.frequentAddresses;
            if (addresses != null) {
                // List.get throws IndexOutOfBoundsException for an index outside the list.
                FavoriteAddress address = addresses.get(index);
                if (address != null) {
                    AddressUiEvent event = new AddressUiEvent(2, "");
                    viewModel.selectedAddress.postValue(address);
                    viewModel.events.setValue(event);
                    // Resetting events to null right after delivery keeps the event from reaching
                    // observers that start later.
                    viewModel.events.setValue(null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
