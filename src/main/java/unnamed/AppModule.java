package unnamed;

/**
 * The authorized subcomponent's module (AuthorizedModule), as the factories that take AppModule name it.
 */
public interface AppModule {
}
