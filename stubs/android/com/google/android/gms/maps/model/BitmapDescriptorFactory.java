// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps
// 17.0.0): makes marker images.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /**
     * Unlike the real factory, needs no MapsInitializer first.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
