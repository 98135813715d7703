package unnamed;

/**
 * Injects the login screens (phone, phone and password, password). ComponentHolder keeps it as the
 * AppEventListener, whose three methods are these injections under other names.
 */
public interface LoginComponent extends AppEventListener {
    void inject(EnterPhoneFragment fragment);

    void inject(EnterPhoneAndPassFragment fragment);

    void inject(EnterPasswordFragment fragment);

    @Override
    default void onEventLogged(EnterPhoneFragment enterPhoneFragment) {
        inject(enterPhoneFragment);
    }

    @Override
    default void onScreenEvent(EnterPasswordFragment enterPasswordFragment) {
        inject(enterPasswordFragment);
    }

    @Override
    default void onUserPropertySet(EnterPhoneAndPassFragment enterPhoneAndPassFragment) {
        inject(enterPhoneAndPassFragment);
    }
}
