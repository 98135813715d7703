package unnamed;

/**
 * The address entry's component under the name the authorized subcomponent returns it by.
 */
public interface SearchComponent extends AuthorizedSubcomponent {
}
