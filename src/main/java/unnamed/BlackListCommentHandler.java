/*
 * Launches a search for a new driver once the user confirms a blacklist prompt, or falls back to
 * the default action. It runs as a one-argument Kotlin lambda that receives the dialog's
 * AlertData. A non-empty typed text combined with the order id from the fragment's view model
 * starts a SearchNewDriverClickCoroutine in the view model scope.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BlackListCommentHandler extends Lambda implements Function1 {
    public final OrderViewPagerFragment fragment;

    /**
     * Keeps the fragment rather than its view model, so the view model is read fresh on every
     * invocation.
     */
    public BlackListCommentHandler(OrderViewPagerFragment orderViewPagerFragment) {
        super(1);
        this.fragment = orderViewPagerFragment;
    }

    @Override
    public Object invoke(Object o) {
        AlertDialogs.AlertData alertData = (AlertDialogs.AlertData) o;
        OrderViewItemViewModel orderViewItemViewModel = this.fragment.orderViewItemViewModel;
        // With no view model yet attached to the fragment, the dialog result is dropped and
        // nothing happens.
        if (orderViewItemViewModel != null) {
            // Typed text counts only when the dialog's flag is set; otherwise it becomes empty and
            // the else branch runs.
            String str = alertData.dontAskAnymoreValue ? alertData.typedText : null;
            if (str == null) {
                str = "";
            }
            if (str.length() > 0) {
                OrderViewItemData itemData = orderViewItemViewModel.itemData.getValue();
                Number number = itemData != null ? itemData.id : null;
                // An item with no data or no id launches nothing.
                if (number != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(orderViewItemViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchNewDriverClickCoroutine(number.intValue(), null, orderViewItemViewModel, str));
                }
            } else {
                orderViewItemViewModel.actionEvent.setValue(orderViewItemViewModel.defaultAction);
            }
        }
        return Unit.INSTANCE;
    }
}
