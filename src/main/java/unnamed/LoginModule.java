package unnamed;

/**
 * The login component's module: it holds nothing, its factories only check it is there.
 */
public final class LoginModule {
}
