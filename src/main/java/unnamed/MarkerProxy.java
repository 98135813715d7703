/*
 * Client side of a Binder interface for a map marker delegate. Each method takes a request parcel
 * from the base class and writes its arguments. Setters, remove and showInfoWindow send one-way
 * transactions and return without waiting. Getters and equalsRemote wait for a reply parcel, read
 * the result and recycle the reply. The integer given to each transaction is the method code the
 * remote side dispatches on.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerProxy extends RemoteServiceProxy implements MarkerDelegate {
    public MarkerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final boolean equalsRemote(MarkerDelegate other) {
        Parcel parcel = this.newRequestParcel();
        ParcelHelper.writeInterface(parcel, other);
        // The variable now holds the reply, which is recycled after reading.
        parcel = this.transactForReply(16, parcel);
        // A nonzero int in the reply means the remote side found the two markers equal.
        boolean result = parcel.readInt() != 0;
        parcel.recycle();
        return result;
    }

    @Override
    public final void setRotation(float rotation) {
        Parcel parcel = this.newRequestParcel();
        parcel.writeFloat(rotation);
        // One-way: the call returns without waiting and nothing is read back.
        this.transactOneway(22, parcel);
    }

    @Override
    public final void setAnchor(float u, float v) {
        Parcel parcel = this.newRequestParcel();
        parcel.writeFloat(u);
        parcel.writeFloat(v);
        this.transactOneway(19, parcel);
    }

    @Override
    public final void setPosition(LatLng position) {
        Parcel parcel = this.newRequestParcel();
        ParcelHelper.writeParcelable(parcel, position);
        this.transactOneway(3, parcel);
    }

    @Override
    public final void setIcon(m70 icon) {
        Parcel parcel = this.newRequestParcel();
        ParcelHelper.writeInterface(parcel, icon);
        this.transactOneway(18, parcel);
    }

    @Override
    public final int getZIndex() {
        // The reply carries the z-index as one int.
        Parcel parcel = this.transactForReply(17, this.newRequestParcel());
        int result = parcel.readInt();
        parcel.recycle();
        return result;
    }

    @Override
    public final LatLng getPosition() {
        Parcel parcel = this.transactForReply(4, this.newRequestParcel());
        // LatLng is rebuilt from the reply through its CREATOR before the reply is recycled.
        LatLng position = ParcelHelper.createParcelable(parcel, LatLng.CREATOR);
        parcel.recycle();
        return position;
    }

    @Override
    public final void remove() {
        this.transactOneway(1, this.newRequestParcel());
    }

    @Override
    public final void showInfoWindow() {
        this.transactOneway(11, this.newRequestParcel());
    }

    @Override
    public final float getRotation() {
        // The reply carries the rotation as one float.
        Parcel parcel = this.transactForReply(23, this.newRequestParcel());
        float result = parcel.readFloat();
        parcel.recycle();
        return result;
    }

    @Override
    public final boolean isVisible() {
        Parcel parcel = this.transactForReply(13, this.newRequestParcel());
        int marker = ParcelHelper.marker;
        boolean result = parcel.readInt() != 0;
        parcel.recycle();
        return result;
    }
}
