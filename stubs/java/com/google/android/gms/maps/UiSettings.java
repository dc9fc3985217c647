package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps (a renderer, not rebuilt here): the map's controls, which the stand-in
 * map does not draw.
 */
public class UiSettings {

    public void setCompassEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
