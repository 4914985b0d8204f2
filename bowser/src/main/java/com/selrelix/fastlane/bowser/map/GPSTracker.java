/*
 * Finds the device position from the network or GPS provider and keeps the latitude and longitude
 * of the first fix it gets. The constructor calls getLocation at once. useProvider registers for
 * updates and applies any last known fix right away. onLocationChanged stores each fix and
 * unregisters the listener, so at most one fix is kept per request. The provider flags and the
 * LocationManager are static, so they are shared by every instance and overwritten by each new
 * lookup.
 */
package com.selrelix.fastlane.bowser.map;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * The device's position from the GPS or the network provider: the last known fix, or the first
 * one that arrives after the request (then the updates stop). The provider state lives in the
 * statics, which callers also read and set.
 */
public class GPSTracker implements LocationListener {
    public static LocationManager locationManager;
    public static boolean isGPSEnabled = false;
    public static boolean isNetworkEnabled = false;
    public static boolean canGetLocation = false;

    /**
     * Update thresholds: 10 metres of movement and 60000 ms, one minute, between updates.
     */
    public static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    public static final long MIN_TIME_BW_UPDATES = 60000;

    public final Context mContext;
    public Location location;
    public double latitude;
    public double longitude;

    public GPSTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    public final Location getLocation() {
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            canGetLocation = isGPSEnabled || isNetworkEnabled;
            // Network is tried first. GPS is asked only while location is still null. For example,
            // when the network provider has a last known fix, GPS is never requested. When it has
            // none, both providers stay registered until a fix arrives.
            if (isNetworkEnabled) {
                useProvider(LocationManager.NETWORK_PROVIDER);
            }
            if (isGPSEnabled && location == null) {
                useProvider(LocationManager.GPS_PROVIDER);
            }
        } catch (SecurityException e) {
            // no location permission: the position stays 0,0
            canGetLocation = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }

    public final void useProvider(String provider) {
        // Updates are delivered on the main looper, so callbacks arrive even when this runs on a
        // thread that has no looper.
        locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper());
        Location last = locationManager.getLastKnownLocation(provider);
        // getLastKnownLocation can return null when the provider has no cached fix. In that case
        // the position stays at 0,0 until an update arrives.
        if (last != null) {
            onLocationChanged(last);
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    /**
     * Asks the user to turn location on; Settings opens the system location settings.
     */
    public void showSettingsAlert(String screen) {
        new AlertDialog.Builder(mContext)
                .setTitle("GPS settings")
                .setMessage("GPS is not enabled. Turn it on in settings to continue with " + screen.toLowerCase() + ".")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        location = newLocation;
        latitude = newLocation.getLatitude();
        longitude = newLocation.getLongitude();
        // One fix is enough. Removing this listener cancels the requests on both providers,
        // because both used the same listener.
        locationManager.removeUpdates(this);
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
