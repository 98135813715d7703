package unnamed;

/**
 * The app's base component (AuthorizedComponentImpl), as ComponentHolder keeps it. The screens cast
 * it back to AuthorizedComponentImpl to read its providers.
 */
public interface AuthorizedComponent {
}
