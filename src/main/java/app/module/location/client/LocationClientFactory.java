/*
 * Single shared factory that hands out location helpers; each create call builds a new
 * LocationClientHelper, so every caller owns its own listener and started state.
 */
package app.module.location.client;

import android.content.Context;

/**
 * Makes the location client for a map type; this app locates through Android's own service.
 */
public class LocationClientFactory {

    public enum MapType {
        SYSTEM
    }

    public static final LocationClientFactory INSTANCE = new LocationClientFactory();

    public static LocationClientFactory getInstance() {
        return INSTANCE;
    }

    public LocationClientHelper create(Context context, MapType mapType) {
        return new LocationClientHelper(context);
    }
}
