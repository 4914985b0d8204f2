package pcx.indianoil.in.view.navigation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The delivery man's location reporting, started after login and stopped by WelcomeActivity.
 */
public class LocationFetchService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
