/*
 * Contract for an address search controller: it exposes the query, error state, suggestions and
 * loading flag as LiveData, takes item and suggestion selections, can be cleared, and reports a
 * boolean result to an observer.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AddressSearchController {
    int INITIAL_VALUE = initialValue();

    /**
     * The same value under the name the help interactor's provider reads.
     */
    int DEFAULT_VALUE = INITIAL_VALUE;

    static int initialValue() {
        return 0;
    }

    void clear();

    void observeResult(Function1<? super Boolean, Unit> function1);

    void onSuggestionSelected(HelpItem.Category category, String str);

    void selectItem(int i);

    LiveData<String> getQuery();
    LiveData<IError> getState();
    LiveData<List<HelpItem>> getSuggestions();
    LiveData<Boolean> isLoading();
}
