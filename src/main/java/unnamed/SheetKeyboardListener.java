package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import telsanix.global_sev.R;

/**
 * Keeps the address sheet's list above the keyboard: on each layout pass the keyboard's height
 * (the window's height below the visible frame) becomes the list's bottom padding when it changed
 * since the last pass (kept in the state, -1 at first).
 */
public final class SheetKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TypeAddressBottomSheet host;
    public final TypeAddressBottomSheet.SearchState lastHeight;
    public final FragmentActivity activity;

    public SheetKeyboardListener(TypeAddressBottomSheet host, TypeAddressBottomSheet.SearchState lastHeight, FragmentActivity activity) {
        this.host = host;
        this.lastHeight = lastHeight;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int keyboardHeight = Math.max(0, decor.getHeight() - visible.bottom);
        if (keyboardHeight == lastHeight.value) {
            return;
        }
        lastHeight.value = keyboardHeight;
        View list = host.findCachedView(R.id.type_address_main_view);
        if (list != null) {
            list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), keyboardHeight);
        }
    }
}
