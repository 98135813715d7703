/*
 * Unmarshals incoming binder transactions for the measurement service interface, dispatches each
 * one to a ServiceHolder2 method, and writes any result into the reply parcel. Every handled case
 * casts this to ServiceHolder2, so a concrete subclass must also be a ServiceHolder2 or the
 * transaction fails with ClassCastException. Arguments are read in the exact order the caller
 * wrote them, and each handled case writes the no-exception marker before any result.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class MeasurementServiceStub extends BinderServiceStub implements MeasurementService {
    /**
     * Passes the interface descriptor string up to BinderServiceStub.
     */
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    /**
     * Returns true when the code has a case here and false otherwise; for example, codes 3 and 8
     * fall to the default. flags is not read.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Only cases 7, 14 and 15 set this, when the parcel holds a nonzero int at that point.
        boolean includeInternal = false;
        switch (code) {
            // Reads both parcelables inline in argument order, the event first and then the app
            // info.
            case 1:
                ((ServiceHolder2) this).logEvent(ParcelHelper.readParcelable(parcel, EventData.CREATOR), ParcelHelper.readParcelable(parcel, AppInfo.CREATOR));
                reply.writeNoException();
                return true;
            // A null attribute throws NullPointerException before the app is checked. Otherwise
            // the app is checked first, and only then is a SetUserAttributeTask passed to
            // runOnWorker.
            case 2:
                UserAttributeData attribute = ParcelHelper.readParcelable(parcel, UserAttributeData.CREATOR);
                AppInfo app = ParcelHelper.readParcelable(parcel, AppInfo.CREATOR);
                ServiceHolder2 holder = (ServiceHolder2) this;
                if (attribute == null) {
                    throw new NullPointerException("null reference");
                }
                holder.checkApp(app);
                holder.runOnWorker(new SetUserAttributeTask(holder, attribute, app));
                reply.writeNoException();
                return true;
            // Cases 4 and 6 follow the same check-then-queue pattern, with ReleaseTask and
            // AppDataTask.
            case 4:
                AppInfo app2 = ParcelHelper.readParcelable(parcel, AppInfo.CREATOR);
                ServiceHolder2 holder2 = (ServiceHolder2) this;
                holder2.checkApp(app2);
                holder2.runOnWorker(new ReleaseTask(holder2, app2));
                reply.writeNoException();
                return true;
            // Reads the two strings after the event, in that order, and passes them on as read.
            case 5:
                EventData event = ParcelHelper.readParcelable(parcel, EventData.CREATOR);
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                ((ServiceHolder2) this).logEventForPackage(event, readString, readString2);
                reply.writeNoException();
                return true;
            case 6:
                AppInfo app3 = ParcelHelper.readParcelable(parcel, AppInfo.CREATOR);
                ServiceHolder2 holder3 = (ServiceHolder2) this;
                holder3.checkApp(app3);
                holder3.runOnWorker(new AppDataTask(holder3, app3));
                reply.writeNoException();
                return true;
            // Blocks until the UserAttributesQuery submitted to the host scheduler finishes, then
            // copies each attribute into a UserAttributeData. Names that
            // MeasurementUtils.isInternalName flags are skipped unless the caller asked to include
            // them.
            case 7:
                AppInfo app4 = ParcelHelper.readParcelable(parcel, AppInfo.CREATOR);
                if (parcel.readInt() != 0) {
                    includeInternal = true;
                }
                ServiceHolder2 holder4 = (ServiceHolder2) this;
                holder4.checkApp(app4);
                ArrayList arrayList = null;
                try {
                    List<UserAttribute> list = (List) ((FutureTask) holder4.host.scheduler().submit(new UserAttributesQuery(holder4, app4))).get();
                    arrayList = new ArrayList(list.size());
                    for (UserAttribute userAttribute : list) {
                        if (includeInternal || !MeasurementUtils.isInternalName(userAttribute.name)) {
                            arrayList.add(new UserAttributeData(userAttribute));
                        }
                    }
                } catch (InterruptedException | ExecutionException e) {
                    // If the query is interrupted or fails, the error is logged with the app id
                    // and the list stays null, so writeTypedList writes a null list rather than an
                    // empty one.
                    holder4.host.logger().error.log("Failed to get user attributes. appId", MeasurementLogger.safeAppId(app4.packageName), e);
                }
                reply.writeNoException();
                reply.writeTypedList(arrayList);
                return true;
            // Writes the byte array from logEventAndBundle after the no-exception marker, even
            // when it is null.
            case 9:
                byte[] bundle = ((ServiceHolder2) this).logEventAndBundle(ParcelHelper.readParcelable(parcel, EventData.CREATOR), parcel.readString());
                reply.writeNoException();
                reply.writeByteArray(bundle);
                return true;
            // Java evaluates arguments left to right, so the long is read before the three
            // strings.
            case 10:
                ((ServiceHolder2) this).setCurrentScreen(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString());
                reply.writeNoException();
                return true;
            // Writes the instance id string returned for the app, even when it is null.
            case 11:
                String instanceId = ((ServiceHolder2) this).getAppInstanceId(ParcelHelper.readParcelable(parcel, AppInfo.CREATOR));
                reply.writeNoException();
                reply.writeString(instanceId);
                return true;
            case 12:
                ((ServiceHolder2) this).setConditionalProperty(ParcelHelper.readParcelable(parcel, ConditionalPropertyData.CREATOR), ParcelHelper.readParcelable(parcel, AppInfo.CREATOR));
                reply.writeNoException();
                return true;
            case 13:
                ((ServiceHolder2) this).setConditionalPropertyForPackage(ParcelHelper.readParcelable(parcel, ConditionalPropertyData.CREATOR));
                reply.writeNoException();
                return true;
            // Reads two strings and the include flag before the app info, matching the order the
            // caller wrote them.
            case 14:
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
                if (parcel.readInt() != 0) {
                    includeInternal = true;
                }
                List<UserAttributeData> userProperties = ((ServiceHolder2) this).getUserProperties(readString3, readString4, includeInternal, ParcelHelper.readParcelable(parcel, AppInfo.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                return true;
            // Works like case 14 but with three strings and no app info.
            case 15:
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                String readString7 = parcel.readString();
                ClassLoader classLoader2 = ParcelHelper.CLASS_LOADER;
                if (parcel.readInt() != 0) {
                    includeInternal = true;
                }
                List<UserAttributeData> packageUserProperties = ((ServiceHolder2) this).getUserPropertiesForPackage(readString5, readString6, readString7, includeInternal);
                reply.writeNoException();
                reply.writeTypedList(packageUserProperties);
                return true;
            // Reads the arguments left to right: two strings, then the app info.
            case 16:
                List<ConditionalPropertyData> conditionalProperties = ((ServiceHolder2) this).getConditionalProperties(parcel.readString(), parcel.readString(), ParcelHelper.readParcelable(parcel, AppInfo.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(conditionalProperties);
                return true;
            // Reads three strings in order and writes back the returned list.
            case 17:
                List<ConditionalPropertyData> packageConditionalProperties = ((ServiceHolder2) this).getConditionalPropertiesForPackage(parcel.readString(), parcel.readString(), parcel.readString());
                reply.writeNoException();
                reply.writeTypedList(packageConditionalProperties);
                return true;
            // Unlike the other cases that check the app, this one checks only the package name,
            // with false as the second argument, before queuing a PackageResetTask.
            case 18:
                AppInfo app5 = ParcelHelper.readParcelable(parcel, AppInfo.CREATOR);
                ServiceHolder2 holder5 = (ServiceHolder2) this;
                holder5.checkPackage(app5.packageName, false);
                holder5.runOnWorker(new PackageResetTask(holder5, app5));
                reply.writeNoException();
                return true;
            // Unknown codes return false without touching the reply.
            default:
                return false;
        }
    }
}
