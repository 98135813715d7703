package unnamed

/**
 * The addresses the address sheet lists (TypeAddressInteractorImpl names it AddressList): the
 * history for a short query, the server's or the Geocoder's search results, or the houses of a
 * chosen street.
 */
data class SearchEvent(val list: List<AddressPoint>, val type: AddressListType)

typealias AddressList = SearchEvent

enum class AddressListType {
    ADDRESS_HISTORY,
    SEARCH_ONE_ROW,
    HOUSES
}
