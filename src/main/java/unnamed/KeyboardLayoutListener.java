package unnamed;

import android.view.ViewTreeObserver;

/**
 * Measures the keyboard on each layout of the popup's view.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardPopup popup;

    public KeyboardLayoutListener(KeyboardPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        popup.onLayout();
    }
}
