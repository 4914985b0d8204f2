/*
 * Shows a map for the order id given in the launching intent, with a vehicle marker, a customer
 * marker and a straight line between them, refreshed by polling. While the activity is resumed, a
 * java.util.Timer fires on its own thread and posts each tick to a main-thread Handler, which
 * requests live vehicle data. Pausing or destroying the activity cancels the timer. A reply with
 * data overwrites the stored coordinates and redraws the map; an unsuccessful reply redraws the
 * last known positions once any live data has arrived. The map itself arrives asynchronously
 * through onMapReady.
 */
package com.obnedor.fillnows.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.GeoApiContext;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.LiveVehicleData;
import com.obnedor.fillnows.network.ApiClient;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleTrackingActivity extends AppCompatActivity implements View.OnClickListener,
        OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private GoogleMap map;
    GeoApiContext geoContext;
    /**
     * Positions drawn on every poll, taken from each reply that carries data.
     */
    private Double vLat = 28.7041, vLng = 77.1025, cLat = 28.5355, cLng = 77.3910;
    /**
     * Stays false until a reply carries data, so an unsuccessful reply before then draws nothing
     * rather than the default positions above.
     */
    private boolean hasLiveData = false;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the location request.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 4;

    Polyline polyline ;
    View view;

    Timer timer;
    TimerTask timerTask;

    String orderId = "";

    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper. Timer ticks run on the Timer's own thread and are handed to this handler because map
     * calls must happen on the main thread.
     */
    final Handler handler = new Handler();

    /**
     * getColor(int) on Context needs API 23, hence the annotation; any exception while styling the
     * action bar is only logged.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_tracking);

        try {

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle("Vehicle Tracking");
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getColor(R.color.c_dark)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is delivered later through onMapReady. Until then the map field is null, and a
        // reply that arrives earlier throws inside the catch in getVehicleLatLng and draws
        // nothing.
        mapFragment.getMapAsync(this);

        orderId = getIntent().getStringExtra("order_id");

        // The immediate fetch happens only when both location permissions are already held.
        // Otherwise permission is requested, and the first fetch comes from the timer started in
        // onResume, which runs whatever the answer.
        if (checkPermission()) {
            getVehicleLatLng(orderId);
        } else {
            requestPermission();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause has normally cancelled the timer already; calling again does nothing because
        // stoptimertask skips a null timer.
        stoptimertask(view);
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        geoContext = new GeoApiContext.Builder().apiKey("YOUR_GOOGLE_MAPS_API_KEY").build();

        this.map = googleMap;
        // Only zoom controls are configured here; markers and the line are added later by each
        // poll reply.
        map.getUiSettings().setZoomControlsEnabled(true);

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                // The platform delivers empty arrays when a permission request is interrupted, so
                // the length is checked before reading results.
                if (grantResults.length > 0) {
                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean coarseLocationAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                }
                break;
        }
    }



    /**
     * Returns true only when both fine and coarse location are granted; either one missing leads
     * onCreate to request them.
     */
    public boolean checkPermission(){
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        return (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED);
    }
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
    }
    /**
     * Each call adds a new vehicle marker and re-centres the camera on it at zoom level 10, so
     * every redraw moves the view back to the vehicle. Callers clear the map first so markers do
     * not stack.
     */
    private void setVehicleMaker(Double d1, Double d2) {

        map.addMarker(new MarkerOptions().position(new LatLng(d1, d2)).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.vehicle_marker)));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(d1, d2), 10));

    }
    /**
     * Adds the customer marker without moving the camera.
     */
    public void setCustomerMarker(Double d1, Double d2) {
        map.addMarker(new MarkerOptions().position(new LatLng(d1, d2)).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.user_marker)));
    }


    @Override
    public void onPause(){
        super.onPause();
        // Cancelling here stops network polling while the screen is not visible; onResume starts a
        // fresh timer.
        stoptimertask(view);
    }

    @Override
    public void onResume(){
        super.onResume();

        //Start timer and timer task

        startTimer();
    }

    private void startTimer() {
        // cancel a timer left over from an earlier resume before starting a new one
        stoptimertask(view);
        //Schedule the timer, after the first 3000ms the TimerTask will run every 4000ms
        timer = new Timer();
        // A new TimerTask is needed for each timer because a TimerTask that has been scheduled or
        // cancelled cannot be scheduled again.
        initializeTimerTask();
        // Uses fixed-delay scheduling, so after a resume the requests go out at roughly 3 s, 7 s,
        // 11 s and so on. Each tick queues a new request whether or not the previous reply has
        // arrived.
        timer.schedule(timerTask,3000,4000);
    }

    /**
     * Cancelling discards future ticks, and setting the field to null makes repeated calls do
     * nothing; a tick already posted to the handler still runs once.
     */
    public void stoptimertask(View v) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {

                handler.post(new Runnable() {
                    public void run() {


                        getVehicleLatLng(orderId);

                    }
                });
            }
        };
    }
    /**
     * Queues one request for the order's live data; a failed call leaves the map as it was.
     */
    private void getVehicleLatLng(String order_id){
        ApiClient.getClientCI().create(ApiInterface.class).getLiveVehicleData(order_id).enqueue(new Callback<LiveVehicleData>() {
            @Override
            public void onFailure(Call<LiveVehicleData> call, Throwable t) {
                t.toString();


            }

            @Override
            public void onResponse(Call<LiveVehicleData> call, Response<LiveVehicleData> response) {
                try {
                    // On a non-2xx status the body is null and this throws; the catch below
                    // swallows it, along with any map call made before the map is ready.
                    if(response.body().getSucc()){
                        if(response.body().getData() != null){
                            vLat = response.body().getData().getVehicleLat();
                            vLng = response.body().getData().getVehicleLng();
                            cLat = response.body().getData().getCustomerLat();
                            cLng = response.body().getData().getCustomerLng();
                            hasLiveData = true;
                            // Clearing first removes the previous markers and line, so the map
                            // holds one vehicle marker, one customer marker and one line after
                            // each redraw.
                            map.clear();
                            setVehicleMaker(vLat, vLng);
                            setCustomerMarker(cLat, cLng);


                            LatLng fromX = new LatLng(vLat, vLng);
                            LatLng toX = new LatLng(cLat, cLng);

                            // A straight geodesic segment from vehicle to customer, 5 px wide in
                            // blue, not a road route.
                            PolylineOptions polylineOptions = new PolylineOptions().add(fromX).add(toX).width(5).color(Color.BLUE).geodesic(true);
                            polyline = map.addPolyline(polylineOptions);
                        }


                    }else if (hasLiveData){
                        map.clear();
                        setVehicleMaker(vLat, vLng);
                        setCustomerMarker(cLat, cLng);


                        LatLng fromX = new LatLng(vLat, vLng);
                        LatLng toX = new LatLng(cLat, cLng);

                        PolylineOptions polylineOptions = new PolylineOptions().add(fromX).add(toX).width(5).color(Color.BLUE).geodesic(true);
                        polyline = map.addPolyline(polylineOptions);
                    }



                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
