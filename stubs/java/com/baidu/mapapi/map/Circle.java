// Stand-in for the Baidu Map SDK (native, not served): a circle overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Circle extends Overlay {
    private final LatLng center;
    private final int radius;

    Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public int getRadius() {
        return radius;
    }
}
