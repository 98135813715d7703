/*
 * Lazily created process-wide singleton that caches whether the app holds the wake-lock and
 * network-state permissions, alongside a token and a queue of pending intents.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class InstanceIdPermissions {
    public static InstanceIdPermissions instance;

    /**
     * The token is to be read and written only while this instance's lock is held.
     */
    @GuardedBy("this")
    public String token = null;
    /**
     * null means the permission has not been checked yet; after the first check the cached answer
     * is reused, so later grants or revocations are not seen.
     */
    public Boolean hasWakeLockPermission = null;
    public Boolean hasNetworkStatePermission = null;
    public final Queue<Intent> pendingIntents = new ArrayDeque();

    public static synchronized InstanceIdPermissions getInstance() {
        InstanceIdPermissions instanceIdPermissions;
        synchronized (InstanceIdPermissions.class) {
            // Created on the first call and shared by every later caller.
            if (instance == null) {
                instance = new InstanceIdPermissions();
            }
            instanceIdPermissions = instance;
        }
        return instanceIdPermissions;
    }

    public final boolean checkWakeLockPermission(Context context) {
        if (this.hasWakeLockPermission == null) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED.
            this.hasWakeLockPermission = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
        }
        if (!this.hasWakeLockPermission.booleanValue()) {
            Log.isLoggable("FirebaseInstanceId", 3);
        }
        return this.hasWakeLockPermission.booleanValue();
    }

    public final boolean checkNetworkStatePermission(Context context) {
        if (this.hasNetworkStatePermission == null) {
            this.hasNetworkStatePermission = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        if (!this.hasNetworkStatePermission.booleanValue()) {
            Log.isLoggable("FirebaseInstanceId", 3);
        }
        return this.hasNetworkStatePermission.booleanValue();
    }
}
