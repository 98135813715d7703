/*
 * Binder stub for the settings callbacks interface; it passes an incoming SettingsResult to the
 * pending result held by the implementation and then drops that reference.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class SettingsCallbacksStub extends BaseBinderStub implements SettingsCallbacks {
    public SettingsCallbacksStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is handled; any other code returns false.
        if (code != 1) {
            return false;
        }
        SettingsResult result = ParcelUtils.readParcelable(data, SettingsResult.CREATOR);
        SettingsCallbacksImpl callbacks = (SettingsCallbacksImpl) this;
        BasePendingResult basePendingResult = (PendingSettingsResult) callbacks.pendingResult;
        // Throws NullPointerException if no pending result is held, such as on a second delivery
        // after it is cleared below.
        basePendingResult.getClass();
        basePendingResult.e(result);
        callbacks.pendingResult = null;
        return true;
    }
}
