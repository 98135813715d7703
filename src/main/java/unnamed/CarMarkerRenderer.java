/*
 * Draws driver markers and one car marker on a Google Map that is held only weakly. Each public
 * update method posts its work to a main-looper Handler, so all marker and field changes run on
 * the main thread in the order they were posted. updateDrivers animates known drivers, adds
 * markers for new ids, and shrinks or removes ids missing from the latest list. updateCarPosition
 * shows, moves or hides the car marker, and updateZoom rescales every icon. All icons come from
 * getScaledIcon's per-size bitmap cache, and Animations.animateMove turns and then moves a marker,
 * keeping one AnimatorSet per marker.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

public final class CarMarkerRenderer implements MapMarkersRenderer
{
    /**
     * When the map has been collected, get() returns null and no new marker is added.
     */
    public final WeakReference<GoogleMap> mapRef;
    /**
     * Bound to the main looper, so every posted update runs on the UI thread in posting order.
     */
    public final Handler handler;
    public List<DriverInfo> drivers;
    /**
     * Maps driver id to marker. A stored value can be null when the map was gone as the driver
     * first appeared.
     */
    public SparseArray<Marker> markers;
    /**
     * Gets an entry each time a driver is added. The removal pass in updateDrivers walks this
     * list.
     */
    public final List<Integer> markerIds;
    /**
     * Null while hidden, or when the map was gone as the marker was created.
     */
    public Marker carMarker;
    public final Bitmap carIcon;
    /**
     * Cache of scaled copies of carIcon, keyed by pixel width.
     */
    public final SparseArray<Bitmap> scaledIcons;
    /**
     * Kept within 0.4 to 1.0 by updateZoom. Icons are 108 px wide multiplied by this value, so
     * they start at 108 px.
     */
    public float zoomScale;

    /**
     * The move animation in progress for each marker; starting a move for a marker cancels only
     * that marker's animation in progress.
     */
    private static final Map<Marker, AnimatorSet> runningAnimators = new HashMap<>();
    /**
     * Passed as the first argument of animateMove, which does not read it.
     */
    public static final Animations Companion = new Animations();

    public CarMarkerRenderer(WeakReference<GoogleMap> mapRef, Bitmap carIcon)
    {
        this.mapRef = mapRef;
        this.carIcon = carIcon;
        this.drivers = EmptyList.INSTANCE;
        this.markers = new SparseArray<>();
        this.markerIds = new ArrayList();
        this.scaledIcons = new SparseArray<>();
        this.zoomScale = 1.0F;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void updateDrivers(final List<DriverInfo> newDrivers)
    {
        // newDrivers replaces drivers only when the runnable runs, so overlapping calls apply in
        // the order they were made.
        this.handler.post(new Runnable()
        {
            @Override
            public final void run()
            {
                CarMarkerRenderer.this.drivers = newDrivers;
                // Ids in this update, used by the removal pass below.
                ArrayList markerIdsArrayList = new ArrayList();

                for (DriverInfo driverInfo : CarMarkerRenderer.this.drivers)
                {
                    markerIdsArrayList.add(driverInfo.id);
                    if (CarMarkerRenderer.this.markers.get(driverInfo.id) != null)
                    {
                        // getX is passed as the latitude and getY as the longitude. The marker
                        // starts from wherever it is now, even mid-animation.
                        Animations.animateMove(Companion, driverInfo.coords.getX(), driverInfo.coords.getY(), CarMarkerRenderer.this.markers.get(driverInfo.id), driverInfo.bearing);
                    }
                    else
                    {
                        SparseArray<Marker> markerArray = CarMarkerRenderer.this.markers;
                        int driverId = driverInfo.id;
                        GoogleMap map = CarMarkerRenderer.this.mapRef.get();
                        Marker marker;
                        if (map != null)
                        {
                            MarkerOptions options = new MarkerOptions();
                            // For example, zoomScale 0.7 gives 108 * 0.7 = 75.6, truncated to a 75
                            // px wide icon that is 120 px tall.
                            Bitmap icon = CarMarkerRenderer.this.getScaledIcon((int) (108 * CarMarkerRenderer.this.zoomScale));
                            options.icon(BitmapDescriptorFactory.fromBitmap(icon));
                            // A centred anchor makes the rotation pivot on the middle of the icon.
                            options.anchor(0.5F, 0.5F);
                            options.rotation((float) driverInfo.bearing);
                            options.position(ResourcesManager.toGoogleLatLng(driverInfo.coords));
                            options.draggable(false);
                            marker = map.addMarker(options);
                        }
                        else
                        {
                            marker = null;
                        }

                        // append stores the marker under the driver id, even when it is null.
                        markerArray.append(driverId, marker);
                        CarMarkerRenderer.this.markerIds.add(driverInfo.id);
                    }
                }

                // Shrink away the markers of drivers that are no longer reported.
                for (Number markerId : CarMarkerRenderer.this.markerIds)
                {
                    int id = markerId.intValue();
                    // The int is autoboxed to Integer, so contains compares ids by value.
                    if (!markerIdsArrayList.contains(id))
                    {
                        try
                        {
                            // Counts the size down from 108 to 1 over 100 ms. Each value goes to
                            // MarkerAnimationListener along with this renderer and id.
                            ValueAnimator animator = ValueAnimator.ofInt(108, 1);
                            animator.addUpdateListener(new MarkerAnimationListener(CarMarkerRenderer.this, id));
                            animator.setDuration(100L);
                            animator.start();
                        }
                        catch (Exception e)
                        {
                            // If the animator cannot be built or started, the marker is removed at
                            // once and its entry dropped.
                            Marker marker = CarMarkerRenderer.this.markers.get(id);
                            if (marker != null)
                            {
                                marker.remove();
                            }

                            CarMarkerRenderer.this.markers.remove(id);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void updateCarPosition(final boolean visible, final Coords position, final double angle, final boolean animate)
    {
        // angle and animate are captured, and the runnable applies them later on the main thread.
        this.handler.post(new Runnable()
        {
            @Override
            public final void run()
            {
                if (visible)
                {
                    if (position == null)
                    {
                        // A visible car requires a position, and null throws inside the posted
                        // runnable.
                        throw new NullPointerException();
                    }

                    LatLng latLng = ResourcesManager.toGoogleLatLng(position);
                    Marker carMarker = CarMarkerRenderer.this.carMarker;
                    // The car is animated only when a marker already exists and animate is set.
                    // Otherwise any old marker is removed and a new one is placed directly at the
                    // target.
                    if (carMarker != null && animate)
                    {
                        Animations.animateMove(Companion, latLng.latitude, latLng.longitude, carMarker, angle);
                    }
                    else
                    {
                        if (carMarker != null)
                        {
                            carMarker.remove();
                        }

                        Marker newMarker = null;
                        GoogleMap map = CarMarkerRenderer.this.mapRef.get();
                        if (map != null)
                        {
                            MarkerOptions options = new MarkerOptions();
                            Bitmap icon = CarMarkerRenderer.this.getScaledIcon((int) (108 * CarMarkerRenderer.this.zoomScale));
                            options.icon(BitmapDescriptorFactory.fromBitmap(icon));
                            options.anchor(0.5F, 0.5F);
                            options.rotation((float) angle);
                            options.position(latLng);
                            options.draggable(false);
                            newMarker = map.addMarker(options);
                        }

                        CarMarkerRenderer.this.carMarker = newMarker;
                    }
                }
                else
                {
                    // Hiding removes the marker and clears the field, so the next visible update
                    // creates a fresh marker.
                    Marker carMarker = CarMarkerRenderer.this.carMarker;
                    if (carMarker != null)
                    {
                        carMarker.remove();
                    }

                    CarMarkerRenderer.this.carMarker = null;
                }
            }
        });
    }

    @Override
    public void updateZoom(final float zoom)
    {
        this.handler.post(new Runnable()
        {
            @Override
            public final void run()
            {
                // Icon scale grows linearly from 0.4 at zoom 11 to 1.0 at zoom 16.
                float newScale;
                if (zoom >= 16.0F)
                {
                    newScale = 1.0F;
                }
                else if (zoom <= 11.0F)
                {
                    newScale = 0.4F;
                }
                else
                {
                    // For example, zoom 13.5 gives (2.5 / 5) * 0.6 + 0.4 = 0.7.
                    newScale = (zoom - 11.0F) / 5.0F * 0.6F + 0.4F;
                }

                // Icons are rebuilt only when the scale actually changes. Zooms 16 and 18, for
                // example, both map to 1.0 and skip the work.
                if (newScale != CarMarkerRenderer.this.zoomScale)
                {
                    CarMarkerRenderer.this.zoomScale = newScale;
                    SparseArray<Marker> markerSparseArray = CarMarkerRenderer.this.markers;
                    int i = 0;

                    // Driver ids are sparse keys, so the loop walks by index and reads each key
                    // with keyAt.
                    for (int size = markerSparseArray.size(); i < size; ++i)
                    {
                        Marker scaleMarker = markerSparseArray.get(markerSparseArray.keyAt(i));
                        if (scaleMarker != null)
                        {
                            CarMarkerRenderer.scaleMarker(CarMarkerRenderer.this, scaleMarker, newScale);
                        }
                    }

                    // The car marker shares the same scale as the driver markers.
                    Marker markerInfo = CarMarkerRenderer.this.carMarker;
                    if (markerInfo != null)
                    {
                        CarMarkerRenderer.scaleMarker(CarMarkerRenderer.this, markerInfo, newScale);
                    }
                }
            }
        });
    }

    /**
     * Swaps in the cached bitmap for 108 * scale px and re-centres the anchor for the new size.
     */
    public static final void scaleMarker(CarMarkerRenderer renderer, Marker marker, float scale)
    {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(renderer.getScaledIcon((int) (108 * scale))));
        marker.setAnchor(0.5F, 0.5F);
    }

    /**
     * Returns a bitmap size px wide and size * 1.6 px tall, truncated. For example, 108 gives 108
     * x 172. It is built from carIcon on the first request for that size and served from the cache
     * after that.
     */
    public final Bitmap getScaledIcon(int size)
    {
        Bitmap icon;
        if (this.scaledIcons.get(size) == null)
        {
            double height = size;
            Double.isNaN(height);
            // false turns off bilinear filtering during the scale.
            icon = Bitmap.createScaledBitmap(this.carIcon, size, (int) (height * 1.6D), false);
            this.scaledIcons.append(size, icon);
        }
        else
        {
            icon = this.scaledIcons.get(size);
        }

        return icon;
    }

    /**
     * Holder for the static move animation used by both marker types.
     */
    public static final class Animations
    {
        private Animations() {}

        /**
         * A null marker does nothing. Otherwise the marker rotates for 500 ms and then moves for 5
         * s, 5.5 s in all.
         */
        public static final void animateMove(Animations animations, double newLat, double newLng, Marker marker, double newRotation)
        {
            if (marker != null)
            {
                final Marker animatedMarker = marker;
                // Only this marker's earlier move is cancelled, so other markers keep animating.
                AnimatorSet previousAnimator = CarMarkerRenderer.runningAnimators.get(animatedMarker);
                if (previousAnimator != null)
                {
                    previousAnimator.cancel();
                }

                AnimatorSet animatorSet = new AnimatorSet();
                // The new set is registered before it starts, so a later call can find and cancel
                // it.
                CarMarkerRenderer.runningAnimators.put(animatedMarker, animatorSet);
                animatorSet.addListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        // cancel() also fires onAnimationEnd. The identity check stops a cancelled
                        // set from removing the newer set that replaced it.
                        if (CarMarkerRenderer.runningAnimators.get(animatedMarker) == animation)
                        {
                            CarMarkerRenderer.runningAnimators.remove(animatedMarker);
                        }
                    }
                });

                LatLng startPosition;
                // Starting from the current position lets an interrupted move continue smoothly
                // from where it stopped.
                startPosition = marker.getPosition();

                LatLng endPosition = new LatLng(newLat, newLng);

                float startRotation;
                startRotation = marker.getRotation();

                LatLngInterpolator latLngInterpolator = new LatLngInterpolator();

                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                // Linear over 5 s, so the marker moves at a constant speed between updates.
                valueAnimator.setDuration(5000L);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(new MarkerMoveListener(latLngInterpolator, startPosition, endPosition, marker));

                ValueAnimator rotationAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                ValueAnimator timedRotationAnimator = rotationAnimator.setDuration(500L);
                timedRotationAnimator.setInterpolator(new LinearInterpolator());
                rotationAnimator.addUpdateListener(new MarkerRotationListener(marker, startRotation, newRotation));

                // Turn the marker first, then move it.
                animatorSet.playSequentially(rotationAnimator, valueAnimator);
                // A new move for this marker within the 5.5 s cancels this set.
                animatorSet.start();
            }
        }
    }
}
