package unnamed;

/**
 * The authorized subcomponent's module (AuthorizedModule), as the custom address screen's factory
 * names it.
 */
public interface SearchAddressModule {
}
