/*
 * Getter and setter pair for a CardPaymentData listener held by the implementer.
 */
package unnamed;

public interface ListenerHolder3 {
    void setListener(CardPaymentData listener);
    CardPaymentData getListener();
}
