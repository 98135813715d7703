package unnamed;

/**
 * The authorized subcomponent's module (AuthorizedModule), as the factories that take ChatModule name it.
 */
public interface ChatModule {
}
