// Stand-in for AMap's BitmapDescriptorFactory (com.amap.api.maps.model): default pins by hue (degrees on the colour wheel).
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static final float HUE_RED = 0f;
    public static final float HUE_BLUE = 240f;

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
