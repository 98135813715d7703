package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import telsanix.global_sev.R;

/** The created orders' pages on the main screen (layout_created_orders). */
public final class CreatedOrdersLayoutBinding implements ViewBinding {
    public final FrameLayout container;
    public final ViewPager viewPager;

    public CreatedOrdersLayoutBinding(FrameLayout container, ViewPager viewPager) {
        this.container = container;
        this.viewPager = viewPager;
    }

    @Override
    public FrameLayout getRoot() {
        return container;
    }

    public static CreatedOrdersLayoutBinding bind(View view) {
        return new CreatedOrdersLayoutBinding((FrameLayout) view,
                (ViewPager) view.findViewById(R.id.created_orders_view_pager));
    }
}
