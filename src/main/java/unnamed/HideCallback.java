package unnamed;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the bonus transfer sheet has hidden after the transfer went through: shows the
 * message the view model sent with the dismissal.
 */
public final class HideCallback implements Function0<Unit> {
    public final Object observer;
    public final BonusTransferViewModel.Message.DismissMessage message;

    public HideCallback(Object observer, BonusTransferViewModel.Message message) {
        this.observer = observer;
        this.message = (BonusTransferViewModel.Message.DismissMessage) message;
    }

    @Override
    public Unit invoke() {
        Toast.makeText(ResourcesManager.getSharedApplication(), message.message, Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
