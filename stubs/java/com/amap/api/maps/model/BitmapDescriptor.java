// Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model): a marker's icon, here the hue of the default pin.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    public float getHue() {
        return hue;
    }
}
