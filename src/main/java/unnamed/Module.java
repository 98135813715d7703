package unnamed;

/**
 * The authorized subcomponent's module (AuthorizedModule), as the factories that take Module name it.
 */
public interface Module {
}
