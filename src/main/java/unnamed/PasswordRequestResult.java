/*
 * Immutable outcome of a password request: the LimitController.ActionType, a success flag, an
 * optional IError and a message string. equals, hashCode and toString cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordRequestResult {

    public final LimitController.ActionType type;
    public final boolean isSuccess;
    public final IError error;
    public final String errorMessage;

    public PasswordRequestResult(LimitController.ActionType type,
                                 boolean isSuccess,
                                 IError error,
                                 String errorMessage) {

        // Only type and errorMessage go through Intrinsics.checkNotNullParameter. error is stored unchecked and may be null.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

        this.type = type;
        this.isSuccess = isSuccess;
        this.error = error;
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PasswordRequestResult) {
                PasswordRequestResult other = (PasswordRequestResult) obj;
                // Type, flag, error and message are compared in that order with
                // Intrinsics.areEqual, so a null error equals only another null error.
                if (Intrinsics.areEqual(type, other.type) && isSuccess == other.isSuccess &&
                        Intrinsics.areEqual(error, other.error) &&
                        Intrinsics.areEqual(errorMessage, other.errorMessage)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        LimitController.ActionType type = this.type;
        // Success counts as 1 and failure as 0 in the 31-multiplier chain. For example, a type
        // hash of 2, success true, a null error and a message hash of 5 give ((2*31+1)*31+0)*31+5
        // = 60548.
        int result = (type != null ? type.hashCode() : 0) * 31;
        result += isSuccess ? 1 : 0;
        result *= 31;

        IError error = this.error;
        result = (result + (error != null ? error.hashCode() : 0)) * 31;
        String message = errorMessage;

        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints as PasswordRequestResult(type=..., isSuccess=..., error=..., errorMessage=...).
        StringBuilder builder = new StringBuilder("PasswordRequestResult(type=")
                .append(type)
                .append(", isSuccess=")
                .append(isSuccess)
                .append(", error=")
                .append(error).append(", errorMessage=");

        return builder.append(errorMessage).append(")").toString();
    }
}
