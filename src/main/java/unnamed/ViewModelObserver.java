/*
 * Serves three LiveData streams of the order page with one class; the type code given at
 * construction chooses the behaviour. Code 0 applies the alreadyGo flag in the ON_THE_SPOT state.
 * Code 1 swaps the search-new-driver button for a progress bar while a search runs. Code 2
 * disables the already-go button while the chat is loading. target is always cast to
 * OrderViewPagerFragment, and the value to Boolean.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import telsanix.all.ui.custom_views.FabWithText;
import telsanix.global_sev.R;

public final class ViewModelObserver<T> implements Observer<T> {
    public final int type;
    public final Object target;

    @Override
    public final void onChanged(T value) {
        int type = this.type;
        OrderState state = null;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    // Any type code other than 0, 1 or 2 raises a NullPointerException here,
                    // because throwing null does that in Java.
                    throw null;
                }
                Boolean busy = (Boolean) value;
                FabWithText alreadyGo = (FabWithText) ((OrderViewPagerFragment) target).findCachedView(R.id.order_view_item_already_go);
                // While loading is true the already-go button is disabled, and it is enabled again
                // when loading is false.
                alreadyGo.setEnabled(!busy);
                return;
            }
            Boolean searching = (Boolean) value;
            // During a search the button is made invisible and the progress bar shown. When the
            // search ends, the button returns and the progress bar hides.
            if (searching) {
                ResourcesManager.makeInvisible((FabWithText) ((OrderViewPagerFragment) target).findCachedView(R.id.order_view_item_search_new_driver_button));
            } else {
                ResourcesManager.setVisible((FabWithText) ((OrderViewPagerFragment) target).findCachedView(R.id.order_view_item_search_new_driver_button), true);
            }
            ResourcesManager.setVisible((ProgressBar) ((OrderViewPagerFragment) target).findCachedView(R.id.order_view_item_search_new_driver_progress), searching);
            return;
        }
        Boolean alreadyGo = (Boolean) value;
        OrderViewItemViewModel viewModel = ((OrderViewPagerFragment) target).orderViewItemViewModel;
        if (viewModel != null) {
            LiveData<OrderViewItemData> itemData = viewModel.orderViewItemLiveData;
            if (itemData != null) {
                OrderViewItemData data = itemData.getValue();
                if (data != null) {
                    state = data.state;
                }
            }
        }
        // alreadyGo changes matter only while the order is ON_THE_SPOT. A missing view model or
        // missing data leaves state null, so the change is ignored until observeOrderViewItemData
        // runs.
        if (state == OrderState.ON_THE_SPOT) {
            boolean showAlreadyGo = !alreadyGo;
            ResourcesManager.setVisible((FabWithText) ((OrderViewPagerFragment) target).findCachedView(R.id.order_view_item_already_go), showAlreadyGo);
            if (!showAlreadyGo) {
                ResourcesManager.setVisible((FrameLayout) ((OrderViewPagerFragment) target).findCachedView(R.id.order_view_item_search_new_driver_container), false);
            }
        }
    }

    public ViewModelObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
