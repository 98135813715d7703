/*
 * Value object holding two string lists that Gson reads and writes under the allowedAuthMethods
 * and allowedCardNetworks keys. Both lists are stored as passed in, and equality and hash follow
 * their contents.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BaseCardPaymentMethodParameters {
    @Expose
    @SerializedName("allowedAuthMethods")
    private final List<String> allowedAuthMethods;
    @Expose
    @SerializedName("allowedCardNetworks")
    private final List<String> allowedCardNetworks;

    public BaseCardPaymentMethodParameters(List<String> authMethods, List<String> cardNetworks) {
        Intrinsics.checkNotNullParameter(authMethods, "authMethods");
        Intrinsics.checkNotNullParameter(cardNetworks, "cardNetworks");
        this.allowedAuthMethods = authMethods;
        this.allowedCardNetworks = cardNetworks;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // An instance is equal only to another instance whose two lists are equal element by
            // element, in the same order.
            return other instanceof BaseCardPaymentMethodParameters && Intrinsics.areEqual(this.allowedAuthMethods, ((BaseCardPaymentMethodParameters) other).allowedAuthMethods) && Intrinsics.areEqual(this.allowedCardNetworks, ((BaseCardPaymentMethodParameters) other).allowedCardNetworks);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<String> methods = this.allowedAuthMethods;
        int result = methods != null ? methods.hashCode() : 0;
        methods = this.allowedCardNetworks;
        // Combines the two list hashes as 31 * first + second; for example, hashes 5 and 7 give
        // 162.
        return result * 31 + (methods != null ? methods.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text labels the fields authMethods and cardNetworks, which are the constructor's
        // parameter names, not the JSON keys.
        return "BaseCardPaymentMethodParameters(authMethods=" + this.allowedAuthMethods + ", cardNetworks=" + this.allowedCardNetworks + ")";
    }
}
