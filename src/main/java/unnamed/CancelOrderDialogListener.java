package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The answer to "cancel the order?": on yes the firm's cancel reasons open
 * (CancelReasonsFragment), and the page's order is cancelled with the reason chosen there; a firm
 * without reasons cancels at once with none.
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
        if (Persistence.instance.getCancelReasons().isEmpty()) {
            cancel(viewModel, "");
            return;
        }
        CancelReasonsFragment reasons = new CancelReasonsFragment();
        reasons.setOnReasonSelected(reason -> {
            cancel(viewModel, reason);
            return Unit.INSTANCE;
        });
        ResourcesManager.showFragment(reasons, observer.activity.getSupportFragmentManager(), "CancelReasonsFragment");
    }

    private static void cancel(OrderViewItemViewModel viewModel, String reason) {
        viewModel.ordersRepository.cancelOrder(viewModel.position, reason, new Function2<Boolean, IError, Unit>() {
            @Override
            public Unit invoke(Boolean cancelled, IError error) {
                return Unit.INSTANCE;
            }
        });
    }
}
