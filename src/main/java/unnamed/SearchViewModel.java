/*
 * Contract for a search screen model that exposes loading, query, result, state and event streams
 * as LiveData and accepts search and address-choice requests.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import kotlin.Pair;

public interface SearchViewModel {

    /**
     * Always 0.
     */
    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }

    public enum SearchState implements IError {
        EMPTY_SEARCH,
        EMPTY_ADDRESS_HISTORY
    }

    LiveData<Boolean> isLoading();

    LiveData<String> getQuery();

    LiveData<AddressPoint> getResults();

    LiveData<IError> getSearchState();

    LiveData<SearchEvent> getEvents();

    void search(String str, Pair<Double, Double> coords);

    void chooseAddress(int tab);
}
