package unnamed;

import kotlin.text.StringsKt;

public interface AddressFactory {
    int DEFAULT_VALUE = initDefaultValue();

    static int initDefaultValue() {
        return 0;
    }

    public static final class AddressBuilder {
        public static final AddressBuilder INSTANCE = new AddressBuilder();

        /**
         * Returns null unless the prediction has an address with a non-empty street and a name,
         * and both coordinates are present.
         */
        public static final RoutePoint buildAddress(AddressBuilder builder, PlaceResult predictionAddress) {
            PlaceResult.Address prediction = predictionAddress.getAddress();
            if (prediction == null) {
                return null;
            }
            String street = prediction.getStreet();
            // a street is required, and the coordinates must be present
            if (street == null || street.length() == 0 || prediction.getName() == null || predictionAddress.getLatitude() == null || predictionAddress.getLongitude() == null) {
                return null;
            }

            // The name and street are non-null here because of the check above. The house is
            // null-safe, and 1888 is passed through unchanged.
            RoutePoint mRoutePoint = new RoutePoint(prediction.getName() == null ? "" : prediction.getName(), prediction.getStreet() == null ? "" : prediction.getStreet(), prediction.getHouse() == null ? null : ResourcesManager.removeNullText(prediction.getHouse()), StringsKt.toDoubleOrNull(predictionAddress.getLatitude()), StringsKt.toDoubleOrNull(predictionAddress.getLongitude()),  null, null, RoutePoint.AddressType.Address, null, null, null, 1888);
            return mRoutePoint.x == null || mRoutePoint.y == null ? (RoutePoint)null : mRoutePoint;
        }
    }
}
