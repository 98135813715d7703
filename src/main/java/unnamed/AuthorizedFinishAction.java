package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The login is done (once the keyboard had time to close): the activity's enter view model goes
 * on to the authorized screen; without one the activity just closes.
 */
public final class AuthorizedFinishAction implements Function0<Unit> {
    public final EnterPhoneAndPassFragment fragment;
    public final FragmentActivity activity;

    public AuthorizedFinishAction(EnterPhoneAndPassFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        EnterViewModel passwordVM = fragment.passwordVM;
        if (passwordVM != null) {
            passwordVM.onAuthorized();
        } else if (!activity.isFinishing()) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
