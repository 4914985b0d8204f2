package com.selrelix.fastlane.bowser.Service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.selrelix.fastlane.bowser.utils.SaveUtils;

/**
 * While running, follows the device's position (GPS and network) and stores each fix as the
 * current position the chatbot sends (SaveUtils.CHATBOT_LAT / CHATBOT_LNG).
 */
public class LocationMonitoringService extends Service implements LocationListener {
    public static final long LOCATION_INTERVAL = 10000;
    public static final float LOCATION_DISTANCE = 10f;
    public LocationManager locationManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, LOCATION_INTERVAL, LOCATION_DISTANCE, this, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                // no location permission: nothing to follow
                stopSelf();
                return START_NOT_STICKY;
            }
        }
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        SaveUtils.saveStringValue(SaveUtils.preferenceName, this, SaveUtils.CHATBOT_LAT, String.valueOf(location.getLatitude()));
        SaveUtils.saveStringValue(SaveUtils.preferenceName, this, SaveUtils.CHATBOT_LNG, String.valueOf(location.getLongitude()));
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

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
