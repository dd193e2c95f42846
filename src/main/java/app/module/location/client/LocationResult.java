/*
 * Plain result holder filled by LocationClientHelper; only OK results get coordinates and an
 * address.
 */
package app.module.location.client;

/**
 * A location result: errorCode 0 with a fix, -2 when no location source is on, -3 without the
 * location permission.
 */
public class LocationResult {
    public static final int OK = 0;
    public static final int ERROR_NETWORK = -2;
    public static final int ERROR_PERMISSION = -3;

    public int errorCode;
    public double latitude;
    public double longitude;
    /**
     * Starts empty so error results never carry a null address; latitude and longitude stay 0.0 on
     * errors.
     */
    public String formatAddress = "";

    public LocationResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
