package unnamed;

/**
 * The access marker the component's constructors take (always passed null, never read).
 */
public final class AuthorizedComponentImpl$Access {
    private AuthorizedComponentImpl$Access() {
    }
}
