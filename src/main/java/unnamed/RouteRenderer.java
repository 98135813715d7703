package unnamed;

import java.util.List;

/** Draws the drivers near the point and the order's car on the map (CarMarkerRenderer). */
public interface RouteRenderer {
    void updateDrivers(List<DriverInfo> drivers);

    void updateCarPosition(boolean visible, Coords position, double angle, boolean animate);

    /** The camera's zoom, which scales the car icons. */
    void updateZoom(float zoom);
}
