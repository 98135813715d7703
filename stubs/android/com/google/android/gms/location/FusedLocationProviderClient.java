// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location
// 17.0.0): hands on to Android's own LocationManager (under Robolectric, ShadowLocationManager lets
// a test set the last known location and send locations). Requests of every priority listen to all
// providers except "passive"; PRIORITY_NO_POWER listens to "passive" only.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    /**
     * The registrations of each callback. Process-wide, as in the real service: a callback
     * registered through one client can be removed through another.
     */
    private static final Map<LocationCallback, List<LocationListener>> REGISTRATIONS = new HashMap<>();

    private final LocationManager locationManager;

    public FusedLocationProviderClient(Context context) {
        Context appContext = context.getApplicationContext();
        this.locationManager = (LocationManager) (appContext != null ? appContext : context).getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known location of all providers, or null when there is none. */
    public Task<Location> getLastLocation() {
        Location newest = null;
        try {
            for (String provider : locationManager.getAllProviders()) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(newest);
    }

    /**
     * Each location a provider reports reaches the callback on the looper (the calling thread's
     * when null) as a LocationResult of that one location. The callback first hears whether any of
     * its providers is enabled, and again whenever one is switched on or off. A new request with
     * the same callback replaces the old one.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        Looper callbackLooper = looper != null ? looper : Looper.myLooper();
        if (callbackLooper == null) {
            throw new IllegalStateException("Can't create handler inside thread that has not called Looper.prepare()");
        }
        removeRegistration(callback);
        final List<String> providers = new ArrayList<>();
        for (String provider : locationManager.getAllProviders()) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider) == (request.priority == LocationRequest.PRIORITY_NO_POWER)) {
                providers.add(provider);
            }
        }
        List<LocationListener> listeners = new ArrayList<>();
        try {
            for (final String provider : providers) {
                LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                    }

                    @Override
                    public void onProviderEnabled(String name) {
                        callback.onLocationAvailability(new LocationAvailability(true));
                    }

                    @Override
                    public void onProviderDisabled(String name) {
                        callback.onLocationAvailability(new LocationAvailability(anyEnabled(providers)));
                    }

                    @Override
                    public void onStatusChanged(String name, int status, Bundle extras) {
                    }
                };
                locationManager.requestLocationUpdates(provider, request.interval, request.smallestDisplacement, listener, callbackLooper);
                listeners.add(listener);
            }
        } catch (SecurityException e) {
            for (LocationListener listener : listeners) {
                locationManager.removeUpdates(listener);
            }
            return Tasks.forException(e);
        }
        synchronized (REGISTRATIONS) {
            REGISTRATIONS.put(callback, listeners);
        }
        final boolean available = anyEnabled(providers);
        new Handler(callbackLooper).post(new Runnable() {
            @Override
            public void run() {
                callback.onLocationAvailability(new LocationAvailability(available));
            }
        });
        return Tasks.forResult(null);
    }

    /** Fails with ApiException (status 13) when the callback has no updates requested. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        if (!removeRegistration(callback)) {
            return Tasks.forException(new ApiException(new Status(13, "listener already unregistered")));
        }
        return Tasks.forResult(null);
    }

    private boolean removeRegistration(LocationCallback callback) {
        List<LocationListener> listeners;
        synchronized (REGISTRATIONS) {
            listeners = REGISTRATIONS.remove(callback);
        }
        if (listeners == null) {
            return false;
        }
        for (LocationListener listener : listeners) {
            locationManager.removeUpdates(listener);
        }
        return true;
    }

    private boolean anyEnabled(List<String> providers) {
        for (String provider : providers) {
            if (locationManager.isProviderEnabled(provider)) {
                return true;
            }
        }
        return false;
    }
}
