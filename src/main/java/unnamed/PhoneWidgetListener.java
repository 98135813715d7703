package unnamed;

import java.util.List;

/**
 * The phone widget's countries, and where the country picked in its dropdown goes (the screen
 * hands it to its phone masks interactor, whose selected country comes back to the widget).
 */
public interface PhoneWidgetListener {
    List<Country> getCountries();

    void onCountryIndexChanged(int index);

    /** getCountries under the name the order-for-another-person sheet implements. */
    default List<Country> getFriends() {
        return getCountries();
    }
}
