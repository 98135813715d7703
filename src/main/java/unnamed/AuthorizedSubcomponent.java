package unnamed;

/**
 * The address entry's component (the search component), built from the authorized one and kept in
 * ComponentHolder.typeAddressComponent until the address view model releases it.
 */
public interface AuthorizedSubcomponent {
    void inject(TypeAddressBottomSheet fragment);
}
