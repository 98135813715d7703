/*
 * Returning true stops the map's default reaction to a marker tap, so info windows open only where
 * code calls showInfoWindow.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

// Reports every marker click as handled.
public final class MarkerClickConsumer implements GoogleMap.OnMarkerClickListener {
    public static final MarkerClickConsumer INSTANCE = new MarkerClickConsumer();

    @Override
    public final boolean onMarkerClick(Marker marker) {
        return true;
    }
}
