package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

/** Closes the address sheet: the keyboard goes away and the sheet leaves the back stack. */
public final class CloseEventObserver<T> implements Observer<Boolean> {
    public final TypeAddressBottomSheet host;
    public final FragmentActivity activity;

    public CloseEventObserver(TypeAddressBottomSheet host, FragmentActivity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean close) {
        if (ResourcesManager.isTrue(close)) {
            ResourcesManager.hideKeyboard(activity);
            activity.onBackPressed();
        }
    }
}
