/*
 * Abstract client type: subclasses supply their Looper and run API calls through doWrite, while
 * callers register connection and failure callbacks through the nested interfaces.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;

public abstract class BaseClient {

    public interface ConnectionCallbacks {

        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnFailureListener {

        void onFailure(ConnectionResult result);
    }

    public abstract Looper getLooper();

    public abstract <A extends Api.AnyClient, R extends Result, T extends ApiMethodImpl<R, A>> T doWrite(T call);
}
