/*
 * Registers for GPS fixes when started, if fine-location permission is held, and turns each fix
 * into a JSON body with the tracking id, user and coordinates. That body is posted asynchronously
 * to the submit-location endpoint, and the reply is only logged. The locationManager field shows
 * whether updates are registered, and onDestroy removes them.
 */
package pcx.indianoil.in.view.navigation;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import pcx.indianoil.in.App;
import pcx.indianoil.in.di.module.AppModule;
import pcx.indianoil.in.model.SubmitLocationResponse;
import pcx.indianoil.in.utils.Constants;
import pcx.indianoil.in.utils.ForgotAuthInterceptor;
import pcx.indianoil.in.utils.LogUtils;
import pcx.indianoil.in.utils.Utils;

/**
 * Reports the delivery man's location to the delivery service while he is on duty: started by
 * the home screen, stopped by WelcomeActivity at logout or when the session has ended.
 */
public class LocationFetchService extends Service implements LocationListener {

    /**
     * Passed to requestLocationUpdates as the minimum time (60,000 ms) and minimum distance (50 m)
     * between fixes.
     */
    private static final long INTERVAL_MILLIS = 60 * 1000;
    private static final float MIN_DISTANCE_METERS = 50;

    /**
     * Stays null until updates are registered, so repeated start commands register this listener
     * only once.
     */
    private LocationManager locationManager;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new ForgotAuthInterceptor("YOUR_API_USERNAME", "YOUR_API_PASSWORD"))
            .build();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without the permission nothing is registered, but a later start command retries once the
        // permission is granted.
        if (locationManager == null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, INTERVAL_MILLIS, MIN_DISTANCE_METERS, this);
        }
        // START_STICKY has the system recreate the service after it is killed, and that run
        // registers again.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Both coordinates are sent as strings, not numbers.
        JSONObject request = new JSONObject();
        try {
            request.put("TrackingId", Utils.getTrackingID(this));
            request.put("Source", "Mobility");
            request.put("MobileNumber", Utils.getUser(this));
            request.put(Constants.CURRENT_LATITUDE, String.valueOf(location.getLatitude()));
            request.put(Constants.CURRENT_LONGITUDE, String.valueOf(location.getLongitude()));
        } catch (JSONException e) {
            LogUtils.e("Fuel-at-call", e.toString());
            return;
        }
        Request post = new Request.Builder()
                .url(App.serverUrl(AppModule.BASE_URL + Constants.URL_SUBMIT_LOCATION))
                .post(RequestBody.create(MediaType.parse("application/json"), request.toString()))
                .build();
        // enqueue runs the call off the main thread, and both callbacks only log, so fixes are
        // never retried.
        client.newCall(post).enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                LogUtils.e("Fuel-at-call", "SUBMIT LOCATION " + e);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                try {
                    // An empty body makes Gson return null, and the log then shows the HTTP code.
                    // A missing body or malformed JSON throws a RuntimeException, which is caught
                    // below.
                    SubmitLocationResponse result = new Gson().fromJson(response.body().string(), SubmitLocationResponse.class);
                    LogUtils.d("Fuel-at-call", "SUBMIT LOCATION " + (result == null ? response.code() : result.getErrorCode()));
                } catch (RuntimeException e) {
                    LogUtils.e("Fuel-at-call", "SUBMIT LOCATION " + response.code() + " " + e);
                }
            }
        });
    }

    /**
     * Provider status changes are ignored, and updates stay registered through them.
     */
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
        // Stays null when permission was never granted, so there is nothing to remove.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
