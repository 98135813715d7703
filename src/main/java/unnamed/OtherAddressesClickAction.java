package unnamed;

import java.util.List;

public final class OtherAddressesClickAction extends i92 implements n82 {
    public OtherAddressesClickAction(FavoriteAddressFormViewModel viewModel) {
        super(1, viewModel, FavoriteAddressFormViewModel.class, "otherAddressesClick", "otherAddressesClick(I)V", 0);
    }

    @Override
    public Object E(Object p0) {
        int index = ((Number) p0).intValue();
        FavoriteAddressFormViewModel viewModel = (FavoriteAddressFormViewModel) this.h;
        FavoriteAddressFormState state = viewModel.state.d();
        if (state != null) {
            List<FavoriteAddress> addresses = state.frequentAddresses;
            if (addresses != null) {
                FavoriteAddress address = addresses.get(index);
                if (address != null) {
                    AddressUiEvent event = new AddressUiEvent(2, "");
                    viewModel.selectedAddress.j(address);
                    viewModel.events.m(event);
                    viewModel.events.m(null);
                }
            }
        }
        return t62.a;
    }
}
