/*
 * Backs the type-address screen by exposing the search and favourite interactors' LiveData and
 * turning their query and search-state streams into UI events. The constructor subscribes two
 * forever-observers. Each non-null query posts autocomplete text and schedules a DelayedQueryTask
 * 600 ms later. Each search state is mapped to an ErrorViewState built from string resources.
 * sendAddress runs a search only when a city-point provider is set. onCleared undoes the
 * subscriptions and releases the screen's component.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import telsanix.global_sev.R;

public final class TypeAddressViewModel extends ViewModel {
    public final SearchViewModel typeAddressInteractor;
    public final FavoriteAddressesInteractor favoriteAddressesInteractor;
    public final Handler handler;
    public final ResourcesManager resourcesManager;
    public final LiveData<List<FavoriteAddress>> favoriteAddresses;
    public final LiveData<SearchEvent> addressesState;
    public final LiveData<AddressPoint> addressChosen;
    public final SingleEvent<ErrorViewState> errorState;
    public final LiveData<Boolean> progressState;
    public final SingleEvent<String> autocompleteText;
    /** A point picked from the nearest or favourite addresses, handed on without a search. */
    public final SingleEvent<AddressPoint> pointEvent = new SingleEvent<>();
    /** Asks the sheet to close once a point was handed on. */
    public final SingleEvent<Boolean> closeEvent = new SingleEvent<>();
    public final Observer<String> queryObserver;
    public final Observer<IError> errorObserver;
    /**
     * Starts empty.
     */
    public String searchQuery = "";
    public final PublishSubject<String> querySubject = PublishSubject.create();
    /**
     * Disposed in onCleared.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Must be set before sendAddress can search; until then sendAddress does nothing.
     */
    public Function0<Pair<Double, Double>> cityPointProvider;
    /**
     * Stays true until the first non-null query arrives.
     */
    public boolean isInitialQuery = true;

    public TypeAddressViewModel(SearchViewModel typeAddressInteractor, FavoriteAddressesInteractor favoriteAddressesInteractor, Handler handler, ResourcesManager resourcesManager) {
        this.typeAddressInteractor = typeAddressInteractor;
        this.favoriteAddressesInteractor = favoriteAddressesInteractor;
        this.handler = handler;
        this.resourcesManager = resourcesManager;
        this.favoriteAddresses = favoriteAddressesInteractor.getFavoriteAddresses();
        this.progressState = typeAddressInteractor.isLoading();
        this.addressesState = typeAddressInteractor.getEvents();
        this.addressChosen = typeAddressInteractor.getResults();
        this.autocompleteText = new SingleEvent<>();
        this.errorState = new SingleEvent<>();

        queryObserver = new Observer<String>() {
            @Override
            public void onChanged(String query) {
                if (query != null) {
                    isInitialQuery = false;
                    // A trailing space is appended to the query before it is posted as
                    // autocomplete text; for example, "Main" becomes "Main ".
                    autocompleteText.postValue(query + " ");
                    // Every query schedules its own delayed task, and earlier pending tasks are
                    // not removed here.
                    handler.postDelayed(new DelayedQueryTask(TypeAddressViewModel.this), 600);
                }
            }
        };

        errorObserver = new Observer<IError>() {
            @Override
            public void onChanged(IError error) {
                ErrorViewState.Type errorType = ErrorViewState.Type.Error;
                // A null state posts nothing, as does any state not matched below.
                if (error == null) return;

                if (error == ErrorKind.CONNECTION_ERROR) {
                    // The first three kinds get distinct RetryAction codes 0, 1 and 2;
                    // server-interaction and empty-result states carry no action.
                    errorState.postValue(new ErrorViewState(
                            errorType,
                            resourcesManager.getString(R.string.error_something_went_wrong),
                            resourcesManager.getString(R.string.error_no_internet_connection),
                            new RetryAction(0, this)
                    ));
                } else if (error == ErrorKind.SERVER_TIMEOUT_ERROR) {
                    errorState.postValue(new ErrorViewState(
                            errorType,
                            resourcesManager.getString(R.string.error_something_went_wrong),
                            resourcesManager.getString(R.string.error_could_not_get_server_response),
                            new RetryAction(1, this)
                    ));
                } else if (error == ErrorKind.UNEXPECTED_ERROR) {
                    errorState.postValue(new ErrorViewState(
                            errorType,
                            resourcesManager.getString(R.string.error_something_went_wrong),
                            resourcesManager.getString(R.string.error_got_unexpected_error),
                            new RetryAction(2, this)
                    ));
                } else if (error == ErrorKind.SERVER_INTERACTION_ERROR) {
                    errorState.postValue(new ErrorViewState(
                            errorType,
                            resourcesManager.getString(R.string.error_server_interaction),
                            resourcesManager.getString(R.string.error_send_mail_about_this_error),
                            null
                    ));
                } else if (error == SearchViewModel.SearchState.EMPTY_SEARCH) {
                    errorState.postValue(new ErrorViewState(
                            errorType,
                            resourcesManager.getString(R.string.type_address_empty_search_result_title),
                            resourcesManager.getString(R.string.type_address_empty_search_result_subtitle),
                            null
                    ));
                } else if (error == SearchViewModel.SearchState.EMPTY_ADDRESS_HISTORY) {
                    // Only empty address history uses the EmptyHistory type; every other case uses
                    // Error.
                    errorState.postValue(new ErrorViewState(
                            ErrorViewState.Type.EmptyHistory,
                            resourcesManager.getString(R.string.type_address_empty_address_history_title),
                            resourcesManager.getString(R.string.type_address_empty_address_history_subtitle),
                            null
                    ));
                }
            }
        };

        // observeForever is not bound to a lifecycle, so these observers stay active until
        // onCleared removes them.
        typeAddressInteractor.getQuery().observeForever(queryObserver);
        typeAddressInteractor.getSearchState().observeForever(errorObserver);
    }

    public static final void sendAddress(TypeAddressViewModel viewModel, String query) {
        Function0<Pair<Double, Double>> provider = viewModel.cityPointProvider;
        if (provider != null) {
            Pair<Double, Double> location = provider.invoke();
            // A null location from the provider also skips the search.
            if (location != null) {
                viewModel.typeAddressInteractor.search(query, location);
            }
        }
    }

    @Override
    public void onCleared() {
        // Removing these observers keeps the interactor's LiveData from holding this view model
        // after it is cleared.
        disposables.dispose();
        typeAddressInteractor.getQuery().removeObserver(queryObserver);
        typeAddressInteractor.getSearchState().removeObserver(errorObserver);
        // Releases the TypeAddress component through the application's dagger delegate.
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).releaseComponent(ComponentHolder.ComponentType.TypeAddress);
    }
}
