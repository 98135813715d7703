package unnamed;

/** The car markers renderer, as CarMarkerRenderer names its type. */
public interface MapMarkersRenderer extends RouteRenderer {
}
