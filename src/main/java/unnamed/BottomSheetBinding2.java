package unnamed;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.calrarex.viewsset.bottomsheetarrow.BottomSheetArrow;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import telsanix.all.ui.custom_views.BottomSheetViewPager;

/**
 * Holds the views of a bottom sheet: a root FrameLayout, an arrow, a pager indicator and a view
 * pager. Each is set once in the constructor.
 */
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
}
