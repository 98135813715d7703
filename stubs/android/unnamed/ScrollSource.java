// Stand-in for the horizontal scroll view adapter of the over-scroll bounce library
// (overscroll-decor, not served), under the name the code gives it: tells whether the view is
// scrolled to its very start or end.
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

public final class ScrollSource {
    public final HorizontalScrollView view;

    public ScrollSource(HorizontalScrollView view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public boolean isInAbsoluteStart() {
        return !view.canScrollHorizontally(-1);
    }

    public boolean isInAbsoluteEnd() {
        return !view.canScrollHorizontally(1);
    }
}
