/*
 * Immutable Gson model of one firm entry: eleven exposed fields mapped to snake_case JSON keys,
 * with Kotlin data-class style helpers. Two masked forms exist and differ: in the twelve-argument
 * constructor a set mask bit swaps an argument for its default, while in copy a set bit keeps the
 * source model's value. Both paths end in the eleven-argument constructor, which rejects null
 * strings. Equality and hashing cover all eleven fields, but ordering uses only the order count.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FirmApiModel implements Comparable<FirmApiModel> {
    /**
     * Gson reads and writes each field under the key in its SerializedName; Expose marks it for
     * Gson setups that include only annotated fields.
     */
    @Expose
    @SerializedName("firm_id")
    private final int firmId;
    @Expose
    @SerializedName("ws_port")
    private final String wsPort;
    @Expose
    @SerializedName("service_id")
    private final int serviceId;
    @Expose
    @SerializedName("order_count")
    private final int ordersCount;
    @Expose
    @SerializedName("country")
    private final String country;
    @Expose
    @SerializedName("city")
    private final String city;
    @Expose
    @SerializedName("service")
    private final String serviceName;
    @Expose
    @SerializedName("ip")
    private final String ip;
    @Expose
    @SerializedName("port")
    private final String port;
    @Expose
    @SerializedName("tariff")
    private final String tariff;
    @Expose
    @SerializedName("map_mobile")
    private final String mapMobile;

    /**
     * All eight String arguments must be non-null or Intrinsics throws before any field is set;
     * the three ints accept any value, including the -1 default.
     */
    public FirmApiModel(int firmId, String wsPort, int serviceId, int ordersCount, String country, String city,
            String serviceName, String ip, String port, String tariff, String mapMobile) {
        Intrinsics.checkNotNullParameter(wsPort, "wsPort");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(port, "port");
        Intrinsics.checkNotNullParameter(tariff, "tariff");
        Intrinsics.checkNotNullParameter(mapMobile, "mapMobile");
        this.firmId = firmId;
        this.wsPort = wsPort;
        this.serviceId = serviceId;
        this.ordersCount = ordersCount;
        this.country = country;
        this.city = city;
        this.serviceName = serviceName;
        this.ip = ip;
        this.port = port;
        this.tariff = tariff;
        this.mapMobile = mapMobile;
    }

    // Each set bit of mask keeps the matching value of model instead of the given one.
    public static FirmApiModel copy(FirmApiModel model, int firmId, String wsPort, int serviceId, int ordersCount,
            String country, String city, String serviceName, String ip, String port, String tariff,
            String mapMobile, int mask) {
        // Bit order follows field order, from 1 for firmId up to 0x400 for mapMobile. Example:
        // mask 0x9 keeps model's firmId and ordersCount and takes the other nine values from the
        // arguments; mask 0x7FF returns an equal copy of model.
        int newFirmId = (mask & 1) != 0 ? model.firmId : firmId;
        String newWsPort = (mask & 2) != 0 ? model.wsPort : wsPort;
        int newServiceId = (mask & 4) != 0 ? model.serviceId : serviceId;
        int newOrdersCount = (mask & 8) != 0 ? model.ordersCount : ordersCount;
        String newCountry = (mask & 0x10) != 0 ? model.country : country;
        String newCity = (mask & 0x20) != 0 ? model.city : city;
        String newServiceName = (mask & 0x40) != 0 ? model.serviceName : serviceName;
        String newIp = (mask & 0x80) != 0 ? model.ip : ip;
        String newPort = (mask & 0x100) != 0 ? model.port : port;
        String newTariff = (mask & 0x200) != 0 ? model.tariff : tariff;
        String newMapMobile = (mask & 0x400) != 0 ? model.mapMobile : mapMobile;
        // Checks run on the merged values, so a null argument passes only when its bit selects the
        // model's value instead.
        Intrinsics.checkNotNullParameter(newWsPort, "wsPort");
        Intrinsics.checkNotNullParameter(newCountry, "country");
        Intrinsics.checkNotNullParameter(newCity, "city");
        Intrinsics.checkNotNullParameter(newServiceName, "serviceName");
        Intrinsics.checkNotNullParameter(newIp, "ip");
        Intrinsics.checkNotNullParameter(newPort, "port");
        Intrinsics.checkNotNullParameter(newTariff, "tariff");
        Intrinsics.checkNotNullParameter(newMapMobile, "mapMobile");
        return new FirmApiModel(newFirmId, newWsPort, newServiceId, newOrdersCount, newCountry, newCity,
                newServiceName, newIp, newPort, newTariff, newMapMobile);
    }

    // Sorts by descending order count; equal counts never compare as equal.
    @Override
    public int compareTo(FirmApiModel other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Example: counts 5 and 3 give compare 1, negated to -1, so the firm with 5 orders sorts
        // first; counts 4 and 4 give -1 in either direction.
        return Intrinsics.compare(ordersCount, other.ordersCount) == 0 ? -1 : -Intrinsics.compare(ordersCount, other.ordersCount);
    }

    public final String getCity() {
        return city;
    }

    public final String getCountry() {
        return country;
    }

    public final int getFirmId() {
        return firmId;
    }

    public final String getIp() {
        return ip;
    }

    public final String getMapMobile() {
        return mapMobile;
    }

    public final String getPort() {
        return port;
    }

    public final int getServiceId() {
        return serviceId;
    }

    public final String getServiceName() {
        return serviceName;
    }

    public final String getTariff() {
        return tariff;
    }

    public final String getWsPort() {
        return wsPort;
    }

    // Each set bit of mask replaces the matching argument with its default (-1 or "").
    public FirmApiModel(int firmId, String wsPort, int serviceId, int ordersCount, String country, String city,
            String serviceName, String ip, String port, String tariff, String mapMobile, int mask) {
        // Opposite sense to copy: bits 1, 4 and 8 default the ints to -1 and the other eight bits
        // default strings to ""; the chosen values then pass the null checks of the main
        // constructor.
        this((mask & 1) != 0 ? -1 : firmId, (mask & 2) != 0 ? "" : wsPort, (mask & 4) != 0 ? -1 : serviceId,
                (mask & 8) == 0 ? ordersCount : -1, (mask & 0x10) != 0 ? "" : country,
                (mask & 0x20) != 0 ? "" : city, (mask & 0x40) != 0 ? "" : serviceName,
                (mask & 0x80) != 0 ? "" : ip, (mask & 0x100) != 0 ? "" : port,
                (mask & 0x200) != 0 ? "" : tariff, (mask & 0x400) == 0 ? mapMobile : "");
    }

    public FirmApiModel() {
        // Mask 2047 is 0x7FF, all eleven bits, so every null or zero argument is replaced: firmId,
        // serviceId and ordersCount become -1 and all strings become "". When Gson builds
        // instances through this no-argument constructor, keys missing from the JSON keep those
        // defaults.
        this(0, null, 0, 0, null, null, null, null, null, null, null, 2047);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FirmApiModel) {
                FirmApiModel model = (FirmApiModel) other;
                // Compares all eleven fields; areEqual treats two null strings as equal, so
                // hashCode below counts a null as 0 to stay consistent.
                if (firmId == model.firmId && Intrinsics.areEqual(wsPort, model.wsPort) && serviceId == model.serviceId
                        && ordersCount == model.ordersCount && Intrinsics.areEqual(country, model.country)
                        && Intrinsics.areEqual(city, model.city) && Intrinsics.areEqual(serviceName, model.serviceName)
                        && Intrinsics.areEqual(ip, model.ip) && Intrinsics.areEqual(port, model.port) && Intrinsics.areEqual(tariff, model.tariff)
                        && Intrinsics.areEqual(mapMobile, model.mapMobile)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same eleven fields in declaration order, with int
        // overflow wrapping. Example start: firmId 2 gives 62 before wsPort's hash is added.
        int result = firmId * 31;
        result = ((result + (wsPort != null ? wsPort.hashCode() : 0)) * 31 + serviceId) * 31 + ordersCount;
        result = result * 31 + (country != null ? country.hashCode() : 0);
        result = result * 31 + (city != null ? city.hashCode() : 0);
        result = result * 31 + (serviceName != null ? serviceName.hashCode() : 0);
        result = result * 31 + (ip != null ? ip.hashCode() : 0);
        result = result * 31 + (port != null ? port.hashCode() : 0);
        result = result * 31 + (tariff != null ? tariff.hashCode() : 0);
        return result * 31 + (mapMobile != null ? mapMobile.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists all eleven fields as name=value pairs inside the fixed prefix shown.
        return new StringBuilder("TelsaNixFirmApiModel(firmId=")
                .append(firmId).append(", wsPort=").append(wsPort).append(", serviceId=").append(serviceId)
                .append(", ordersCount=").append(ordersCount).append(", country=").append(country)
                .append(", city=").append(city).append(", serviceName=").append(serviceName).append(", ip=")
                .append(ip).append(", port=").append(port).append(", tariff=").append(tariff)
                .append(", mapMobile=").append(mapMobile).append(")").toString();
    }
}
