package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public final FragmentActivity $activity;

    public HideKeyboardTouchListener(FragmentActivity fragmentActivity) {
        this.$activity = fragmentActivity;
    }

    /**
     * Hides the keyboard on every touch. It returns false so the event still reaches the view.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ResourcesManager.ViewUtils.hideKeyboard(this.$activity);
        return false;
    }
}
