package unnamed;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

/** Shows the favourites' error texts (a failed load, save or delete) as a toast. */
public final class MessageObserver implements Observer<String> {
    public final FavoriteAddressesFragment fragment;
    public final FragmentActivity activity;

    public MessageObserver(FavoriteAddressesFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
