/*
 * Immutable holder for one token string, stored exactly as passed.
 */
package unnamed;

public final class TokenHolder {

    public final String token;

    public TokenHolder(String token) {
        this.token = token;
    }
}
