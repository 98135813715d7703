/*
 * Shows a short toast for two error values sent to this LiveData observer: a connection error and
 * an unexpected error each map to a string read through the ResourcesManager singleton, and any
 * other value, null included, shows nothing.
 */
package unnamed;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import telsanix.global_sev.R;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastObserver<T> implements Observer {
    public final FragmentActivity activity;

    @Override
    public void onChanged(Object value) {
        IError state = (IError) value;
        if (state == ErrorKind.CONNECTION_ERROR) {
            FragmentActivity context = activity;
            int marker = ResourcesManager.initMarker;
            ResourcesManager instance = ResourcesManager.instance;
            // The singleton must be set before such an error arrives; otherwise this throws an
            // uninitialized-property exception instead of showing a toast.
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, instance.getString(R.string.error_no_internet_connection), 0).show();
        } else if (state == ErrorKind.UNEXPECTED_ERROR) {
            FragmentActivity context = activity;
            int marker = ResourcesManager.initMarker;
            ResourcesManager instance = ResourcesManager.instance;
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            Toast.makeText(context, instance.getString(R.string.error_got_unexpected_error), 0).show();
        }
    }

    public ErrorToastObserver(FragmentActivity activity) {
        this.activity = activity;
    }
}
