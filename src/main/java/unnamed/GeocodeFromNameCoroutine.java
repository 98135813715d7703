/*
 * Looks up a place name with Android's Geocoder, asking for at most four matches, and turns each
 * returned Address into an AddressPoint through ResourcesManager.addressToPoint. Addresses that
 * convert to null are dropped. Any exception during the lookup or the conversion yields an empty
 * list instead of an error. create builds a fresh instance bound to a completion, for
 * invokeSuspend to run on, while invoke performs the same lookup directly on this instance.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        f = "GoogleSearchAddressService.kt",
        l = {},
        m = "invokeSuspend",
        c = "sampleapp.all.business_logic.authorized_scope.network_address_search.google.GoogleSearchAddressServiceImpl$suspendingFromName$4"
)
public final class GeocodeFromNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String name;

    public final Geocoder geocoder;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, so a failed resumption never reaches the
        // geocoder.
        ResultKt.throwOnFailure(result);
        Collection points;
        try {
            // This lookup blocks the calling thread, and the second argument caps the result count
            // at four.
            Iterable found = this.geocoder.getFromLocationName(this.name, 4);
            Intrinsics.checkNotNullExpressionValue(found, "getFromLocationName(name, 4)");
            points = new ArrayList<>();
            for (Address address : (Iterable<Address>) found) {
                Intrinsics.checkNotNullExpressionValue(address, "it");
                AddressPoint point = ResourcesManager.addressToPoint(address);
                if (point != null) {
                    points.add(point);
                }
            }
        } catch (Exception e) {
            // Catches I/O failures from the geocoder as well as exceptions from the null checks or
            // the converter, so the caller gets an empty list in every failure case.
            points = CollectionsKt.emptyList();
        }

        return points;
    }

    // The value argument is ignored; only the captured geocoder and name are carried into the new
    // instance.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new GeocodeFromNameCoroutine(this.geocoder, this.name, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        Geocoder geocoder = this.geocoder;
        String name = this.name;
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        Collection points;
        try {
            Iterable found = geocoder.getFromLocationName(name, 4);
            Intrinsics.checkNotNullExpressionValue(found, "getFromLocationName(name, 4)");
            points = new ArrayList<>();
            for (Address address : (Iterable<Address>) found) {
                Intrinsics.checkNotNullExpressionValue(address, "it");
                AddressPoint point = ResourcesManager.addressToPoint(address);
                if (point != null) {
                    points.add(point);
                }
            }
        } catch (Exception e) {
            points = CollectionsKt.emptyList();
        }

        return points;
    }

    public GeocodeFromNameCoroutine(Geocoder geocoder, String name, Continuation completion) {
        super(2, completion);
        this.geocoder = geocoder;
        this.name = name;
    }
}
