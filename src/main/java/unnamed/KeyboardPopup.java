package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * An invisible, zero-width popup as tall as the window that resizes with the soft keyboard; its
 * height listeners get the keyboard's height (0 when hidden) each time it changes.
 */
public final class KeyboardPopup extends PopupWindow {
    public final Activity activity;
    public final View popupView;
    public View parentView;
    public final List<HeightListener> heightListeners = new ArrayList<>();
    private int keyboardHeight;

    public KeyboardPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        this.popupView = new FrameLayout(activity);
        setContentView(popupView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    /** Measures the keyboard as the part of the window that the popup's visible frame leaves out. */
    public void onLayout() {
        Rect visible = new Rect();
        popupView.getWindowVisibleDisplayFrame(visible);
        int height = Math.max(0, activity.getWindow().getDecorView().getHeight() - visible.bottom);
        if (height != keyboardHeight) {
            keyboardHeight = height;
            for (HeightListener listener : heightListeners) {
                listener.onHeightChanged(height);
            }
        }
    }

    public interface HeightListener {
        void onHeightChanged(int height);
    }
}
