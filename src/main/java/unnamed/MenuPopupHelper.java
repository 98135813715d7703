/*
 * Builds and shows a menu popup anchored to a view, choosing the popup type by screen size.
 * getPopup() creates the popup on first use and caches it in popup after passing in the menu, the
 * dismiss listener, the anchor, the callback, the icon flag and the gravity. showMenu() and
 * showAt() display it. handleDismiss() clears the cache when it closes, so the next show builds a
 * fresh popup from the current fields. Only setCallback() also updates an existing popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.karumi.dexter.R;

import java.util.concurrent.atomic.AtomicInteger;

public class MenuPopupHelper {
    public final Context context;
    public final a4 menu;

    public View anchorView;
    public e4 popup;
    public int dropDownGravity;
    public boolean forceShowIcon;

    public g4.a presenterCallback;
    public final boolean isExpanded;
    public final int menuResId;

    public final int popupStyleRes;

    public PopupWindow.OnDismissListener onDismissListener;

    /**
     * Routes every dismissal through handleDismiss, so the cached popup is dropped before the
     * caller's onDismissListener runs.
     */
    public final PopupWindow.OnDismissListener internalOnDismissListener =
            new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    handleDismiss();
                }
            };

    public MenuPopupHelper(Context context, a4 menu, View anchorView,
                    boolean isExpanded, int popupStyleAttr, int popupStyleRes) {
        dropDownGravity = Gravity.START;

        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.isExpanded = isExpanded;
        this.menuResId = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    public e4 getPopup() {
        if (popup == null) {
            Display display =
                    ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            boolean isAtLeastMinSize =
                    Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(
                            R.dimen.abc_cascading_menus_min_smallest_width);
            e4 result;

            // Wide screens get the cascading popup, narrow ones the standard popup
            if (isAtLeastMinSize) {
                // Only the second popup type takes the menu in its constructor, and both types
                // also receive it through o(menu) below.
                result = new x3(context, anchorView,
                        menuResId, popupStyleRes, isExpanded);
            } else {
                result = new k4(context, menu,
                        anchorView, menuResId, popupStyleRes, isExpanded);
            }

            result.o(menu);
            result.v(internalOnDismissListener);

            result.r(anchorView);
            result.n(presenterCallback);

            result.s(forceShowIcon);

            result.t(dropDownGravity);
            popup = result;
        }
        return popup;
    }

    public boolean isShowing() {
        // Returns false when no popup has been built yet or a dismiss has cleared it. Otherwise it
        // asks the cached popup through c().
        return popup != null && popup.c();
    }

    public void handleDismiss() {
        popup = null;

        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * Sets the presenter callback and passes it on to the popup if one exists.
     *
     * @param cb the callback to use
     */
    public void setCallback(g4.a cb) {
        presenterCallback = cb;
        if (popup != null) {
            popup.n(cb);
        }
    }

    public final void showAt(int x, int y, boolean useOffsets, boolean showTitle) {
        final e4 popup = getPopup();
        popup.w(showTitle);

        if (useOffsets) {
            AtomicInteger nextViewId = hc.a;
            final int hgrav = Gravity.getAbsoluteGravity(dropDownGravity,
                    anchorView.getLayoutDirection());
            // getAbsoluteGravity turns START or END into LEFT or RIGHT for the anchor's layout
            // direction. With right gravity, x moves left by the anchor width, so x 500 with a 200
            // px anchor becomes 300.
            if ((hgrav & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                x -= anchorView.getWidth();
            }
            popup.u(x);
            popup.x(y);

            final float scale = context.getResources().getDisplayMetrics().density;
            // A 48 dp square centred on (x, y) becomes popup.g. At density 2.0, halfSlop is 48,
            // which gives a 96x96 px rectangle.
            final int halfSlop = (int) (scale * 48.0F / 2.0F);
            final Rect epicenter = new Rect(x - halfSlop, y - halfSlop,
                    x + halfSlop, y + halfSlop);
            popup.g = epicenter;
        }

        popup.a();
    }

    /**
     * Shows this popup. Returns true if the popup is already showing or gets
     * shown, false if there is no anchor view.
     */
    public boolean showMenu() {
        if (isShowing()) {
            return true;
        }

        if (anchorView == null) return false;

        // With offsets off, x and y are ignored and no epicenter rectangle is set.
        showAt(0, 0, /* useOffsets */ false, /* showTitle */ false);
        return true;
    }
}
