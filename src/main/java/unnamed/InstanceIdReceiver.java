package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import javax.annotation.Nullable;

/** Receiver that hands its callback to {@link FirebaseInstanceId} once the callback is ready, then unregisters itself. */
public final class InstanceIdReceiver extends BroadcastReceiver {

    @Nullable
    public InstanceIdCallback callback;

    public InstanceIdReceiver(InstanceIdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        InstanceIdCallback callback = this.callback;
        if (callback == null) {
            return;
        }
        // Nothing to do until the callback is ready.
        if (!callback.isReady()) {
            return;
        }
        FirebaseInstanceId.l();
        FirebaseInstanceId.f(this.callback, 0L);
        // Unregisters and clears the callback, so any later broadcast returns at the null check.
        this.callback.getContext().unregisterReceiver(this);
        this.callback = null;
    }
}
