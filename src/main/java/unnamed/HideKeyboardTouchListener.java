/*
 * Hides the soft keyboard of the given activity on every touch event of the view it is attached
 * to.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;

public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public final FragmentActivity $activity;

    public HideKeyboardTouchListener(FragmentActivity fragmentActivity) {
        this.$activity = fragmentActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ResourcesManager.hideKeyboard(this.$activity);
        // Returning false leaves the event unconsumed, so the view still scrolls and handles the
        // touch as usual.
        return false;
    }
}
