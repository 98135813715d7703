package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog of the app's screens, shown over the screen that opens it.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Shows the dialog under tag unless the manager is gone or one with that tag is already
     * there. containerId is the screen's container the dialog shows over; a dialog has its own
     * window, so it only names the caller's place.
     */
    public final void showIn(FragmentManager fragmentManager, int containerId, String tag) {
        if (fragmentManager.isDestroyed() || fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        show(fragmentManager, tag);
    }
}
