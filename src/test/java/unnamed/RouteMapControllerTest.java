/*
 * Binds a RouteMapController to a MapView created under Robolectric, through a MapViewHolder that
 * has no tooltip views, after posting any early actions. A map type change posted before binding
 * is applied once the map exists. After that the test posts actions directly and reads the
 * controller's fields: the map type and provider, the OSM tile overlay with its 17.8 zoom cap, and
 * the client marker with its three circle markers, which hiding the marker sets back to null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import telsanix.all.AppTestRunner;

/** The main screen's map follows the commands posted to it, those sent before the map is ready included. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class RouteMapControllerTest {

    /**
     * Actions in early are posted before bindMapView, so they test the queue that holds commands
     * until the map is ready.
     */
    private static RouteMapController boundController(MapView view, MapAction... early) {
        RouteMapController controller = new RouteMapController();
        for (MapAction action : early) {
            controller.postEvent(action);
        }
        controller.bindMapView(new WeakReference<>(new MapViewHolder() {
            @Override
            public Map<TooltipType, WeakReference<View>> getViewMap() {
                return Collections.emptyMap();
            }

            @Override
            public WeakReference<MapView> getMapViewRef() {
                return new WeakReference<>(view);
            }
        }));
        // Idling the main looper lets the map become ready and the queued actions run, so
        // googleMap is set when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void commandsWaitForTheMapAndTheMapTypeAndClientMarkerFollow() {
        ResourcesManager.setApplication(RuntimeEnvironment.getApplication());
        MapView view = new MapView(RuntimeEnvironment.getApplication());
        // A MapView needs onCreate before its map can be obtained; null means there is no saved
        // state.
        view.onCreate(null);
        // Sent before the map exists: replayed once it is ready.
        RouteMapController controller = boundController(view, new MapAction.ChangeMapType(MapProvider.GOOGLE_HYBRID));
        GoogleMap map = controller.googleMap;
        assertNotNull(map);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        assertEquals(MapProvider.GOOGLE_HYBRID, controller.mapProvider);

        // OSM draws its own tiles over an empty map, with a lower zoom limit.
        controller.postEvent(new MapAction.ChangeMapType(MapProvider.OSM));
        // This action was posted after binding and is checked without idling, so once the map
        // exists an action applies straight away.
        assertEquals(GoogleMap.MAP_TYPE_NONE, map.getMapType());
        assertNotNull(controller.tileOverlay);
        assertEquals(17.8F, controller.maxZoom, 1e-6);

        controller.postEvent(new MapAction.ClientMarker(true, new Coords(43.25, 76.9)));
        LatLng at = controller.clientMarker.getPosition();
        assertEquals(43.25, at.latitude, 1e-9);
        assertEquals(76.9, at.longitude, 1e-9);
        // The marker sits at the given coordinates, and three circle markers are drawn along with
        // it.
        assertEquals(3, controller.clientCircleMarkers.size());

        controller.postEvent(new MapAction.ClientMarker(false, null));
        // Hiding the marker sets the circle list to null rather than emptying it.
        assertNull(controller.clientCircleMarkers);
    }
}
