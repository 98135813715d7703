/*
 * Holds the views of a sheet whose root FrameLayout contains an arrow, a scrolling pager indicator
 * and a view pager. bind builds the binding from an inflated root, and getRoot hands that root
 * back.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.calrarex.viewsset.bottomsheetarrow.BottomSheetArrow;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import telsanix.all.ui.custom_views.BottomSheetViewPager;
import telsanix.global_sev.R;

public final class BottomSheetBinding2 implements ViewBinding {
    public final FrameLayout container;
    public final BottomSheetArrow arrow;

    public final ScrollingPagerIndicator pagerIndicator;

    public final BottomSheetViewPager viewPager;

    public BottomSheetBinding2(FrameLayout frameLayout,
            BottomSheetArrow bottomSheetArrow,
            ScrollingPagerIndicator scrollingPagerIndicator,
            BottomSheetViewPager bottomSheetViewPager) {
        this.container = frameLayout;
        this.arrow = bottomSheetArrow;
        this.pagerIndicator = scrollingPagerIndicator;
        this.viewPager = bottomSheetViewPager;
    }

    /**
     * Returns the same FrameLayout that was given as container.
     */
    @Override
    public FrameLayout getRoot() {
        return container;
    }

    /** The created orders' sheet on the main screen (layout_created_orders, from its container). */
    public static BottomSheetBinding2 bind(View view) {
        // The cast throws ClassCastException if the root is not a FrameLayout; a child whose id is
        // not found stays null in the binding, since findViewById returns null then.
        return new BottomSheetBinding2((FrameLayout) view,
                (BottomSheetArrow) view.findViewById(R.id.created_orders_arrow),
                (ScrollingPagerIndicator) view.findViewById(R.id.created_orders_pager_indicator),
                (BottomSheetViewPager) view.findViewById(R.id.created_orders_view_pager));
    }
}
