/*
 * Dispatches incoming Binder transactions for the interface named in the constructor. Code 1 reads
 * two Strings, a Bundle and a long and passes them to G, code 2 writes back the int from a(), and
 * any other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerProxyStub extends ed0 implements nn0 {

    public EventHandlerProxyStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean j(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                return false;
            } else {
                // Both branches cast this to sn0.b, so a subclass of any other type fails with
                // ClassCastException.
                int version = ((sn0.b) this).a();
                reply.writeNoException();
                reply.writeInt(version);
                return true;
            }
        } else {
            String broadcaster = data.readString();
            String intent = data.readString();
            Bundle wallet = pb0.a(data, Bundle.CREATOR);
            long action = data.readLong();
            ((sn0.b) this).G(broadcaster, intent, wallet, action);
            reply.writeNoException();
            return true;
        }
    }

}
