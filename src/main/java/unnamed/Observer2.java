package unnamed;

import io.reactivex.functions.Consumer;

/**
 * The address sheet's typed queries: kind 0 keeps each query as it is typed, kind 1 (behind the
 * 500 ms debounce) searches it, unless the text was the street the search itself put there.
 */
public final class Observer2<T> implements Consumer<T> {
    public final int kind;
    public final TypeAddressViewModel viewModel;

    public Observer2(int kind, TypeAddressViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T value) {
        String query = String.valueOf(value);
        if (kind == 0) {
            viewModel.searchQuery = query;
        } else if (viewModel.isInitialQuery) {
            TypeAddressViewModel.sendAddress(viewModel, query);
        }
    }
}
