/*
 * Immutable payment record of a method, card token and PIN code that Gson serializes under the
 * names in @SerializedName. @Expose lets a Gson set to require exposure include the fields.
 * equals, hashCode and toString follow the Kotlin data-class pattern over all three fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CardPaymentData {

    @Expose
    @SerializedName("method")
    private final String method;

    @Expose
    @SerializedName("cardToken")
    private final String cardToken;

    @Expose
    @SerializedName("pincode")
    private final String pincode;

    public CardPaymentData(String method, String cardToken, String pincode) {
        // Only method must be non-null; cardToken and pincode may be null, and equals and hashCode
        // handle null.
        Intrinsics.checkNotNullParameter(method, "method");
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
     * The same instance is always equal; any other object is equal only if it is a CardPaymentData
     * whose three fields match by null-safe comparison.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CardPaymentData) {
                CardPaymentData data = (CardPaymentData)other;
                if (Intrinsics.areEqual(this.method, data.method) && Intrinsics.areEqual(this.cardToken, data.cardToken) && Intrinsics.areEqual(this.pincode, data.pincode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes (h(method) * 31 + h(cardToken)) * 31 + h(pincode), with 0 standing for a null
     * field; for example, three null fields give 0.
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
