/*
 * Client-side Binder proxy for a remote measurement service. Every method obtains a data parcel
 * from the base class, writes its arguments in a fixed order and sends it under a fixed
 * transaction code; methods with no result use sendTransaction, while those with a result use
 * transactForReply, read the reply parcel with the matching reader and recycle it. Booleans travel
 * as ints, 1 for true and 0 for false, and parcelable arguments go through
 * ParcelHelper.writeValue.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderProxyBase implements MeasurementServiceApi {
    public MeasurementServiceProxy(IBinder binder) {
        // The descriptor string is handed to the base class together with the binder and names the
        // remote interface this proxy calls.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void logEvent(EventParcel event, ResetRequest request) {
        Parcel data = obtainData();
        // Parcels are read sequentially, so the order of writes here must match the order the
        // receiving side reads; swapping two writes would misparse the call.
        ParcelHelper.writeValue(data, event);
        ParcelHelper.writeValue(data, request);
        sendTransaction(1, data);
    }

    @Override
    public final List<UserAttributeParcel> getUserProperties(String first, String second, boolean flag, ResetRequest request) {
        Parcel data = obtainData();
        data.writeString(first);
        data.writeString(second);
        ClassLoader classLoader = ParcelHelper.classLoader;
        data.writeInt(flag ? 1 : 0);
        ParcelHelper.writeValue(data, request);
        Parcel reply = transactForReply(14, data);
        // Builds a new list from the reply using UserAttributeParcel.CREATOR for each element;
        // recycle comes only afterwards, because a recycled parcel must not be read.
        ArrayList list = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void resetMeasurementData(ResetRequest request) {
        Parcel data = obtainData();
        ParcelHelper.writeValue(data, request);
        sendTransaction(4, data);
    }

    @Override
    public final String getAppInstanceId(ResetRequest request) {
        Parcel data = obtainData();
        ParcelHelper.writeValue(data, request);
        Parcel reply = transactForReply(11, data);
        // The string is read before recycle, which hands the reply parcel back to the pool.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final List<UserAttributeParcel> getConditionalUserProperties(String first, String second, String third, boolean flag) {
        Parcel data = obtainData();
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        ClassLoader classLoader = ParcelHelper.classLoader;
        data.writeInt(flag ? 1 : 0);
        Parcel reply = transactForReply(15, data);
        ArrayList list = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void logEventWithTimestamp(long timestamp, String first, String second, String third) {
        Parcel data = obtainData();
        // The timestamp goes first as a long, ahead of the three strings, so the layout for code
        // 10 starts with eight bytes of time.
        data.writeLong(timestamp);
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        sendTransaction(10, data);
    }

    @Override
    public final List<TaskRequest> getUserPropertyHistory(String first, String second, String third) {
        Parcel data = obtainData();
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        Parcel reply = transactForReply(17, data);
        // Elements are rebuilt with TaskRequest.CREATOR, unlike the two getters that return
        // UserAttributeParcel lists.
        ArrayList list = reply.createTypedArrayList(TaskRequest.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final byte[] getEventBundleBytes(EventParcel event, String packageName) {
        Parcel data = obtainData();
        ParcelHelper.writeValue(data, event);
        data.writeString(packageName);
        Parcel reply = transactForReply(9, data);
        // createByteArray yields null when the service wrote a null array, so callers can receive
        // null here.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final void setUserProperty(TaskRequest property, ResetRequest request) {
        Parcel data = obtainData();
        ParcelHelper.writeValue(data, property);
        ParcelHelper.writeValue(data, request);
        sendTransaction(12, data);
    }

    @Override
    public final void onAppBackground(ResetRequest request) {
        Parcel data = obtainData();
        ParcelHelper.writeValue(data, request);
        sendTransaction(18, data);
    }

    @Override
    public final void onAppForeground(ResetRequest request) {
        Parcel data = obtainData();
        ParcelHelper.writeValue(data, request);
        sendTransaction(6, data);
    }

    @Override
    public final void logEventData(UserAttributeParcel attribute, ResetRequest request) {
        Parcel data = obtainData();
        ParcelHelper.writeValue(data, attribute);
        ParcelHelper.writeValue(data, request);
        sendTransaction(2, data);
    }

    @Override
    public final List<TaskRequest> getConditionalUserPropertiesByOrigin(String first, String second, ResetRequest request) {
        Parcel data = obtainData();
        data.writeString(first);
        data.writeString(second);
        // The request follows the two strings directly, with no boolean between them as in
        // getUserProperties.
        ParcelHelper.writeValue(data, request);
        Parcel reply = transactForReply(16, data);
        ArrayList list = reply.createTypedArrayList(TaskRequest.CREATOR);
        reply.recycle();
        return list;
    }
}
