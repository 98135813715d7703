package unnamed;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface RouteViewModel {
    void clearSelection();

    double getDistance(int index);

    int getCount();

    LiveData<OrderStatus2> getDriverLocations();

    LiveData<AuthError> getHistory();

    LiveData<OrdersListState> getRouteState();

    void selectRoute(int id);

    void setPosition(double lat, int id);

    void setBearing(double bearing, int id);

    void selectVehicle(int id);

    void setEnabled(boolean isEnabled);

    void updateStatus(int id, String status, Function2<? super Boolean, ? super AuthError, Unit> callback);

    void close();

    LiveData<SealedResult> getVehicles();

    void refresh();

    void reset();

    /**
     * Always 0. Because it comes from a method call, it is not a compile-time constant and is not
     * inlined into callers.
     */
    int DEFAULT_STATE = defaultState();

    LiveData<Boolean> isAvailable();

    LiveData<Boolean> isLoading();

    LiveData<Boolean> isOnline();

    boolean isSelected(int id);

    void removeRoute(int id);

    void requestOrder(CurrentOrderData currentOrderData, Coords coords, Function1<? super Boolean, Unit> callback);

    LiveData<SelectedOrderState> getSuggestions();

    static int defaultState() {
        return 0;
    }
}
