/*
 * Overrides a() to build an s31 from the context, the looper, the instance and the connected and
 * connectFailed callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilderFactory extends v10.a {
    @Override
    public final v10.f a(Context context, Looper looper, k40 instance, Object key,
                                          x10.a connected, x10.b connectFailed) {
        return new s31(context, looper, instance, connected, connectFailed);
    }
}
