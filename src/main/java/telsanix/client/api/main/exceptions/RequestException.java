/*
 * Unchecked exception that carries a numeric code and subcode along with its message.
 */
package telsanix.client.api.main.exceptions;

public final class RequestException extends RuntimeException {

    public final int subcode;
    public final int code;
    public final String message;

    public RequestException(int code, int subcode, String message) {
        super(message);
        this.code = code;
        this.subcode = subcode;
        this.message = message;
    }

    @Override
    public String getMessage() {
        // Returns the stored field, which holds the same text passed to super.
        return message;
    }
}
