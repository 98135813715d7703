/*
 * Interface exposing views keyed by TooltipType and a map view, both held through weak references.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.maps.MapView;

import java.lang.ref.WeakReference;
import java.util.Map;

public interface MapViewHolder {
    Map<TooltipType, WeakReference<View>> getViewMap();

    WeakReference<MapView> getMapViewRef();
}
