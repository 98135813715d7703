package unnamed;

/**
 * Posted when the search put a street's name into the query: 600 ms later, past the input's 500 ms
 * debounce, typed queries search again (the street's own text does not start a search).
 */
public final class DelayedQueryTask implements Runnable {
    public final TypeAddressViewModel viewModel;

    public DelayedQueryTask(TypeAddressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.isInitialQuery = true;
    }
}
