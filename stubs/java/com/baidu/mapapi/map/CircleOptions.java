// Stand-in for the Baidu Map SDK (native, not served): describes a circle (radius in metres).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class CircleOptions extends OverlayOptions {
    LatLng center;
    int radius;
    boolean gradient;
    int centerColor;
    int sideColor;
    Stroke stroke;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions setIsGradientCircle(boolean gradient) {
        this.gradient = gradient;
        return this;
    }

    public CircleOptions setCenterColor(int color) {
        this.centerColor = color;
        return this;
    }

    public CircleOptions setSideColor(int color) {
        this.sideColor = color;
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    /**
     * Colours, gradient and stroke stay here; the SDK's Circle also exposes its fill colour and
     * stroke.
     */
    @Override
    Overlay createOverlay() {
        return new Circle(this);
    }
}
