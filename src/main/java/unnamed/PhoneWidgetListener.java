package unnamed;

import java.util.List;

/**
 * The phone widget's countries, and where the country picked in its dropdown goes (the screen
 * hands it to its phone masks interactor, whose selected country comes back to the widget).
 */
public interface PhoneWidgetListener {
    List<Country> getCountries();

    void onCountryIndexChanged(int index);

    // The names the bonus transfer sheet (BonusTransferFragment) implements it under

    /** getCountries under the bonus transfer sheet's name. */
    default List<Country> getItems() {
        return getCountries();
    }

    /** onCountryIndexChanged under the bonus transfer sheet's name. */
    default void onBonusSelected(int position) {
        onCountryIndexChanged(position);
    }
    /** getCountries under the name the order-for-another-person sheet implements. */
    default List<Country> getFriends() {
        return getCountries();
    }
}
