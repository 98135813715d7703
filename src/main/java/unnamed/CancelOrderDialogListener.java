package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The answer to "cancel the order?": on yes the page's order is cancelled (with no reason given).
 */
public final class CancelOrderDialogListener implements ConfirmationDialog.Listener {
    public final CancelOrderObserver<?> observer;

    public CancelOrderDialogListener(CancelOrderObserver<?> observer) {
        this.observer = observer;
    }

    @Override
    public void onAnswer(boolean positive, boolean checked, String typedText) {
        OrderViewItemViewModel viewModel = observer.fragment.orderViewItemViewModel;
        if (!positive || viewModel == null) {
            return;
        }
        viewModel.ordersRepository.cancelOrder(viewModel.position, "", new Function2<Boolean, IError, Unit>() {
            @Override
            public Unit invoke(Boolean cancelled, IError error) {
                return Unit.INSTANCE;
            }
        });
    }
}
