// Stand-in for com.google.android.gms.maps.model.RuntimeRemoteException (play-services-maps
// 17.0.0): the unchecked wrapper of a RemoteException.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
