/*
 * Represents one pending request in a Messenger IPC exchange, carrying an id, a what code and a
 * Bundle. Its outcome is exposed through an r41 completion source. Subclasses parse replies in
 * handleResponse and report through isOneWay whether a reply is expected. fail and succeed
 * complete that source with an error or a value.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.iid.zzam;

public abstract class MessengerRequest<T> {
    public final Bundle data;
    /**
     * Each request gets its own completion source, so every request has its own result to
     * complete.
     */
    public final r41<T> completionSource = new r41<>();
    public final int id;
    public final int what;

    public MessengerRequest(int i, int i2, Bundle bundle) {
        this.id = i;
        this.what = i2;
        this.data = bundle;
    }

    public abstract void handleResponse(Bundle bundle);

    public abstract boolean isOneWay();

    public final void fail(zzam error) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String valueOf = String.valueOf(this);
            String valueOf2 = String.valueOf(error);
            valueOf.length();
            valueOf2.length();
        }
        this.completionSource.a.o(error);
    }

    public final void succeed(T t) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String valueOf = String.valueOf(this);
            String valueOf2 = String.valueOf(t);
            valueOf.length();
            valueOf2.length();
        }
        this.completionSource.a.p(t);
    }

    public String toString() {
        int i = this.what;
        int i2 = this.id;
        boolean z = isOneWay();
        // 55 is only the builder's starting capacity; longer output still grows it.
        StringBuilder sb = new StringBuilder(55);
        sb.append("Request { what=");
        sb.append(i);
        sb.append(" id=");
        sb.append(i2);
        sb.append(" oneWay=");
        sb.append(z);
        sb.append("}");
        return sb.toString();
    }
}
