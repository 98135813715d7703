package unnamed;

/**
 * The address sheet's list (TypeAddressMainViewImpl): what it shows, and the listeners of its rows.
 */
public interface TypeAddressContract {
    /** History with entrance, nearest and favourite sections, or the results of a search. */
    enum ViewingDataType {
        ExistingAddresses,
        SearchedAddresses
    }

    /** A tapped row of a section, by its index in that section's list. */
    interface AddressSelectListener {
        void select(int index);
    }
}
