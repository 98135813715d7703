/*
 * Immutable value type for a point's address (city, street, house) plus two identifiers, a text
 * label and an approval flag, mapped to and from JSON by Gson through the @SerializedName keys.
 * Equality, hashing and toString cover all seven fields, so two instances with the same field
 * values compare and hash alike.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ApiPoint {

    @Expose
    @SerializedName("city")
    private final String city;

    @Expose
    @SerializedName("street")
    private final String street;

    @Expose
    @SerializedName("house")
    private final String house;

    @Expose
    @SerializedName("id_org")
    private final String idOrg;

    @Expose
    @SerializedName("textpoint")
    private final String textpoint;

    @Expose
    @SerializedName("id_all")
    private final String idAll;

    @Expose
    @SerializedName("not_approved")
    private final boolean notApproved;

    /**
     * A null for any string argument throws a NullPointerException at once; the boolean needs no
     * check.
     */
    public ApiPoint(String city, String street, String house, String idOrg, String textpoint, String idAll, boolean notApproved) {
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(street, "street");
        Intrinsics.checkNotNullParameter(house, "house");
        Intrinsics.checkNotNullParameter(idOrg, "idOrg");
        Intrinsics.checkNotNullParameter(textpoint, "textpoint");
        Intrinsics.checkNotNullParameter(idAll, "idAll");
        this.city = city;
        this.street = street;
        this.house = house;
        this.idOrg = idOrg;
        this.textpoint = textpoint;
        this.idAll = idAll;
        this.notApproved = notApproved;
    }

    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be an ApiPoint
        // whose six strings match by null-safe equality and whose flag matches.
        if (this != obj) {
            if (obj instanceof ApiPoint) {
                ApiPoint apiPoint = (ApiPoint) obj;
                if (!Intrinsics.areEqual(this.city, apiPoint.city) || !Intrinsics.areEqual(this.street, apiPoint.street) || !Intrinsics.areEqual(this.house, apiPoint.house) || !Intrinsics.areEqual(this.idOrg, apiPoint.idOrg) || !Intrinsics.areEqual(this.textpoint, apiPoint.textpoint) || !Intrinsics.areEqual(this.idAll, apiPoint.idAll) || this.notApproved != apiPoint.notApproved) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Folds fields in declaration order as result = (result + h) * 31, with 0 for a null
        // string, then adds 1 for a true flag, giving c*31^6 + s*31^5 + h*31^4 + o*31^3 + t*31^2 +
        // a*31 + b, which wraps on int overflow.
        String cityValue = this.city;
        int result = (cityValue != null ? cityValue.hashCode() : 0) * 31;
        String streetValue = this.street;
        result = (result + (streetValue != null ? streetValue.hashCode() : 0)) * 31;
        String houseValue = this.house;
        result = (result + (houseValue != null ? houseValue.hashCode() : 0)) * 31;
        String idOrgValue = this.idOrg;
        result = (result + (idOrgValue != null ? idOrgValue.hashCode() : 0)) * 31;
        String textpointValue = this.textpoint;
        result = (result + (textpointValue != null ? textpointValue.hashCode() : 0)) * 31;
        String idAllValue = this.idAll;
        result = (result + (idAllValue != null ? idAllValue.hashCode() : 0)) * 31;
        int notApproved = this.notApproved ? 1 : 0;
        return result + (notApproved != 0 ? 1 : notApproved);
    }

    /**
     * Produces text such as ApiPoint(city=..., street=..., ..., notApproved=true).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ApiPoint(city=");
        sb.append(this.city);
        sb.append(", street=");
        sb.append(this.street);
        sb.append(", house=");
        sb.append(this.house);
        sb.append(", idOrg=");
        sb.append(this.idOrg);
        sb.append(", textpoint=");
        sb.append(this.textpoint);
        sb.append(", idAll=");
        sb.append(this.idAll);
        sb.append(", notApproved=");
        return sb.append(this.notApproved).append(")").toString();
    }

}
