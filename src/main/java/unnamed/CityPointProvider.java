/*
 * Reads the map centre from the sheet's location view model on each call rather than keeping it;
 * the coordinate's x and y become the pair's first and second values.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/** The point the address search looks around: the map's centre on the main screen. */
public final class CityPointProvider implements Function0<Pair<Double, Double>> {
    public final TypeAddressBottomSheet host;
    public final FragmentActivity activity;

    public CityPointProvider(TypeAddressBottomSheet host, FragmentActivity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public Pair<Double, Double> invoke() {
        LocationDependViewModel locationViewModel = host.locationDependViewModel;
        // Null until the sheet has its view model; the caller then gets no point.
        if (locationViewModel == null) {
            return null;
        }
        Coords centre = locationViewModel.getCenterOfMapCoords();
        return new Pair<>(centre.getX(), centre.getY());
    }
}
