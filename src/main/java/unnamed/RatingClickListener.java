/*
 * Handles three clicks on OrderRatingFragment, chosen by type. Type 0 dismisses the sheet with the
 * default flag; type 1 sends the driver of the current order to starredDrivers; type 2 launches
 * SubmitRatingJob. Any other type throws.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class RatingClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    throw null;
                }
                OrderRatingViewModel model = OrderRatingFragment.access$getViewModel$p((OrderRatingFragment) target);
                // Runs in viewModelScope, so the submit keeps going if the view is destroyed and
                // stops when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitRatingJob(model, null));
                return;
            }
            OrderRatingViewModel model = OrderRatingFragment.access$getViewModel$p((OrderRatingFragment) target);
            OrderRatingData data = model.state.getValue();
            // Does nothing until the state is loaded. A driver already marked favorite goes to
            // dismissDialog, any other to showDialog with an empty string; both calls get the
            // current order's id and the Accepted result.
            if (data != null) {
                if (data.driverFavorite) {
                    Order order = model.currentOrder;
                    int orderId = order.order_id;
                    model.starredDrivers.dismissDialog(orderId, StatusSource.ActionResult.Accepted.INSTANCE);
                } else {
                    Order order = model.currentOrder;
                    int orderId = order.order_id;
                    model.starredDrivers.showDialog(orderId, StatusSource.ActionResult.Accepted.INSTANCE, "");
                }
            }
            return;
        }
        BaseBottomSheetFragment.dismissBottomSheet$default((OrderRatingFragment) target, false, 1, null);
    }

    public RatingClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
