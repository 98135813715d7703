package unnamed;

/**
 * Driver snapshot described by JSON keys. The fields start null and have no setters, so any getter
 * may return null.
 */
public final class DriverForShowApi {
    @JsonExpose
    @JsonName("busy")
    private final Boolean busy = null;
    @JsonExpose
    @JsonName("deg")
    private final String deg = null;
    @JsonExpose
    @JsonName("duration")
    private final Integer duration = null;
    @JsonExpose
    @JsonName("id")
    private final Integer driverId = null;
    @JsonExpose
    @JsonName("x")
    private final String posX = null;
    @JsonExpose
    @JsonName("y")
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
                // Two drivers are equal only when all six fields match, with null matching null.
                if (NullSafety.areEqual(this.driverId, driverForShowApi.driverId) && NullSafety.areEqual(this.posX, driverForShowApi.posX) && NullSafety.areEqual(this.posY, driverForShowApi.posY) && NullSafety.areEqual(this.busy, driverForShowApi.busy) && NullSafety.areEqual(this.deg, driverForShowApi.deg) && NullSafety.areEqual(this.duration, driverForShowApi.duration)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the same six fields as equals, in the same order, with the usual multiplier 31. A
     * null field adds 0.
     */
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

    /**
     * The label reads DriverForShowApiModel and uses the JSON keys id, x and y, not the field
     * names.
     */
    @Override
    public String toString() {
        StringBuilder sb = StringBuilders.start("DriverForShowApiModel(id=");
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
