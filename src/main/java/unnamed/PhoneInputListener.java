package unnamed;

/**
 * Hears from the phone widget whether the number typed fills the country's whole mask.
 */
public interface PhoneInputListener {
    void setValid(boolean valid);

    // The name the bonus transfer sheet (BonusTransferFragment) implements it under

    /** setValid under the bonus transfer sheet's name. */
    default void setPhoneValid(boolean isPhoneValid) {
        setValid(isPhoneValid);
    }

    /** Told while the widget loads its countries; nothing to do unless a screen shows it. */
    default void onLoadingChanged(boolean isLoading) {
    }
}
