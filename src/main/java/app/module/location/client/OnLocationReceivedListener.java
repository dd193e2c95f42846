/*
 * Single-callback interface that LocationClientHelper.deliver calls with every result.
 */
package app.module.location.client;

/**
 * Told of each location result, a fix or an error.
 */
public interface OnLocationReceivedListener {
    void onReceiveLocation(LocationResult location);
}
