package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Continuation that fails with an {@link ApiException} when the task reports that the
 * listener was already unregistered.
 */
public final class UnregisterListenerResult implements Continuation2 {
    @Override
    public final Object then(Task task) throws ApiException {
        // task.i() must return a Boolean. False fails with status code 13, and true completes with
        // null.
        if (!((Boolean) task.i()).booleanValue()) {
            throw new ApiException(new Status(13, "listener already unregistered"));
        }
        return null;
    }
}
