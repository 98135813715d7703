package unnamed;

/** The views a map screen hands to the map for marker info windows (the arrival time tooltip). */
public enum TooltipType {
    MarkerWithTime
}
