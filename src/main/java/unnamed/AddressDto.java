/*
 * Holds one address record read from or written to JSON by Gson, each field mapped to its JSON key
 * through @SerializedName and marked @Expose so Gson instances limited to exposed fields still
 * include it. Getters cover the address text, city, street, house, entrance, point list and two of
 * the numeric ids; the other fields have no getter here.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AddressDto {

    /**
     * Kept as text rather than a number, so a JSON string value passes through unchanged.
     */
    @Expose
    @SerializedName("weight")
    private String weight;

    @Expose
    @SerializedName("count")
    private Integer count;

    @Expose
    @SerializedName("p")
    private List<Double> points;

    @Expose
    @SerializedName("address_id")
    private Integer addressId;

    /**
     * Declared as Object, so Gson stores whatever JSON value arrives here in its default Java
     * form: a number, a string, a map or null.
     */
    @Expose
    @SerializedName("crossroad_id")
    private Object crossroadId;

    @Expose
    @SerializedName("place_id")
    private Object placeId;

    @Expose
    @SerializedName("entrance")
    private String entrance;

    @Expose
    @SerializedName("id_org")
    private Integer orgId;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("id_all")
    private Integer allId;

    @Expose
    @SerializedName("street")
    private String street;

    @Expose
    @SerializedName("house")
    private String house;

    @Expose
    @SerializedName("city")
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
