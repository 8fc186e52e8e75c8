// Stand-in for AMap's Marker (com.amap.api.maps.model): a marker on the map; one info window shows at a time.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> siblings;
    private final MarkerOptions options;
    private boolean infoWindowShown;

    /** siblings: the markers of the same map. */
    public Marker(List<Marker> siblings, MarkerOptions options) {
        this.siblings = siblings;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void showInfoWindow() {
        for (Marker m : siblings) m.infoWindowShown = false;
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
