package telsanix.client.api.main.exceptions;

/**
 * The saved server address can't be used (InitializationApproverImpl then clears the saved login).
 */
public final class IncorrectAddressException extends RuntimeException {

    public IncorrectAddressException(String message) {
        super(message);
    }
}
