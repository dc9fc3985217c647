package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' marker (a renderer, not rebuilt here): the place it was added at.
 */
public class Marker {

    private final LatLng position;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}
