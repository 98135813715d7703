package unnamed;

/**
 * Hears from the phone widget whether the number typed fills the country's whole mask.
 */
public interface PhoneInputListener {
    void setValid(boolean valid);
}
