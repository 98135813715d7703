package unnamed;

public final class CardPaymentData {

    @JsonExpose
    @JsonName("method")
    private final String method;

    @JsonExpose
    @JsonName("cardToken")
    private final String cardToken;

    @JsonExpose
    @JsonName("pincode")
    private final String pincode;

    /**
     * Method is required. The card token and pincode may be null.
     */
    public CardPaymentData(String method, String cardToken, String pincode) {
        Checks.checkParameterNotNull(method, "method");
        this.method = method;
        this.cardToken = cardToken;
        this.pincode = pincode;
    }

    public final String getCardToken() {
        return this.cardToken;
    }

    public final String getMethod() {
        return this.method;
    }

    public final String getPincode() {
        return this.pincode;
    }

    /**
     * Equal when all three fields match, where two nulls count as a match.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CardPaymentData) {
                CardPaymentData data = (CardPaymentData)other;
                if (Checks.areEqual(this.method, data.method) && Checks.areEqual(this.cardToken, data.cardToken) && Checks.areEqual(this.pincode, data.pincode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes ((h(method) * 31) + h(cardToken)) * 31 + h(pincode), where a null field contributes
     * 0. This keeps it consistent with equals.
     */
    public int hashCode() {
        String value = this.method;
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.cardToken;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.pincode;
        return hash + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "PaymentCacheData(method=" + this.method + ", cardToken=" + this.cardToken + ", pincode=" + this.pincode + ")";
    }
}
