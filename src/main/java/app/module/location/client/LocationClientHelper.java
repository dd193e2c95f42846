/*
 * Runs one location lookup at a time. start checks permission, picks the first enabled provider,
 * GPS before network, and either answers with that provider's cached fix or asks for one fresh
 * update on the main looper. Every path ends in deliver, which hands a LocationResult to the
 * listener. mStarted is true only while a fresh update is pending, and stop or restart cancel it.
 */
package app.module.location.client;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * Locates the device through Android's LocationManager and tells the registered listener: the
 * last known fix at once when there is one, else the next fix from the first enabled provider.
 */
public class LocationClientHelper implements LocationListener {

    public final Context mContext;
    public final LocationManager mManager;
    public OnLocationReceivedListener mListener;
    public boolean mStarted;

    public LocationClientHelper(Context context) {
        // Holding the application context keeps the helper from keeping an Activity alive.
        mContext = context.getApplicationContext();
        mManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerListener(OnLocationReceivedListener listener) {
        mListener = listener;
    }

    public void unregisterListener() {
        mListener = null;
    }

    public boolean isStarted() {
        return mStarted;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        // The lookup is refused only when both fine and coarse permission are missing; either one
        // is enough to go on.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliver(new LocationResult(LocationResult.ERROR_PERMISSION));
            return;
        }
        // The loop stops at the first enabled provider, so with GPS on but no cached fix, the
        // network provider is never consulted.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!mManager.isProviderEnabled(provider)) continue;
            Location last = mManager.getLastKnownLocation(provider);
            if (last != null) {
                // A cached fix answers at once, on the caller's thread, and no update is
                // requested.
                onLocationChanged(last);
                return;
            }
            mStarted = true;
            // One update only; once it arrives the helper stays idle until start is called again.
            mManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
            return;
        }
        // Reached only when neither provider is enabled.
        deliver(new LocationResult(LocationResult.ERROR_NETWORK));
    }

    public void restart() {
        // Stopping first removes any pending single update, so restart never leaves two requests
        // alive.
        stop();
        start();
    }

    public void stop() {
        mStarted = false;
        mManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        mStarted = false;
        LocationResult result = new LocationResult(LocationResult.OK);
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        result.formatAddress = address(location);
        deliver(result);
    }

    /**
     * The geocoder's address line where it has one, else the coordinates as text.
     */
    public String address(Location location) {
        try {
            // getFromLocation does its lookup synchronously and blocks the calling thread; any
            // exception falls through to the coordinate text.
            List<Address> addresses = new Geocoder(mContext, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Locale.US keeps the decimal point a dot: latitude 31.2304 and longitude 121.4737 become
        // "31.230400,121.473700".
        return String.format(Locale.US, "%.6f,%.6f", location.getLatitude(), location.getLongitude());
    }

    public void deliver(LocationResult result) {
        if (mListener != null) mListener.onReceiveLocation(result);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
