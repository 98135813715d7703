/*
 * Value pair of a required list of route points and an optional bounds list, with equality,
 * hashing and text built from both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RouteData {
    public final List<Coords> route;
    public final List<Coords> bounds;

    /**
     * A null route throws at once, while bounds may be null.
     */
    public RouteData(List<Coords> route, List<Coords> bounds) {
        Intrinsics.checkNotNullParameter(route, "route");
        this.route = route;
        this.bounds = bounds;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RouteData) {
                RouteData routeData = (RouteData) obj;
                // List equality compares element by element, and null bounds equal only null
                // bounds.
                if (!Intrinsics.areEqual(this.route, routeData.route) || !Intrinsics.areEqual(this.bounds, routeData.bounds)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        List<Coords> routelist = this.route;
        // The hash is routeHash * 31 + boundsHash, with 0 for null bounds; a route hashing to 3
        // with null bounds gives 93.
        int result = (routelist != null ? routelist.hashCode() : 0) * 31;
        List<Coords> boundslist = this.bounds;
        return result + (boundslist != null ? boundslist.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RouteData(route=");
        sb.append(this.route);
        sb.append(", bounds=");
        return sb.append(this.bounds).append(")").toString();
    }
}
