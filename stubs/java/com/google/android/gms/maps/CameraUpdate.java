package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps (a renderer, not rebuilt here): a camera move, which the stand-in map
 * does not draw.
 */
public class CameraUpdate {
}
