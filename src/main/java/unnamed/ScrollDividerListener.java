/*
 * Forwards each scroll change of a NestedScrollView to the static AlertController.c, passing the
 * scroll view and the two divider views held from construction.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;

public class ScrollDividerListener implements NestedScrollView.OnScrollChangeListener {
    public final View topDivider;

    public final View bottomDivider;

    public ScrollDividerListener(AlertController controller, View topDivider, View bottomDivider) {
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the scroll view and the dividers are passed along; the four scroll offsets are not
        // used.
        AlertController.c(nestedScrollView, this.topDivider, this.bottomDivider);
    }
}
