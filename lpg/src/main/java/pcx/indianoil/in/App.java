package pcx.indianoil.in;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

import okhttp3.HttpUrl;

import pcx.indianoil.in.di.component.DaggerAppComponent;

/**
 * Builds the Dagger graph once at start, so the activities can inject themselves through
 * AndroidInjection. Also holds the server setting: preference SERVER_URL in file SETTINGS, when
 * set, replaces the scheme, host and port of every backend URL the code names.
 */
public class App extends Application implements HasActivityInjector {

    public static final String SETTINGS = "Settings";
    public static final String SERVER_URL = "ServerUrl";

    private static App instance;

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaggerAppComponent.builder().application(this).build().inject(this);
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    /** The url as the code names it, or on the server the setting names. */
    public static String serverUrl(String url) {
        String server = instance == null ? null
                : instance.getSharedPreferences(SETTINGS, MODE_PRIVATE).getString(SERVER_URL, null);
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        HttpUrl to = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }
}
