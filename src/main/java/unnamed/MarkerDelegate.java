/*
 * Contract for a map marker behind an Android IInterface: callers move, rotate, anchor, re-icon,
 * show its info window, read its state, or remove it.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate extends IInterface {
    boolean equalsRemote(MarkerDelegate other);

    void setRotation(float rotation);

    void setAnchor(float x, float y);

    void setPosition(LatLng latLng);

    void setIcon(m70 icon);

    int getZIndex();

    LatLng getPosition();

    void remove();

    void showInfoWindow();

    float getRotation();

    boolean isVisible();
}
