package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

/**
 * Shows the keyboard popup over its parent view once that view is attached to a window.
 */
public final class KeyboardAttachRunnable implements Runnable {
    public final KeyboardPopup popup;

    public KeyboardAttachRunnable(KeyboardPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        if (!popup.isShowing() && popup.parentView.getWindowToken() != null) {
            popup.setBackgroundDrawable(new ColorDrawable(0));
            popup.showAtLocation(popup.parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
