/*
 * Contract for a screen's view model. Order, route, driver and vehicle state is exposed as
 * LiveData to observe, while the void methods request changes and report results through the given
 * callbacks. Four of the five default methods only forward to abstract members, so they behave
 * however the implementation's versions do.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface RouteViewModel {
    void clearSelection();

    double getDistance(int index);

    int getCount();

    LiveData<SealedResult> getDriverLocations();

    LiveData<OrderListState> getHistory();

    LiveData<IError> getRouteState();

    void searchNewDriver(int id);

    void changeBonus(double lat, int id);

    void changeAddPrice(double bearing, int id);

    void selectVehicle(int id);

    void setEnabled(boolean isEnabled);

    void cancelOrder(int id, String status, Function2<? super Boolean, ? super IError, Unit> callback);

    void close();

    LiveData<SelectedOrderState> getVehicles();

    void refresh();

    void reset();

    /**
     * As an interface field this is a public static final constant, computed once by
     * defaultState(), which returns 0.
     */
    int DEFAULT_STATE = defaultState();

    LiveData<Boolean> isAvailable();

    LiveData<Boolean> isLoading();

    LiveData<Boolean> isOnline();

    boolean isSelected(int id);

    void enableTaximeter(int id);

    void createOrder(CurrentOrderData currentOrderData, Coords coords, Function1<? super Boolean, Unit> callback);

    LiveData<OrdersListState> getSuggestions();

    static int defaultState() {
        return 0;
    }

    /** The order page's and the chat's names for the calls above. */
    default LiveData<OrdersListState> getOrders() {
        return getSuggestions();
    }

    /** Each order as the driver completes it (the main screen asks for its rating). */
    default LiveData<Order> getCompletedOrders() {
        // Returns a new MutableLiveData on every call, and this default never sets it, so
        // observers receive nothing unless an implementation overrides it.
        return new androidx.lifecycle.MutableLiveData<>();
    }

    default LiveData<SelectedOrderState> getOrderUpdates() {
        return getVehicles();
    }

    default int getCurrentPosition() {
        return getCount();
    }

    default void setShowLocation(boolean show) {
        setEnabled(show);
    }
}
