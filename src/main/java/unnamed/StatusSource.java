/*
 * Contract for a driver-list status source. It offers LiveData streams for list updates, the first
 * status, driver lists, an enabled flag and alert pairs. It also takes commands to show and
 * dismiss dialogs, send messages, cancel or request drivers and set the enabled flag. Outcomes of
 * user actions travel as ActionResult, a sealed type with two singleton cases, Accepted and
 * Rejected.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

public interface StatusSource {

    /**
     * These two list-related states are IError values, so they can flow through IError streams
     * such as observeFirstStatus.
     */
    enum DriverListStatus implements IError {
        DRIVER_NOT_EXISTS, LIST_IS_CLEAR
    }

    int startValue = computeStartValue();

    static int computeStartValue() {
        return 0;
    }

    /**
     * The permits clause limits subclasses to Accepted and Rejected, so instanceof checks on those
     * two cases cover every ActionResult.
     */
    abstract sealed class ActionResult permits ActionResult.Accepted, ActionResult.Rejected {

        public ActionResult() {
        }

        /**
         * The marker argument is ignored; both cases call this constructor with null.
         */
        public ActionResult(DefaultConstructorMarker marker) {
        }

        public static final class Accepted extends ActionResult {

            public static final ActionResult.Accepted INSTANCE = new ActionResult.Accepted();

            public Accepted() {
                super(null);
            }
        }

        public static final class Rejected extends ActionResult {

            public static final ActionResult.Rejected INSTANCE = new ActionResult.Rejected();

            public Rejected() {
                super(null);
            }
        }
    }

    LiveData<DriverListUpdate> observeListState();

    LiveData<IError> observeFirstStatus();

    LiveData<DriverLists> observeDriverState();

    LiveData<Boolean> observeEnabled();

    LiveData<Pair<Boolean, ActionResult>> observeAlerts();

    void showDialog(int id, ActionResult result, String message);

    void dismissDialog(int id, ActionResult result);

    void sendMessage(String result, ActionResult action, String message);

    void cancelRequest(ActionResult action);

    void requestDriver(int id, ActionResult result);

    void setEnabled(boolean status);
}
