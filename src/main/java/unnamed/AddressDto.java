package unnamed;

import java.util.List;

/**
 * Every field is boxed or a reference type, so a key missing from the JSON leaves it null.
 */
public final class AddressDto {

    @JsonExpose
    @JsonKey("weight")
    private String weight;

    @JsonExpose
    @JsonKey("count")
    private Integer count;

    @JsonExpose
    @JsonKey("p")
    private List<Double> points;

    @JsonExpose
    @JsonKey("address_id")
    private Integer addressId;

    /**
     * Typed as Object so whatever JSON type arrives under this key is kept as parsed.
     */
    @JsonExpose
    @JsonKey("crossroad_id")
    private Object crossroadId;

    @JsonExpose
    @JsonKey("place_id")
    private Object placeId;

    @JsonExpose
    @JsonKey("entrance")
    private String entrance;

    @JsonExpose
    @JsonKey("id_org")
    private Integer orgId;

    @JsonExpose
    @JsonKey("address")
    private String address;

    @JsonExpose
    @JsonKey("id_all")
    private Integer allId;

    @JsonExpose
    @JsonKey("street")
    private String street;

    @JsonExpose
    @JsonKey("house")
    private String house;

    @JsonExpose
    @JsonKey("city")
    private String city;

    public final String getAddress() {
        return this.address;
    }

    public final String getCity() {
        return this.city;
    }

    public final List<Double> getPoints() {
        return this.points;
    }

    public final String getEntrance() {
        return this.entrance;
    }

    public final String getHouse() {
        return this.house;
    }

    public final Integer getAllId() {
        return this.allId;
    }

    public final Integer getOrgId() {
        return this.orgId;
    }

    public final String getStreet() {
        return this.street;
    }
}
