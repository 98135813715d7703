/*
 * Describes commands for a map view as a closed family of immutable value objects: each nested
 * subclass of MapAction carries the arguments of one command in public final fields, set once in
 * its constructor. The subclasses share no state. Equality, hashing and text come from per-class
 * overrides that all follow one pattern: every field is compared in declaration order with
 * null-tolerant Intrinsics.areEqual, hashes are folded with a multiplier of 31, and the text is
 * printed as Name(field=value, ...). ZoomOperation and DrawRouteConfiguration are helper types
 * carried by ChangeZoom and DrawRoute, and Empty is a field-less action with a shared instance.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Abstract root with no fields or behaviour of its own; consumers tell commands apart by their
 * concrete nested type, so a new command needs its own equals, hashCode and toString or it falls
 * back to identity comparison, as Empty does.
 */
public abstract class MapAction {

    public MapAction() {
    }

    /**
     * The marker argument is ignored; each nested subclass reaches this constructor through
     * super(null), because a single null argument selects this one-argument overload rather than
     * the no-argument one.
     */
    public MapAction(DefaultConstructorMarker marker) {
    }

    /**
     * Command with no arguments. It keeps Object's equals and hashCode, so only the very same
     * instance is equal to INSTANCE; a freshly constructed Empty compares unequal to it.
     */
    public static final class Empty extends MapAction {

        public static final MapAction.Empty INSTANCE = new MapAction.Empty();

        public Empty() {
            super(null);
        }
    }

    /**
     * Client marker command: a visibility flag plus coordinates that may be null, which equals
     * matches only against another null and hashCode counts as 0.
     */
    public static final class ClientMarker extends MapAction {

        public final boolean show;

        public final Coords coordinates;

        public ClientMarker(boolean show, Coords coordinates) {
            super(null);
            this.show = show;
            this.coordinates = coordinates;
        }

        // Default-argument form: the coordinates are always left null.
        public ClientMarker(boolean show, Coords coordinates, int mask) {
            this(show, null);
        }

