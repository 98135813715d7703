/*
 * Holds one driver entry parsed from API JSON by Gson: an id, x and y as strings, a busy flag, deg
 * and a duration. The fields are final and start as null, and Gson sets them reflectively, so any
 * field missing from the JSON stays null and every getter may return null. equals and hashCode
 * compare all six fields with null-safe checks.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DriverForShowApi {
    /**
     * Several JSON names differ from the field names: id maps to driverId, x to posX and y to
     * posY.
     */
    @Expose
    @SerializedName("busy")
    private final Boolean busy = null;
    @Expose
    @SerializedName("deg")
    private final String deg = null;
    @Expose
    @SerializedName("duration")
    private final Integer duration = null;
    @Expose
    @SerializedName("id")
    private final Integer driverId = null;
    @Expose
    @SerializedName("x")
    private final String posX = null;
    @Expose
    @SerializedName("y")
    private final String posY = null;

    public final Boolean getBusy() {
        return this.busy;
    }

    public final String getDeg() {
        return this.deg;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final Integer getDriverId() {
        return this.driverId;
    }

    public final String getPosX() {
        return this.posX;
    }

    public final String getPosY() {
        return this.posY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DriverForShowApi) {
                DriverForShowApi driverForShowApi = (DriverForShowApi) obj;
                if (Intrinsics.areEqual(this.driverId, driverForShowApi.driverId) && Intrinsics.areEqual(this.posX, driverForShowApi.posX) && Intrinsics.areEqual(this.posY, driverForShowApi.posY) && Intrinsics.areEqual(this.busy, driverForShowApi.busy) && Intrinsics.areEqual(this.deg, driverForShowApi.deg) && Intrinsics.areEqual(this.duration, driverForShowApi.duration)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer id = this.driverId;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String x = this.posX;
        int hashCode2 = (hashCode + (x != null ? x.hashCode() : 0)) * 31;
        String y = this.posY;
        int hashCode3 = (hashCode2 + (y != null ? y.hashCode() : 0)) * 31;
        Boolean isBusy = this.busy;
        int hashCode4 = (hashCode3 + (isBusy != null ? isBusy.hashCode() : 0)) * 31;
        String degrees = this.deg;
        int hashCode5 = (hashCode4 + (degrees != null ? degrees.hashCode() : 0)) * 31;
        Integer time = this.duration;
        return hashCode5 + (time != null ? time.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The label is DriverForShowApiModel, not the class name, and the fields are printed under
        // their JSON names id, x and y.
        StringBuilder sb = new StringBuilder("DriverForShowApiModel(id=");
        sb.append(this.driverId);
        sb.append(", x=");
        sb.append(this.posX);
        sb.append(", y=");
        sb.append(this.posY);
        sb.append(", busy=");
        sb.append(this.busy);
        sb.append(", deg=");
        sb.append(this.deg);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(")");
        return sb.toString();
    }
}
