/*
 * Contract for rate-limited password sending by SMS or call. It exposes a seconds countdown and a
 * sent counter as LiveData and reports each send attempt to a callback.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LimitController {
    public static final int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }

    LiveData<Integer> getRemainingSeconds();

    LiveData<Integer> getSentCount();

    /**
     * The number of passwords sent so far, as the password screen reads it.
     */
    default LiveData<Integer> getRequestCounter() {
        // Delegates to getSentCount, so both names observe the same LiveData.
        return getSentCount();
    }

    /**
     * The outcome arrives asynchronously through the callback as a PasswordRequestResult.
     */
    void sendMessage(LimitController.ActionType type, Function1<? super PasswordRequestResult, Unit> callback);

    enum ActionType {
        SMS, CALL;

        private ActionType() {
        }
    }

    /**
     * Implements IError so these limit outcomes can travel through error channels.
     */
    enum LimitStatus implements IError {
        NOT_ALLOWED, EXCEED;

        private LimitStatus() {
        }
    }
}
