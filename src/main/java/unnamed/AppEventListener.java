/*
 * Callback contract of three methods, each receiving one of the phone, password or combined
 * phone-and-password entry fragments.
 */
package unnamed;

public interface AppEventListener {
    void onEventLogged(EnterPhoneFragment enterPhoneFragment);

    void onScreenEvent(EnterPasswordFragment enterPasswordFragment);

    void onUserPropertySet(EnterPhoneAndPassFragment enterPhoneAndPassFragment);
}
