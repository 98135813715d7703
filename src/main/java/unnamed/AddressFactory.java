/*
 * Turns a JSON search result into an AddressPoint. mapOsmSearchResult deserializes the JsonObject
 * into a PlaceResult with Gson and passes it to buildAddress. buildAddress keeps only results that
 * have an address with a non-empty street, a name and both coordinate strings. Every failed check
 * returns null instead of throwing, so callers must read null as "no usable result".
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.text.StringsKt;

public interface AddressFactory {
    int DEFAULT_VALUE = initDefaultValue();

    static int initDefaultValue() {
        return 0;
    }

    public static final class AddressBuilder implements OSMSearchClient.OsmSearchResultMapper {
        public static final AddressBuilder INSTANCE = new AddressBuilder();

        /**
         * Checks in order: no address, then a missing or empty street, name or coordinate string,
         * each returning null. If present, the house text is passed through
         * ResourcesManager.removeNullText before it is stored.
         */
        public static final AddressPoint buildAddress(AddressBuilder builder, PlaceResult predictionAddress) {
            PlaceResult.Address prediction = predictionAddress.getAddress();
            if (prediction == null) {
                return null;
            }
            String street = prediction.getStreet();
            // a street is required, and the coordinates must be present
            if (street == null || street.length() == 0 || prediction.getName() == null || predictionAddress.getLatitude() == null || predictionAddress.getLongitude() == null) {
                return null;
            }

            AddressPoint mRoutePoint = new AddressPoint(prediction.getName() == null ? "" : prediction.getName(), prediction.getStreet() == null ? "" : prediction.getStreet(), prediction.getHouse() == null ? null : ResourcesManager.removeNullText(prediction.getHouse()), StringsKt.toDoubleOrNull(predictionAddress.getLatitude()), StringsKt.toDoubleOrNull(predictionAddress.getLongitude()),  null, null, AddressPoint.AddressType.Address, null, null, null, 1888);
            return mRoutePoint.x == null || mRoutePoint.y == null ? (AddressPoint)null : mRoutePoint;
        }

        /** The server's OSM answer read as a place; null when it has no usable address. */
        @Override
        public AddressPoint mapOsmSearchResult(JsonObject result) {
            return buildAddress(this, new Gson().fromJson(result, PlaceResult.class));
        }
    }
}
