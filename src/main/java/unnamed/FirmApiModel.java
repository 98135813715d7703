package unnamed;

/**
 * Immutable firm record whose natural order is by descending order count. equals and hashCode use
 * all eleven fields, so they never match compareTo, which has no zero result.
 */
public final class FirmApiModel implements Comparable<FirmApiModel> {
    @oy1
    @qy1("firm_id")
    private final int firmId;
    @oy1
    @qy1("ws_port")
    private final String wsPort;
    @oy1
    @qy1("service_id")
    private final int serviceId;
    /**
     * The field name is plural but its annotated key is "order_count"; renaming the field leaves
     * that key unchanged.
     */
    @oy1
    @qy1("order_count")
    private final int ordersCount;
    @oy1
    @qy1("country")
    private final String country;
    @oy1
    @qy1("city")
    private final String city;
    @oy1
    @qy1("service")
    private final String serviceName;
    @oy1
    @qy1("ip")
    private final String ip;
    @oy1
    @qy1("port")
    private final String port;
    @oy1
    @qy1("tariff")
    private final String tariff;
    @oy1
    @qy1("map_mobile")
    private final String mapMobile;

    public FirmApiModel(int firmId, String wsPort, int serviceId, int ordersCount, String country, String city,
            String serviceName, String ip, String port, String tariff, String mapMobile) {
        j92.e(wsPort, "wsPort");
        j92.e(country, "country");
        j92.e(city, "city");
        j92.e(serviceName, "serviceName");
        j92.e(ip, "ip");
        j92.e(port, "port");
        j92.e(tariff, "tariff");
        j92.e(mapMobile, "mapMobile");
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
        // Bits from 1 up to 0x400 follow the parameter order. For example, mask 0x402 keeps wsPort
        // and mapMobile from model and takes every other value from the arguments.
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
        j92.e(newWsPort, "wsPort");
        j92.e(newCountry, "country");
        j92.e(newCity, "city");
        j92.e(newServiceName, "serviceName");
        j92.e(newIp, "ip");
        j92.e(newPort, "port");
        j92.e(newTariff, "tariff");
        j92.e(newMapMobile, "mapMobile");
        return new FirmApiModel(newFirmId, newWsPort, newServiceId, newOrdersCount, newCountry, newCity,
                newServiceName, newIp, newPort, newTariff, newMapMobile);
    }

    // Sorts by descending order count; equal counts never compare as equal.
    @Override
    public int compareTo(FirmApiModel other) {
        j92.e(other, "other");
        // Because 0 is never returned, a.compareTo(a) is -1. A TreeSet or TreeMap built on this
        // order therefore keeps every model, even duplicates with equal counts.
        return j92.g(ordersCount, other.ordersCount) == 0 ? -1 : -j92.g(ordersCount, other.ordersCount);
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
        // Uses the same bit layout as copy, with 1 for firmId up to 0x400 for mapMobile. A set bit
        // wins over the argument, so mask 8 yields ordersCount -1 whatever was passed. The
        // ordersCount and mapMobile tests are written with == 0 but have the same effect.
        this((mask & 1) != 0 ? -1 : firmId, (mask & 2) != 0 ? "" : wsPort, (mask & 4) != 0 ? -1 : serviceId,
                (mask & 8) == 0 ? ordersCount : -1, (mask & 0x10) != 0 ? "" : country,
                (mask & 0x20) != 0 ? "" : city, (mask & 0x40) != 0 ? "" : serviceName,
                (mask & 0x80) != 0 ? "" : ip, (mask & 0x100) != 0 ? "" : port,
                (mask & 0x200) != 0 ? "" : tariff, (mask & 0x400) == 0 ? mapMobile : "");
    }

    public FirmApiModel() {
        // 2047 sets all eleven bits, so the ints become -1 and the strings become "". The nulls
        // passed here never reach the primary constructor's checks.
        this(0, null, 0, 0, null, null, null, null, null, null, null, 2047);
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Any other object must be a FirmApiModel with all eleven
        // fields matching.
        if (this != other) {
            if (other instanceof FirmApiModel) {
                FirmApiModel model = (FirmApiModel) other;
                if (firmId == model.firmId && j92.a(wsPort, model.wsPort) && serviceId == model.serviceId
                        && ordersCount == model.ordersCount && j92.a(country, model.country)
                        && j92.a(city, model.city) && j92.a(serviceName, model.serviceName)
                        && j92.a(ip, model.ip) && j92.a(port, model.port) && j92.a(tariff, model.tariff)
                        && j92.a(mapMobile, model.mapMobile)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = firmId * 31;
        // Fields are folded with multiplier 31 in declaration order, and a null string adds 0.
        // Reordering the lines changes every hash but keeps the result consistent with equals.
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
        // The printed label differs from the class name, so logs show that prefix rather than
        // FirmApiModel.
        return StringBuilderOutline.appendAndBuild(StringBuilderOutline.startWith("TelsaNixFirmApiModel(firmId=")
                .append(firmId).append(", wsPort=").append(wsPort).append(", serviceId=").append(serviceId)
                .append(", ordersCount=").append(ordersCount).append(", country=").append(country)
                .append(", city=").append(city).append(", serviceName=").append(serviceName).append(", ip=")
                .append(ip).append(", port=").append(port).append(", tariff=").append(tariff)
                .append(", mapMobile="), mapMobile, ")");
    }
}