        @Override
        public boolean equals(Object o) {
            // The identity check short-circuits; otherwise the other object must be a ClientMarker
            // with the same flag and equal coordinates, where Intrinsics.areEqual treats two nulls
            // as equal and otherwise calls Coords.equals on the left value.
            if (this != o) {
                if (o instanceof ClientMarker) {
                    ClientMarker other = (ClientMarker) o;
                    if (this.show == other.show && Intrinsics.areEqual(this.coordinates, other.coordinates)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Folds fields in declaration order as 31 * h(show) + h(coordinates), with true as 1
            // and false as 0; for show=true and null coordinates this gives 1 * 31 + 0 = 31, and
            // with show=false it is 0. Both equals and hashCode read the same two fields, so equal
            // markers always hash alike.
            int result = this.show ? 1 : 0;
            result *= 31;
            Coords coords = this.coordinates;
            int coordsHash;
            if (coords != null) {
                coordsHash = coords.hashCode();
            } else {
                coordsHash = 0;
            }

            return result + coordsHash;
        }

        @Override
        public String toString() {
            // Produces data-class style text, e.g. ClientMarker(show=true, coordinates=null); the
            // coordinates part is Coords.toString or the word null.
            StringBuilder builder = new StringBuilder();
            builder.append("ClientMarker(show=");
            builder.append(this.show);
            builder.append(", coordinates=");
            builder.append(this.coordinates);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Same shape and rules as ClientMarker but a separate class, so a FirstPointMarker never
     * equals a ClientMarker even with identical fields, because equals checks the concrete type.
     */
    public static final class FirstPointMarker extends MapAction {

        public final boolean show;

        public final Coords coordinates;

        public FirstPointMarker(boolean show, Coords coordinates) {
            super(null);
            this.show = show;
            this.coordinates = coordinates;
        }

        // Default-argument form: the coordinates are always left null.
        public FirstPointMarker(boolean show, Coords coordinates, int mask) {
            this(show, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof FirstPointMarker) {
                    FirstPointMarker other = (FirstPointMarker) o;
                    if (this.show == other.show && Intrinsics.areEqual(this.coordinates, other.coordinates)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Same fold as in ClientMarker, so a FirstPointMarker and a ClientMarker with equal
            // fields share a hash; equals still tells them apart by type.
            int result = this.show ? 1 : 0;
            result *= 31;
            Coords coords = this.coordinates;
            int coordsHash;
            if (coords != null) {
                coordsHash = coords.hashCode();
            } else {
                coordsHash = 0;
            }

            return result + coordsHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("FirstPointMarker(show=");
            builder.append(this.show);
            builder.append(", coordinates=");
            builder.append(this.coordinates);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Single-flag command with only two distinct values, so equality reduces to comparing show.
     */
    public static final class ShowClientCurrentLocation extends MapAction {

        public final boolean show;

        public ShowClientCurrentLocation(boolean show) {
            super(null);
            this.show = show;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ShowClientCurrentLocation && this.show == ((ShowClientCurrentLocation) o).show) {
                    return true;
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // The hash is the flag itself: 1 for true, 0 for false.
            return this.show ? 1 : 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ShowClientCurrentLocation(show=");
            builder.append(this.show);
            builder.append(")");
            return builder.toString();
        }
    }


    /**
     * Padding command: insets plus the dp, adaptToCenter and animated values, stored exactly as
     * given; nothing here checks or converts the insets.
     */
    public static final class SetMapPadding extends MapAction {

        public final EdgeInsets insets;

        public final boolean dp;

        public final boolean adaptToCenter;

        public final AnimatedConfig animated;

        public SetMapPadding(EdgeInsets insets, boolean dp, boolean adaptToCenter, AnimatedConfig animated) {
            super(null);
            this.insets = insets;
            this.dp = dp;
            this.adaptToCenter = adaptToCenter;
            this.animated = animated;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof SetMapPadding) {
                    SetMapPadding other = (SetMapPadding) o;
                    // All four fields must match; insets and animated may be null on either side
                    // and then compare equal only to null.
                    if (Intrinsics.areEqual(this.insets, other.insets) && this.dp == other.dp && this.adaptToCenter == other.adaptToCenter && Intrinsics.areEqual(this.animated, other.animated)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Starts from the insets hash (0 when null) and multiplies by 31 before adding each
            // later field; e.g. null insets, dp=true, adaptToCenter=false and null animated give
            // ((0 * 31 + 1) * 31 + 0) * 31 + 0 = 961.
            EdgeInsets insetsValue = this.insets;
            int result;
            if (insetsValue != null) {
                result = insetsValue.hashCode();
            } else {
                result = 0;
            }

            // Int arithmetic wraps silently on overflow, which is acceptable for a hash; no
            // ordering or uniqueness can be read from the value.
            result = result * 31 + (this.dp ? 1 : 0);
            result = result * 31 + (this.adaptToCenter ? 1 : 0);
            result *= 31;
            AnimatedConfig animatedValue = this.animated;
            int animatedHash = animatedValue != null ? animatedValue.hashCode() : 0;
            return result + animatedHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("SetMapPadding(insets=");
            builder.append(this.insets);
            builder.append(", dp=");
            builder.append(this.dp);
            builder.append(", adaptToCenter=");
            builder.append(this.adaptToCenter);
            builder.append(", animated=");
            builder.append(this.animated);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Route command whose draw flag travels with a path list, a point list and a
     * DrawRouteConfiguration; any of the three references may be null, as the default-argument
     * constructor shows.
     */
    public static final class DrawRoute extends MapAction {

        public final boolean draw;

        public final List<Coords> routePath;

        public final List<Coords> pointsCoords;

        public final MapAction.DrawRouteConfiguration configuration;

        // Default-argument form: path, points and configuration are always left null.
        public DrawRoute(boolean draw, List routePath, List pointsCoords, MapAction.DrawRouteConfiguration configuration, int mask) {
            this(draw, null, null, null);
        }

        public DrawRoute(boolean draw, List<Coords> routePath, List<Coords> pointsCoords, MapAction.DrawRouteConfiguration configuration) {
            super(null);
            this.draw = draw;
            this.routePath = routePath;
            this.pointsCoords = pointsCoords;
            this.configuration = configuration;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DrawRoute) {
                    DrawRoute other = (DrawRoute) o;
                    // Lists compare with List.equals, so element count and order matter: the same
                    // points in another order make a different action.
                    if (this.draw == other.draw && Intrinsics.areEqual(this.routePath, other.routePath) && Intrinsics.areEqual(this.pointsCoords, other.pointsCoords) && Intrinsics.areEqual(this.configuration, other.configuration)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Folds draw, routePath, pointsCoords and configuration in that order, each null
            // counting 0; with draw=true and all three null the result is ((1 * 31 + 0) * 31 + 0)
            // * 31 + 0 = 29791. A list's hash depends on every element, so hashing a long route
            // walks all of its points.
            int result = this.draw ? 1 : 0;

            result *= 31;
            List<Coords> list = this.routePath;
            int partHash;
            if (list != null) {
                partHash = list.hashCode();
            } else {
                partHash = 0;
            }

            // The part hash is added before multiplying, so each earlier field ends up scaled by a
            // higher power of 31.
            result = (result + partHash) * 31;
            list = this.pointsCoords;
            if (list != null) {
                partHash = list.hashCode();
            } else {
                partHash = 0;
            }

            result = (result + partHash) * 31;
            MapAction.DrawRouteConfiguration config = this.configuration;
            if (config != null) {
                partHash = config.hashCode();
            } else {
                partHash = 0;
            }

            return result + partHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("DrawRoute(draw=");
            builder.append(this.draw);
            builder.append(", routePath=");
            builder.append(this.routePath);
            builder.append(", pointsCoords=");
            builder.append(this.pointsCoords);
            builder.append(", configuration=");
            builder.append(this.configuration);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Carries one optional list of points; the no-argument constructor yields an instance whose
     * line is null.
     */
    public static final class DrawLine extends MapAction {

        public final List<Coords> line;

        public DrawLine() {
            this((List<Coords>) null);
        }

        public DrawLine(List<Coords> line) {
            super(null);
            this.line = line;
        }

        // Default-argument form: the line is always left null.
        public DrawLine(List line, int mask) {
            this((List<Coords>) null);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                // A null line equals only another DrawLine with a null line; an empty list is not
                // null, so a DrawLine built with null and one built with an empty list are
                // different actions.
                return o instanceof DrawLine && Intrinsics.areEqual(this.line, ((DrawLine) o).line);
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Null gives 0, while an empty list gives List.hashCode's starting value of 1, so the
            // two cases also hash differently.
            List<Coords> lineValue = this.line;
            int result;
            if (lineValue != null) {
                result = lineValue.hashCode();
            } else {
                result = 0;
            }

            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("DrawLine(line=");
            builder.append(this.line);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Marker command holding a point list, a list of Boolean pattern flags and the arrival-view
     * flag; nothing here relates the lengths of the two lists.
     */
    public static final class RouteMarkers extends MapAction {

        public final List<Coords> points;

        public final List<Boolean> pattern;

        public final boolean showDriverTimeArriveView;

        public RouteMarkers(List<Coords> points, List<Boolean> pattern, boolean showDriverTimeArriveView) {
            super(null);
            this.points = points;
            this.pattern = pattern;
            this.showDriverTimeArriveView = showDriverTimeArriveView;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof RouteMarkers) {
                    RouteMarkers other = (RouteMarkers) o;
                    if (Intrinsics.areEqual(this.points, other.points) && Intrinsics.areEqual(this.pattern, other.pattern) && this.showDriverTimeArriveView == other.showDriverTimeArriveView) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Hash is (h(points) * 31 + h(pattern)) * 31 + flag; with both lists null and the flag
            // true it is (0 + 0) * 31 + 1 = 1.
            List<Coords> pointsValue = this.points;
            int result;
            if (pointsValue != null) {
                result = pointsValue.hashCode();
            } else {
                result = 0;
            }

            result *= 31;
            List<Boolean> patternValue = this.pattern;
            int patternHash;
            if (patternValue != null) {
                patternHash = patternValue.hashCode();
            } else {
                patternHash = 0;
            }

            result = (result + patternHash) * 31;
            return result + (this.showDriverTimeArriveView ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("RouteMarkers(points=");
            builder.append(this.points);
            builder.append(", pattern=");
            builder.append(this.pattern);
            builder.append(", showDriverTimeArriveView=");
            builder.append(this.showDriverTimeArriveView);
            builder.append(")");
            return builder.toString();
        }
    }


    /**
     * Centre command holding target coordinates, which may be null, and two plain flags passed
     * through unchanged.
     */
    public static final class SetCenterOfMap extends MapAction {

        public final Coords inCoords;

        public final boolean animated;

        public final boolean withZoom;

        public SetCenterOfMap(Coords inCoords, boolean animated, boolean withZoom) {
            super(null);
            this.inCoords = inCoords;
            this.animated = animated;
            this.withZoom = withZoom;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof SetCenterOfMap) {
                    SetCenterOfMap other = (SetCenterOfMap) o;
                    if (Intrinsics.areEqual(this.inCoords, other.inCoords) && this.animated == other.animated && this.withZoom == other.withZoom) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // For null coordinates the two flags give (0 + animated) * 31 + withZoom, so
            // animated=true with withZoom=false hashes to 31 and the reverse to 1; the flags are
            // not interchangeable in the hash.
            Coords coords = this.inCoords;
            int result;
            if (coords != null) {
                result = coords.hashCode();
            } else {
                result = 0;
            }

            result *= 31;
            result = (result + (this.animated ? 1 : 0)) * 31;
            return result + (this.withZoom ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("SetCenterOfMap(inCoords=");
            builder.append(this.inCoords);
            builder.append(", animated=");
            builder.append(this.animated);
            builder.append(", withZoom=");
            builder.append(this.withZoom);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Holds a kotlin Pair of Floats; equality and hash come from Pair, which compares first and
     * second with Float.equals, so 0.0f and -0.0f differ and NaN equals NaN.
     */
    public static final class SetZoomRange extends MapAction {

        public final Pair<Float, Float> minMaxRange;

        public SetZoomRange(Pair<Float, Float> minMaxRange) {
            super(null);
            this.minMaxRange = minMaxRange;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                return o instanceof SetZoomRange && Intrinsics.areEqual(this.minMaxRange, ((SetZoomRange) o).minMaxRange);
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            Pair<Float, Float> range = this.minMaxRange;
            int result;
            if (range != null) {
                result = range.hashCode();
            } else {
                result = 0;
            }

            // A null pair hashes to 0; otherwise the Pair hash is returned unchanged.
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("SetZoomRange(minMaxRange=");
            builder.append(this.minMaxRange);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Single-flag command; the hash is 1 when enabled and 0 when not.
     */
    public static final class SetUserInteractionEnabled extends MapAction {

        public final boolean enabled;

        public SetUserInteractionEnabled(boolean enabled) {
            super(null);
            this.enabled = enabled;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                return o instanceof SetUserInteractionEnabled && this.enabled == ((SetUserInteractionEnabled) o).enabled;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return this.enabled ? 1 : 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("SetUserInteractionEnabled(enabled=");
            builder.append(this.enabled);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Driver icon command with a flag and a list of DriverInfo entries; equality needs the same
     * flag and an element-wise equal list, so it relies on DriverInfo.equals.
     */
    public static final class ShowDriversIcons extends MapAction {

        public final boolean show;

        public final List<DriverInfo> data;

        public ShowDriversIcons(boolean show, List<DriverInfo> data) {
            super(null);
            this.show = show;
            this.data = data;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ShowDriversIcons) {
                    ShowDriversIcons other = (ShowDriversIcons) o;
                    if (this.show == other.show && Intrinsics.areEqual(this.data, other.data)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Hash is 31 * flag + list hash, with 0 for a null list; show=false with an empty list
            // gives 0 * 31 + 1 = 1.
            int result = this.show ? 1 : 0;
            result *= 31;
            List<DriverInfo> dataValue = this.data;
            int dataHash;
            if (dataValue != null) {
                dataHash = dataValue.hashCode();
            } else {
                dataHash = 0;
            }

            return result + dataHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ShowDriversIcons(show=");
            builder.append(this.show);
            builder.append(", data=");
            builder.append(this.data);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Driver marker with nullable coordinates, a float rotation value, and an animated flag.
     */
    public static final class CurrentDriverMarker extends MapAction {

        public final boolean show;

        public final Coords coordinates;

        public final float degrees;

        public final boolean animated;

        // Default-argument form: the coordinates are always left null.
        public CurrentDriverMarker(boolean show, Coords coordinates, float degrees, boolean animated, int mask) {
            this(show, null, degrees, animated);
        }

        /** The order gives the driver's bearing in whole degrees. */
        public CurrentDriverMarker(boolean show, Coords coordinates, int degrees, boolean animated) {
            // Widens the int to float, so 90 becomes 90.0f; ints larger in magnitude than 2^24 may
            // be rounded by the conversion.
            this(show, coordinates, (float) degrees, animated);
        }

        public CurrentDriverMarker(boolean show, Coords coordinates, float degrees, boolean animated) {
            super(null);
            this.show = show;
            this.coordinates = coordinates;
            this.degrees = degrees;
            this.animated = animated;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof CurrentDriverMarker) {
                    CurrentDriverMarker other = (CurrentDriverMarker) o;
                    // Degrees compare with Float.compare rather than ==, so NaN matches NaN and
                    // 0.0f does not match -0.0f; this keeps equals consistent with the
                    // floatToIntBits value used in hashCode.
                    if (this.show == other.show && Intrinsics.areEqual(this.coordinates, other.coordinates) && Float.compare(this.degrees, other.degrees) == 0 && this.animated == other.animated) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = this.show ? 1 : 0;
            result *= 31;
            Coords coords = this.coordinates;
            int coordsHash;
            if (coords != null) {
                coordsHash = coords.hashCode();
            } else {
                coordsHash = 0;
            }

            // Worked hash: show=true, null coordinates, degrees 0.0f and animated=false give 1 *
            // 31 = 31, then 31 * 31 + floatToIntBits(0.0f) = 961 + 0 = 961, then 961 * 31 + 0 =
            // 29791.
            result = (result + coordsHash) * 31 + Float.floatToIntBits(this.degrees);
            return result * 31 + (this.animated ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("CurrentDriverMarker(show=");
            builder.append(this.show);
            builder.append(", coordinates=");
            builder.append(this.coordinates);
            builder.append(", degrees=");
            builder.append(this.degrees);
            builder.append(", animated=");
            builder.append(this.animated);
            builder.append(")");
            return builder.toString();
        }
    }


    /**
     * Wraps one MapProvider value; equality and hash defer to that type, and a null type hashes to
     * 0.
     */
    public static final class ChangeMapType extends MapAction {

        public final MapProvider type;

        public ChangeMapType(MapProvider type) {
            super(null);
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                return o instanceof ChangeMapType && Intrinsics.areEqual(this.type, ((ChangeMapType) o).type);
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            MapProvider typeValue = this.type;
            int result;
            if (typeValue != null) {
                result = typeValue.hashCode();
            } else {
                result = 0;
            }

            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ChangeMapType(type=");
            builder.append(this.type);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Command holding a list of coordinates and insets, both nullable; the list compares element
     * by element and in order.
     */
    public static final class Bounds extends MapAction {

        public final List<Coords> bounds;

        public final EdgeInsets insets;

        public Bounds(List<Coords> bounds, EdgeInsets insets) {
            super(null);
            this.bounds = bounds;
            this.insets = insets;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Bounds) {
                    Bounds other = (Bounds) o;
                    if (Intrinsics.areEqual(this.bounds, other.bounds) && Intrinsics.areEqual(this.insets, other.insets)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Hash is 31 * h(bounds) + h(insets), nulls counting 0: null bounds with null insets
            // give 0, while an empty bounds list with null insets gives 1 * 31 = 31.
            List<Coords> boundsValue = this.bounds;
            int result;
            if (boundsValue != null) {
                result = boundsValue.hashCode();
            } else {
                result = 0;
            }

            result *= 31;
            EdgeInsets insetsValue = this.insets;
            int insetsHash = 0;
            if (insetsValue != null) {
                insetsHash = insetsValue.hashCode();
            }

            return result + insetsHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Bounds(bounds=");
            builder.append(this.bounds);
            builder.append(", insets=");
            builder.append(this.insets);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Carries one ZoomOperation. Enum constants are singletons, so equality is identity of the
     * constant, but an enum's hashCode is Object's identity hash and can differ between runs, so
     * hashes are only comparable within one process.
     */
    public static final class ChangeZoom extends MapAction {

        public final MapAction.ZoomOperation type;

        public ChangeZoom(MapAction.ZoomOperation type) {
            super(null);
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                return o instanceof ChangeZoom && Intrinsics.areEqual(this.type, ((ChangeZoom) o).type);
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            MapAction.ZoomOperation typeValue = this.type;
            return typeValue != null ? typeValue.hashCode() : 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ChangeZoom(type=");
            builder.append(this.type);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Same flag-plus-coordinates shape as ClientMarker with the field named coords; its hash folds
     * the same way, giving 31 for show=true and null coordinates.
     */
    public static final class DriverTarget extends MapAction {

        public final boolean show;

        public final Coords coords;

        public DriverTarget(boolean show, Coords coords) {
            super(null);
            this.show = show;
            this.coords = coords;
        }

        // Default-argument form: the coordinates are always left null.
        public DriverTarget(boolean show, Coords coords, int mask) {
            this(show, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DriverTarget) {
                    DriverTarget other = (DriverTarget) o;
                    if (this.show == other.show && Intrinsics.areEqual(this.coords, other.coords)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = (this.show ? 1 : 0) * 31;
            Coords coordsValue = this.coords;
            return result + (coordsValue != null ? coordsValue.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("DriverTarget(show=");
            builder.append(this.show);
            builder.append(", coords=");
            builder.append(this.coords);
            builder.append(")");
            return builder.toString();
        }
    }




    /**
     * Zoom step type; ChangeZoom's toString prints the constant name as spelled, e.g.
     * ChangeZoom(type=Add).
     */
    public enum ZoomOperation {
        Add,
        Substract;
    }

    /**
     * Settings carried by DrawRoute; it is not a MapAction, so it cannot be issued on its own.
     * Equality needs an equal flag list, compared element by element in order, and the same
     * arrival-view flag.
     */
    public static final class DrawRouteConfiguration {

        public final List<Boolean> markersShowPattern;

        public final boolean showDriverTimeArriveView;

        public DrawRouteConfiguration(List<Boolean> markersShowPattern, boolean showDriverTimeArriveView) {
            super();
            this.markersShowPattern = markersShowPattern;
            this.showDriverTimeArriveView = showDriverTimeArriveView;
        }

        public DrawRouteConfiguration() {
            // Default configuration: a pattern of three false entries and the arrival view off.
            // Its hash is the list hash 1258132 (1 folded with Boolean.FALSE's 1237 three times)
            // times 31, plus 0, giving 39002092.
            this(CollectionsKt.listOf(new Boolean[]{false, false, false}), false);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DrawRouteConfiguration) {
                    DrawRouteConfiguration other = (DrawRouteConfiguration) o;
                    if (Intrinsics.areEqual(this.markersShowPattern, other.markersShowPattern) && this.showDriverTimeArriveView == other.showDriverTimeArriveView) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            List<Boolean> pattern = this.markersShowPattern;
            int result;
            if (pattern != null) {
                result = pattern.hashCode();
            } else {
                result = 0;
            }

            result *= 31;
            return result + (this.showDriverTimeArriveView ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("DrawRouteConfiguration(markersShowPattern=");
            builder.append(this.markersShowPattern);
            builder.append(", showDriverTimeArriveView=");
            builder.append(this.showDriverTimeArriveView);
            builder.append(")");
            return builder.toString();
        }
    }
}
