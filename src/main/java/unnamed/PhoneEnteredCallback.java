package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The phone typed in EnterPhoneFragment ("next"): the login steps go on with it.
 */
public final class PhoneEnteredCallback implements Function1<String, Unit> {
    public final EnterPhoneAndPassFragment fragment;

    public PhoneEnteredCallback(EnterPhoneAndPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String phone) {
        EnterPhoneAndPassFragment.getMainVM(fragment).onPhoneEntered(phone);
        return Unit.INSTANCE;
    }
}
